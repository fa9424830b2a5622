/*
 * Shows the settings screen: setup fills the version label and the image-cache size, and attaches
 * one version presenter and one logout presenter with this activity as their view. Every bound
 * row's click arrives in onClickMethod, which switches on the view id. Depending on the row, it
 * opens another screen, clears the image cache, starts a version check, opens notification or
 * permission settings, or logs out. Presenter results come back through the contract callbacks,
 * and only onVersionSuccess acts on them, by passing the result to upApp. launchMode carries state
 * from the permission click through onResume and onActivityResult.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hx.permissionsetting.PermSetting;

import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.Version;
import com.zalbetro.ntocc.driver.service.contract2.LogOutContract;
import com.zalbetro.ntocc.driver.service.contract2.VersionContract;
import com.zalbetro.ntocc.driver.service.presenter2.LogOutPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.VersionPresenter;
import com.zalbetro.ntocc.driver.ui.widget.AppUpdateDialog;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialog;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.glide.GlideCatchUtil;

public class SystemSettingsActivity extends BaseMvpActivity implements VersionContract.View, LogOutContract.View {

    @BindView(R.id.system_VerName)
    TextView system_VerName;

    @BindView(R.id.set_isOpen)
    TextView set_isOpen;

    @BindView(R.id.system_catch)
    TextView system_catch;

    @BindView(R.id.title)
    TextView title;

    /**
     * The same code goes to PermSetting.gotoPermSetting and to startActivityForResult, so
     * onActivityResult can tell when the permission screen has returned.
     */
    private int REQUEST_CODE = 100;
    /**
     * -1 means nothing is pending. The set_perm click sets it from gotoPermSetting's return value.
     * onResume resets it to -1 when it is 2 or 3, and onActivityResult resets any other value for
     * this request code.
     */
    private int launchMode = -1;// 权限设置页的启动模式

    VersionPresenter mVersionPresenter = null;
    LogOutPresenter logOutPresenter = null;

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this instance, so a
     * newer instance created before an older one is destroyed keeps its reference.
     */
    public static SystemSettingsActivity instance = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_set;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void initEventAndData() {
        title.setText(R.string.system_setup);
        // Shows "V" before GlobalUtil.getVerName, so a version name of 2.1.0 displays as V2.1.0.
        system_VerName.setText("V" + GlobalUtil.getVerName(this));


        // Each presenter is built with this activity and then attached as its view. onDestroy
        // stops and detaches mVersionPresenter.
        mVersionPresenter = new VersionPresenter(this);
        mVersionPresenter.attachView(this);
        mVersionPresenter.initData();

        logOutPresenter = new LogOutPresenter(this);
        logOutPresenter.attachView(this);
        logOutPresenter.initData();

        // The size text is read once here and is refreshed later only after a successful cleanup
        // in the set_clean_cache branch.
        system_catch.setText(GlideCatchUtil.getInstance().getCacheSize());

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @OnClick({R.id.black, R.id.set_exit,
            R.id.set_feedback, R.id.set_clean_cache, R.id.set_detected_version,
            R.id.set_push_message, R.id.set_perm, R.id.set_privacy_policy,
            R.id.set_safe, R.id.setTranslateCheck, R.id.personal, R.id.third})
    public void onClickMethod(View v) {
        switch (v.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.set_clean_cache:
                // The dialog is dismissed on both confirm and cancel. The cache is cleared only on
                // confirm, and the size label is refreshed only when cleanCatchDisk returns true.
                new CommomDialog(this, R.style.CommomDialog, "清理缓存吗？", (dialog, confirm) -> {
                    if (confirm) {
                        if (GlideCatchUtil.getInstance().cleanCatchDisk()) {
                            system_catch.setText(GlideCatchUtil.getInstance().getCacheSize());
                            toast("清除缓存成功");
                        } else {
                            toast("清除缓存失败");
                        }
                    }
                    dialog.dismiss();
                }).setTitle("提示").setPositiveButton("清理").setNegativeButton("取消").show();

                break;
            case R.id.set_exit:
                new CommomDialog(this, R.style.CommomDialog, "确定退出登录吗？", (dialog, confirm) -> {
                    // Order matters here. The token is read for the server request before
                    // MySharedPreferences.clear() wipes the stored data; then every activity is
                    // removed and the login screen opened. None of this waits for onLogOutSuccess.
                    if (confirm) {
                        // 请求服务器退出登录
                        logOutPresenter.logOut(MySharedPreferences.getToken(), "2", "1");

                        MySharedPreferences.clear();
                        AppManager.getInstance().removeAllActivity();
                        GlobalUtil.startActivity(this, LoginActivity.class);
                        finish();
                    }
                    dialog.dismiss();
                }).setTitle("提示").setPositiveButton("确定").setNegativeButton("取消").show();
                break;
            case R.id.set_detected_version:
                // The presenter reports back through the VersionContract.View callbacks below,
                // where only a success result leads to any visible action.
                mVersionPresenter.version(MySharedPreferences.getToken(), "1", "YOUR_APP_KEY", String.valueOf(GlobalUtil.getVerName(this)));
                break;
            case R.id.set_feedback://意见反馈
                GlobalUtil.startActivity(this, ComplainSuggestActivity.class);
                break;
            case R.id.set_perm:
                // The value returned by gotoPermSetting is kept in launchMode. When it is anything
                // other than -1, the default permission-settings intent is also started for a
                // result under the same REQUEST_CODE.
                launchMode = PermSetting.gotoPermSetting(this, REQUEST_CODE);
                if (launchMode != -1) {
                    startActivityForResult(PermSetting.getDefaultPermSetting(this), REQUEST_CODE);
                }
                break;
            case R.id.set_push_message:
                try {
                    // The package name and uid are added under both the Settings extra keys and
                    // the plain "app_package"/"app_uid" keys, so a settings screen that reads
                    // either set of keys receives them.
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);

                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                    startActivity(intent);

                } catch (Exception e) {
                    // If starting the notification-settings action throws, for example because no
                    // activity handles it, the app-details settings page for this package opens
                    // instead.
                    e.printStackTrace();
                    // 出现异常则跳转到应用设置界面
                    Intent intent = new Intent();

                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
                break;
            case R.id.set_privacy_policy:
                // WebLocalActivity receives a page key under Bundle_WEB_Number and a state number
                // under Bundle_WEB_State. The three web rows use states 2, 3 and 4.
                Bundle bundlePrivacyPolicy = new Bundle();
                bundlePrivacyPolicy.putString("Bundle_WEB_Number", "agreement_privacy");
                bundlePrivacyPolicy.putInt("Bundle_WEB_State", 2);//state = 2-- 隐私政策
                GlobalUtil.startActivity(this, WebLocalActivity.class, bundlePrivacyPolicy);
                break;
            case R.id.set_safe:
                GlobalUtil.startActivity(this, SystemSettingsSafeActivity.class);
                break;
            case R.id.setTranslateCheck:
                GlobalUtil.startActivity(this, TranslateCheckActivity.class);
                break;
            case R.id.personal:
                Bundle bundle = new Bundle();
                bundle.putString("Bundle_WEB_Number", "person_info_list");
                bundle.putInt("Bundle_WEB_State", 3);//state = 3--个人信息
                GlobalUtil.startActivity(this, WebLocalActivity.class, bundle);
                break;
            case R.id.third:
                Bundle bundle2 = new Bundle();
                bundle2.putString("Bundle_WEB_Number", "third_sdk_share_list");
                bundle2.putInt("Bundle_WEB_State", 4);//state = 4--第三方信息共享清单
                GlobalUtil.startActivity(this, WebLocalActivity.class, bundle2);
                break;

        }
    }

    /**
     * Version errors and the no-update case are ignored, so no message is shown for either.
     */
    @Override
    public void onVersionError(String errorMsg) {
    }

    @Override
    public void onVersionNoUpdate() {
    }

    @Override
    public void onVersionSuccess(Version version) {
        upApp(version);
    }


    /**
     * The local logout already ran in the confirm handler, so nothing is done here when the server
     * replies.
     */
    @Override
    public void onLogOutSuccess() {

    }

    /**
     * Errors reported through this callback are ignored.
     */
    @Override
    public void onError(String errorMsg) {
    }

    /**
     * 版本更新
     */
    private void upApp(Version version) {
        // A non-null Version is passed as a Serializable under the "Version" key to
        // AppUpdateDialog, which is started as an activity. A null result shows the already-latest
        // toast instead.
        if (version != null) {
            //activity跳过去
            Bundle bundle = new Bundle();
            bundle.putSerializable("Version", version);
            GlobalUtil.startActivity(this, AppUpdateDialog.class, bundle);
        } else {
            toast("已是最新版本！");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the version presenter's work and detaches this activity from it before the
        // activity is gone.
        mVersionPresenter.onStop();
        mVersionPresenter.detachView();
        // Clears the static reference only when it still refers to this instance.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 检测通知栏权限
     */
    private void checkNotifySetting() {
        // The label shows whether notifications are enabled for this app. It is refreshed on every
        // onResume, so coming back from the notification settings page shows the new state.
        if (NotificationManagerCompat.from(SystemSettingsActivity.this).areNotificationsEnabled()) {
            set_isOpen.setText("已开启");
        } else {
            set_isOpen.setText("未开启");
        }
    }

    @Override
    protected void onResume() {
        checkNotifySetting();
        // On returning to this screen, permission launch modes 2 and 3 are reset to -1 here. Other
        // modes are reset in onActivityResult when the result for REQUEST_CODE arrives.
        if (launchMode == 2 || launchMode == 3) {
            launchMode = -1;
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Resets launchMode only for the permission request, and only when it is not 2 or 3, since
        // onResume handles those two values.
        if (REQUEST_CODE == requestCode && launchMode != 2 && launchMode != 3) {
            launchMode = -1;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
