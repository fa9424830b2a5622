package com.zalbetro.ntocc.driver;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.huawei.hms.ml.scan.HmsScan;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean.TabEntity;
import com.zalbetro.ntocc.driver.service.bean2.ScanCodeBean;
import com.zalbetro.ntocc.driver.service.bean2.Version;
import com.zalbetro.ntocc.driver.service.contract2.ScanCodeContract;
import com.zalbetro.ntocc.driver.service.contract2.UpdateDeviceNumContract;
import com.zalbetro.ntocc.driver.service.contract2.VersionContract;
import com.zalbetro.ntocc.driver.service.presenter2.ScanCodePresenter;
import com.zalbetro.ntocc.driver.service.presenter2.UpdateDeviceNumPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.VersionPresenter;
import com.zalbetro.ntocc.driver.ui.activity.ProductDetailActivity;
import com.zalbetro.ntocc.driver.ui.activity.ProductDetailShowActivity;
import com.zalbetro.ntocc.driver.ui.activity.ScanCodeErrorActivity;
import com.zalbetro.ntocc.driver.ui.activity.WebModuleAvtivity;
import com.zalbetro.ntocc.driver.ui.fragment.CircleMangerFragment;
import com.zalbetro.ntocc.driver.ui.fragment.CircleVideoFragment;
import com.zalbetro.ntocc.driver.ui.fragment.NewProductFragment;
import com.zalbetro.ntocc.driver.ui.fragment.OrderCenterMangerFragment;
import com.zalbetro.ntocc.driver.ui.fragment.SmartProductFragment;
import com.zalbetro.ntocc.driver.ui.fragment.UserFragment;
import com.zalbetro.ntocc.driver.ui.widget.AppUpdateDialog;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialog;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialogNew;
import com.zalbetro.ntocc.driver.ui.widget.NotifyDialog;
import com.zalbetro.ntocc.driver.utils.DynamicPermissionUtils;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.thirdUtils.WXLoginUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 主界面: the tab bar over the order hall, smart match, waybills, circle and "me". It also takes
 * the QR scan result the tabs start on it (request code 1), shows the circle guide on the first
 * visit to the circle tab and the WeChat customer-service panel, and once per start checks for an
 * update, registers the terminal number, asks for notifications and starts LocalService.
 */
public class MainActivity extends BaseMvpActivity implements ScanCodeContract.View, VersionContract.View, UpdateDeviceNumContract.View {

    /**
     * Request code of the system location settings page the tabs open when GPS is off.
     */
    public static int GPS_REQUEST_CODE = 10;

    /**
     * Request code of the scanner (DefinedActivity) started on this activity by its tabs.
     */
    private static final int REQUEST_CODE_SCAN = 1;

    @BindView(R.id.mainFrameLayout)
    FrameLayout mainFrameLayout;
    @BindView(R.id.mTabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.circle_guide1)
    LinearLayout circle_guide1;
    @BindView(R.id.circle_guide2)
    LinearLayout circle_guide2;
    @BindView(R.id.llCustomer)
    LinearLayout llCustomer;
    @BindView(R.id.llOpenCustomer)
    LinearLayout llOpenCustomer;
    @BindView(R.id.imgCloseCustomer)
    ImageView imgCloseCustomer;

