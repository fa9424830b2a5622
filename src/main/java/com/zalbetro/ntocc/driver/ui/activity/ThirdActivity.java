/*
 * Shows the account-binding screen: the masked login phone and four bind/unbind buttons whose text
 * and colours follow a ThirdStatus fetched through ThirdStatusPresenter. A click on a bound button
 * asks for confirmation and unbinds by type (6 to 9). A click on an unbound button starts an
 * external login (WXLoginUtil, the Alipay OpenAuthTask or the Tencent QQ SDK), and the returned
 * code or token goes to BindThirdPresenter.bindThird. Codes for bindWX and bindDD are read from
 * the SPWXCode and SPDDCode Intent extras in onResume, while the QQ result comes back through
 * onActivityResult. Every successful bind or unbind calls getData, so the buttons are redrawn from
 * a fresh status.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.auth.OpenAuthTask;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zalbetro.ntocc.driver.Constants;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.ThirdStatus;
import com.zalbetro.ntocc.driver.service.contract2.BindThirdContract;
import com.zalbetro.ntocc.driver.service.contract2.ThirdStatusContract;
import com.zalbetro.ntocc.driver.service.presenter2.BindThirdPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.ThirdStatusPresenter;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialog;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.thirdUtils.WXLoginUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both presenters' view contracts, so each presenter reports its results back into this
 * activity.
 */
public class ThirdActivity extends BaseMvpActivity implements ThirdStatusContract.View, BindThirdContract.View {


    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.bindWX)
    TextView bindWX;
    @BindView(R.id.bindQQ)
    TextView bindQQ;
    @BindView(R.id.bindAL)
    TextView bindAL;
    @BindView(R.id.bindDD)
    TextView bindDD;

    private ThirdStatusPresenter thirdStatusPresenter = null;
    private BindThirdPresenter bindThirdPresenter = null;

    /**
     * Holds the latest status from onGetThirdStatusSuccess. It stays null until the first fetch
     * answers, and onViewClicked ignores the four bind buttons while it is null.
     */
    private ThirdStatus mThirdStatus = null;
    /**
     * wxCode, ddCode and alCode each keep a login code only long enough to pass it to bindThird.
     */
    private String wxCode = null;
    private String ddCode = null;
    private String alCode = null;

    @Override
    protected int getLayoutId() { return  R.layout.activity_third;}
    @Override
    protected void initEventAndData()
    {
        title.setText("账号绑定");
        // A stored number such as 13812345678 is shown as 138****5678 (see hideMiddleDigits).
        phone.setText(hideMiddleDigits(MySharedPreferences.getLoginPhone()));
        thirdStatusPresenter = new ThirdStatusPresenter(this);
        // attachView must come before initData and before any request, so that presenter results
        // have a view to report to.
        thirdStatusPresenter.attachView(this);
        thirdStatusPresenter.initData();
        bindThirdPresenter = new BindThirdPresenter(this);
        bindThirdPresenter.attachView(this);
        bindThirdPresenter.initData();

    }
    //在已经startactivity后，然后再修改Intent，就需要调用此方法。
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs before onResume, so replacing the Intent here lets onResume read the
        // extras of the new Intent instead of the launch Intent.
        setIntent(intent);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The status is re-fetched on every resume, so the buttons also reflect changes made while
        // the activity was in the background.
        getData();
        wxCode = getIntent().getStringExtra("SPWXCode");
        if (wxCode != null) {
            // The Intent is cleared before binding so that the same code is not sent again on the
            // next onResume.
            setIntent(new Intent());
            // Type 6 is the same type the bindWX button passes to unBind.
            bindThirdPresenter.bindThird(MySharedPreferences.getToken(),"2",6,wxCode, Constants.client);
            wxCode = null;
        }

        ddCode = getIntent().getStringExtra("SPDDCode");
        if (ddCode != null) {
            setIntent(new Intent());
            // Type 9 matches the bindDD unbind type.
            bindThirdPresenter.bindThird(MySharedPreferences.getToken(),"2",9,ddCode, Constants.client);
            ddCode = null;
        }
    }

    private void getData() {
        thirdStatusPresenter.getThirdStatus(MySharedPreferences.getToken(), "2", Constants.client);
    }

    @OnClick({R.id.black, R.id.bindWX, R.id.bindQQ, R.id.bindAL, R.id.bindDD})
    public void onViewClicked(View view) {
        // Until a status has arrived, only the back button responds. This also keeps the switch
        // below from dereferencing a null mThirdStatus.
        if (mThirdStatus == null && view.getId() != R.id.black) {
            return;
        }
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.bindWX:
                if (mThirdStatus.getIsWechat() == 1)
                    unBind(6);
                else {
                    WXLoginUtil.loginWx();
                }
                break;
            case R.id.bindQQ:
                if (mThirdStatus.getIsQQ() == 1)
                    unBind(7);
                else {
                    loginQQ();
                }
                break;
            case R.id.bindAL:
                if (mThirdStatus.getIsAlipay() == 1)
                    unBind(8);
                else {
                    loginAL();
                }
                break;
            // For bindDD, a click starts no login when the account is unbound. Its code arrives
            // only through the SPDDCode extra read in onResume.
            case R.id.bindDD:
                if (mThirdStatus.getIsDing() == 1)
                    unBind(9);
                break;
        }
    }

    /**
     * Shows a confirmation dialog. Only a confirm sends unBindThird with the given type, and the
     * dialog is dismissed either way. The status refresh comes later through onUnBindThirdSuccess.
     */
    private void unBind(int type) {

        new CommomDialog(this, R.style.CommomDialog, "您确定要解绑所选账号吗？", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm){
                    bindThirdPresenter.unBindThird(MySharedPreferences.getToken(),"2",type, Constants.client);
                }
                dialog.dismiss();
            }
        }).setTitle("提示").setPositiveButton("确定").setNegativeButton("取消").show();

    }

    @Override
    public void onBindThirdSuccess() {
        getData();

    }

    @Override
    public void onUnBindThirdSuccess() {
        getData();
    }

    @Override
    public void onGetThirdStatusSuccess(ThirdStatus mThirdStatus) {
        this.mThirdStatus = mThirdStatus;
        if (mThirdStatus.getIsWechat() == 1) {
            bindWX.setText("解绑");
            bindWX.setTextColor(getResources().getColor(R.color.text_red_1));
            bindWX.setBackground(getResources().getDrawable(R.drawable.background_white_r16_storke_red));
        } else {
            bindWX.setText("绑定");
            bindWX.setTextColor(getResources().getColor(R.color.theme_blue));
            bindWX.setBackground(getResources().getDrawable(R.drawable.background_white_r16_storke_blue));
        }
        if (mThirdStatus.getIsQQ() == 1) {
            bindQQ.setText("解绑");
            bindQQ.setTextColor(getResources().getColor(R.color.text_red_1));
            bindQQ.setBackground(getResources().getDrawable(R.drawable.background_white_r16_storke_red));
        } else {
            bindQQ.setText("绑定");
            bindQQ.setTextColor(getResources().getColor(R.color.theme_blue));
            bindQQ.setBackground(getResources().getDrawable(R.drawable.background_white_r16_storke_blue));
        }
        if (mThirdStatus.getIsAlipay() == 1) {
            bindAL.setText("解绑");
            bindAL.setTextColor(getResources().getColor(R.color.text_red_1));
            bindAL.setBackground(getResources().getDrawable(R.drawable.background_white_r16_storke_red));
        } else {
            bindAL.setText("绑定");
            bindAL.setTextColor(getResources().getColor(R.color.theme_blue));
            bindAL.setBackground(getResources().getDrawable(R.drawable.background_white_r16_storke_blue));
        }
        if (mThirdStatus.getIsDing() == 1) {
            bindDD.setText("解绑");
            bindDD.setTextColor(getResources().getColor(R.color.text_red_1));
            bindDD.setBackground(getResources().getDrawable(R.drawable.background_white_r16_storke_red));
        } else {
            bindDD.setText("绑定");
            bindDD.setTextColor(getResources().getColor(R.color.theme_blue));
            bindDD.setBackground(getResources().getDrawable(R.drawable.background_white_r16_storke_blue));
        }

    }

    private Tencent mTencent;

    public void loginAL() {

        Map<String, String> params = new HashMap<>();
        params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=zcy");
        // The callback may run after the activity is gone. Holding it weakly lets onResult return
        // early instead of binding for a finished activity.
        final WeakReference<Context> ctxRef = new WeakReference<Context>(this);
        OpenAuthTask task = new OpenAuthTask(this);
        task.execute("alipay_third_login", OpenAuthTask.BizType.AccountAuth, params, new OpenAuthTask.Callback() {
            @Override
            public void onResult(int resultStatus, String memo, Bundle result) {
                Context context = ctxRef.get();
                if (context == null) {
                    return;
                }
                // Only resultStatus 9000 reads auth_code and binds it as type 8. Every other
                // status is dropped without feedback.
                if (resultStatus == 9000) {
                    alCode = result.getString("auth_code");
                    bindThirdPresenter.bindThird(MySharedPreferences.getToken(), "2", 8, alCode, Constants.client);
                }
            }
        }, true);
    }
    /**
     * Shared with onActivityResult, so the same instance receives the QQ login result. onComplete
     * parses response.toString() as JSON and binds its access_token as type 7; a JSONException is
     * only printed, and no bind happens. Errors, cancels and warnings are ignored.
     */
    IUiListener listener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            JSONObject obj = null;
            try {
                obj = new JSONObject(response.toString());
                qqCode = obj.getString("access_token");
                bindThirdPresenter.bindThird(MySharedPreferences.getToken(), "2", 7, qqCode, Constants.client);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError error) {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int code) {

        }
    };
    private String qqCode = null;

    public void loginQQ() {
        // A new Tencent instance is created on every click and replaces the previous one. A null
        // instance shows a toast and aborts the login.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        if (mTencent == null) {
            toast("腾讯实例创建失败");
            return;
        }
        mTencent.login(this, "all", listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ 登录的请求码
        if (requestCode == 11101) {
            // Hands the result to the Tencent SDK, which then calls back into listener.
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Each digit with three digits before it and four digits after it is replaced by an asterisk.
     * For example, 13812345678 becomes 138****5678 and 12345678 becomes 123*5678. A 7-character
     * number has no such digit, so it is returned unchanged.
     */
    public static String hideMiddleDigits(String phoneNumber) {
        // 检查手机号是否为空
        if (phoneNumber == null || phoneNumber.length() < 7) {
            return phoneNumber; // 返回原始号码
        }
        // 使用正则表达式将中间的数字替换为星号
        return phoneNumber.replaceAll("(?<=\\d{3})\\d(?=\\d{4})", "*");
    }

    /**
     * Presenter errors are ignored, and the screen keeps its last status.
     */
    @Override
    public void onError(String error) {

    }


}