    /**
     * Tab labels, paired with mFragments by position in setTabData.
     */
    private static final String[] TAB_TEXT = {"货源", "智能配货", "运单", "圈子", "我的"};
    private static final int TAB_SMART = 1;
    private static final int TAB_CIRCLE = 3;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    ScanCodePresenter scanCodePresenter = null;
    VersionPresenter versionPresenter = null;
    UpdateDeviceNumPresenter updateDeviceNumPresenter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {
        scanCodePresenter = new ScanCodePresenter(this);
        scanCodePresenter.attachView(this);
        scanCodePresenter.initData();

        versionPresenter = new VersionPresenter(this);
        versionPresenter.attachView(this);
        versionPresenter.initData();

        updateDeviceNumPresenter = new UpdateDeviceNumPresenter(this);
        updateDeviceNumPresenter.attachView(this);
        updateDeviceNumPresenter.initData();

        initFragment();
        initTab();

        circle_guide1.setOnClickListener(view -> {
            circle_guide1.setVisibility(View.GONE);
            circle_guide2.setVisibility(View.VISIBLE);
        });
        circle_guide2.setOnClickListener(view -> {
            circle_guide2.setVisibility(View.GONE);
            MySharedPreferences.put("IS_FIRST_LOGIN_Circle", false);
        });

        llOpenCustomer.setOnClickListener(view -> openCustomerService());
        imgCloseCustomer.setOnClickListener(view -> llCustomer.setVisibility(View.GONE));

        //版本更新
        versionPresenter.versionUpdata(MySharedPreferences.getToken(), "1", "YOUR_APP_KEY", String.valueOf(GlobalUtil.getVerName(this)));
        //更新设备号: the device's own id, kept as the terminal number the logins and uploads send
        if (MySharedPreferences.getTerminalNumber().isEmpty()) {
            MySharedPreferences.put(Constant.SP_terminalNumber, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        }
        updateDeviceNumPresenter.updateDeviceNum(MySharedPreferences.getToken(), "2", Constants.app2, "1", 3, MySharedPreferences.getTerminalNumber());
        checkNotify();
        startService(new Intent(this, LocalService.class));
    }

    private void initFragment() {
        mFragments.add(NewProductFragment.newInstance());
        mFragments.add(SmartProductFragment.newInstance());
        mFragments.add(OrderCenterMangerFragment.newInstance());
        mFragments.add(CircleMangerFragment.newInstance());
        mFragments.add(UserFragment.newInstance());
    }

    private void initTab() {
        for (int i = 0; i < TAB_TEXT.length; i++) {
            mTabEntities.add(new TabEntity(TAB_TEXT[i], 0, 0));
        }
        mTabLayout.setTabData(mTabEntities, this, R.id.mainFrameLayout, mFragments);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == TAB_CIRCLE) {
                    // 圈子引导 only on the first visit
                    if (MySharedPreferences.getFirstLoginCircle()) {
                        circle_guide1.setVisibility(View.VISIBLE);
                    }
                } else {
                    //离开圈子 停止播放视频
                    CircleVideoFragment.stopVideo();
                }
                if (position <= TAB_SMART) {
                    // 货源 and 智能配货 reload (with the running waybill) and re-check GPS and location when shown
                    JSONObject object = new JSONObject();
                    object.put("msg", Constants.Even_Refresh_Product);
                    object.put("data", 1);
                    EventBus.getDefault().post(new MessageEvent(object.toJSONString()));
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 检测通知栏权限: asked on the first start, and again whenever notifications were on at the
     * last start and are off now.
     */
    private void checkNotify() {
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!enabled && (MySharedPreferences.getFirstNotify() || MySharedPreferences.getNotifyState())) {
            GlobalUtil.startActivity(this, NotifyDialog.class);
        }
        MySharedPreferences.put("IS_FIRST_Notify", false);
        MySharedPreferences.put("IS_NotifyState", enabled);
    }

    /**
     * 联系客服 单聊, as CustomerServiceClickListener does it. Also used by the "me" tab.
     */
    public void openCustomerService() {
        new CommomDialogNew(this, R.style.CommomDialog, "即将跳转到微信客服，是否继续", (dialog, confirm) -> {
            if (!confirm) {
                // 当前手机微信版本不支持拉起客服时不跳转
                if (WXLoginUtil.api.getWXAppSupportAPI() >= 671090490) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "CORP_ID_PLACEHOLDER"; //企业微信ID
                    req.url = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER"; // 客服外链
                    WXLoginUtil.api.sendReq(req);
                }
            }
            dialog.dismiss();
        }).setTitle("提示").setPositiveButton("取消").setNegativeButton("继续").show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The customer panel is shown again on every resume, as in OrderCenterDetailsActivity.
        llCustomer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The tabs ask for permissions on this activity; the answer goes back to their listeners.
        DynamicPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        //接收扫码结果
        if (requestCode == REQUEST_CODE_SCAN) {
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj != null) {
                String text = obj.originalValue;
                if (!text.isEmpty()) {
                    scanCodePresenter.scanCode(MySharedPreferences.getToken(), "2", text, null);
                } else {
                    new CommomDialog(this, R.style.CommomDialog, getResources().getString(R.string.scan_order_code), (dialog, confirm) -> dialog.dismiss())
                            .setTitle(getResources().getString(R.string.Tips))
                            .setPositiveButton(getResources().getString(R.string.True))
                            .HideNegativeButton(true)
                            .show();
                }
            }
        }
    }

    /**
     * Routed as WebModuleAvtivity does: toType 1 opens the native page toUrl names, toType 2 the
     * H5 page toUrl with extraData appended as query parameters.
     */
    @Override
    public void onScanCodeSuccess(ScanCodeBean t) {
        if (t == null || t.getToUrl() == null || t.getToUrl().equals("")) {
            return;
        }
        if (t.getToType() == 1) {//跳转原生页面
            if (t.getExtraData() == null) {
                return;
            }
            String planNumber = null;
            try {
                JSONObject object = JSONObject.parseObject(JSONObject.toJSONString(t.getExtraData()));
                if (object.get("planNumber") != null) {
                    planNumber = object.get("planNumber").toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Bundle mBundle = new Bundle();
            mBundle.putString("Bundle_Prodect_Number", planNumber);
            if ("planCode".equals(t.getToUrl())) {//1 跳转发车预约
                GlobalUtil.startActivity(this, ProductDetailActivity.class, mBundle);
            } else if ("planCodeTemp".equals(t.getToUrl())) {//2跳转临时发车预约
                GlobalUtil.startActivity(this, ProductDetailShowActivity.class, mBundle);
            }
        } else if (t.getToType() == 2) {//H5 页面
            String tempUrl = t.getToUrl();
            if (t.getExtraData() != null && !"".equals(t.getExtraData())) {
                try {
                    JSONObject object = JSONObject.parseObject(JSONObject.toJSONString(t.getExtraData()));
                    Iterator<Map.Entry<String, Object>> it = object.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, Object> entry = it.next();
                        tempUrl = tempUrl + (tempUrl.contains("?") ? "&" : "?") + entry.getKey() + "=" + entry.getValue();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Bundle data = new Bundle();
            data.putString("Bundle_WEB_URL", tempUrl);
            GlobalUtil.startActivity(this, WebModuleAvtivity.class, data);
        }
    }

    /**
     * As in OrderCenterDetailsActivity: a rejected code that is a web address still opens as a
     * page; anything else goes to the error screen.
     */
    @Override
    public void onScanCodeFail(String text, Integer i, String message) {
        Bundle data = new Bundle();
        if (Pattern.compile("^https?://.*$").matcher(text).matches()) {
            data.putString("Bundle_WEB_URL", text);
            GlobalUtil.startActivity(this, WebModuleAvtivity.class, data);
        } else {
            data.putString("Bundle_Scan_Code_Error", text);
            GlobalUtil.startActivity(this, ScanCodeErrorActivity.class, data);
        }
    }

    /**
     * A newer version opens the update dialog, unless the user cancelled an optional update
     * before (type 2 is a forced update and always opens).
     */
    @Override
    public void onVersionSuccess(Version version) {
        if (version.getType() == 2 || !MySharedPreferences.getIsCancelUpdate()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("Version", version);
            // Not through GlobalUtil: its 500 ms guard would drop the update when the notification
            // prompt has just opened at start.
            startActivity(new Intent(this, AppUpdateDialog.class).putExtras(bundle));
        }
    }

    @Override
    public void onVersionNoUpdate() {

    }

    @Override
    public void onVersionError(String msg) {

    }

    @Override
    public void onUpdateDeviceNumSuccess() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scanCodePresenter.onStop();
        scanCodePresenter.detachView();
        versionPresenter.onStop();
        versionPresenter.detachView();
        updateDeviceNumPresenter.onStop();
        updateDeviceNumPresenter.detachView();
    }
}
