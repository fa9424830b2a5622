/*
 * Drives a set of login routes toward one common ending. Driver password, one-key and the four
 * third-party codes each yield a LoginToken, which onTokenLogin stores before GetUserPresenter
 * fetches the user. The driver SMS route only sends the code here, and onCodeSuccess hands the
 * phone to LoginCodeActivity. The operator form checks a typed token, account and password or
 * code, and that token becomes the stored session token. Shared fields tie separate callbacks
 * together: loginState, operateState and codeState steer taps and code answers; thirdCode rides on
 * the next password login; a passed slider captcha rides on the retried password login; and
 * loginToken picks the screen after the user arrives.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.auth.OpenAuthTask;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ResultCode;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.Constants;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.LoginToken;
import com.zalbetro.ntocc.driver.service.bean2.PicCode;
import com.zalbetro.ntocc.driver.service.bean2.PicCodeCheck;
import com.zalbetro.ntocc.driver.service.bean2.UserInfo;
import com.zalbetro.ntocc.driver.service.contract2.CodeLoginAdminContract;
import com.zalbetro.ntocc.driver.service.contract2.CodeToTokenContract;
import com.zalbetro.ntocc.driver.service.contract2.GetUserContract;
import com.zalbetro.ntocc.driver.service.contract2.LoginAdminContract;
import com.zalbetro.ntocc.driver.service.contract2.LoginContract;
import com.zalbetro.ntocc.driver.service.contract2.OneKeyLoginContract;
import com.zalbetro.ntocc.driver.service.contract2.PicCodeContract;
import com.zalbetro.ntocc.driver.service.contract2.SendCodeContract;
import com.zalbetro.ntocc.driver.service.presenter2.CodeLoginAdminPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.CodeToTokenPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.GetUserPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.LoginAdminPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.LoginPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.OneKeyLoginPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.PicCodePresenter;
import com.zalbetro.ntocc.driver.service.presenter2.SendCodePresenter;
import com.zalbetro.ntocc.driver.ui.views.ClearWithSpaceEditText;
import com.zalbetro.ntocc.driver.ui.views.EditTextUtils;
import com.zalbetro.ntocc.driver.ui.widget.AgreementDialog;
import com.zalbetro.ntocc.driver.ui.widget.LoginAgreementDialog;
import com.zalbetro.ntocc.driver.utils.Base64Utils;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.thirdUtils.WXLoginUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面. The driver logs in with phone and password, or by SMS code (the code is entered in
 * LoginCodeActivity), by WeChat/QQ/Alipay or by the carrier's one-key login; the operator form
 * logs in with an account, a password or SMS code and the token to work on. Every road ends in
 * storing the tokens and the user and opening MainActivity (or LoginAuthActivity, as
 * LoginCodeActivity decides).
 */
public class LoginActivity extends BaseMvpActivity implements LoginContract.View, SendCodeContract.View,
        GetUserContract.View, OneKeyLoginContract.View, CodeToTokenContract.View, LoginAdminContract.View,
        CodeLoginAdminContract.View, PicCodeContract.View {

    /**
     * The typed phone may contain spaces, and every read strips them before use.
     */
    @BindView(R.id.login_username)
    ClearWithSpaceEditText login_username;
    @BindView(R.id.login_password)
    EditText login_password;
    @BindView(R.id.login_login)
    Button login_login;
    @BindView(R.id.login_registerlogin)
    TextView login_registerlogin;//切换 密码登录/验证码登录
    @BindView(R.id.login_forgetpassword)
    TextView login_forgetpassword;
    @BindView(R.id.name_image)
    ImageView name_image;
    @BindView(R.id.password_image)
    ImageView password_image;
    @BindView(R.id.login_password_rl)
    RelativeLayout login_password_rl;
    @BindView(R.id.main_ll)
    LinearLayout main_ll;
    @BindView(R.id.loginCheckBox)
    CheckBox loginCheckBox;
    @BindView(R.id.login_code)
    EditText login_code;
    /**
     * Tapping it sends the driver SMS code whatever loginState is, after the agreement check.
     */
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.login_code_rl)
    RelativeLayout login_code_rl;
    @BindView(R.id.thirdWX)
    ImageView thirdWX;
    @BindView(R.id.thirdQQ)
    ImageView thirdQQ;
    @BindView(R.id.thirdAL)
    ImageView thirdAL;
    @BindView(R.id.thirdDD)
    ImageView thirdDD;
    @BindView(R.id.thirdOneKey)
    ImageView thirdOneKey;
    @BindView(R.id.llOperate)
    LinearLayout llOperate;//切换 司机登录/运营登录
    /**
     * Swapped with main_ll by the llOperate tap, which hides whichever is visible and shows the
     * other.
     */
    @BindView(R.id.mainOperate)
    LinearLayout mainOperate;
    /**
     * The operator types the token to act under. After a successful operator login this text is
     * stored as SP_user_token.
     */
    @BindView(R.id.operateToken)
    EditText operateToken;
    @BindView(R.id.operateTokenImage)
    ImageView operateTokenImage;
    @BindView(R.id.operateUsername)
    ClearWithSpaceEditText operateUsername;
    @BindView(R.id.operateNameImage)
    ImageView operateNameImage;
    @BindView(R.id.operatePassword)
    EditText operatePassword;
    @BindView(R.id.operatePasswordImage)
    ImageView operatePasswordImage;
    @BindView(R.id.operateLoginCode)
    EditText operateLoginCode;
    /**
     * Disabled when an operator code is sent and re-enabled by the timer's onFinish.
     */
    @BindView(R.id.operateLoginCodeBtn)
    TextView operateLoginCodeBtn;
    @BindView(R.id.operateLogin)
    Button operateLogin;
    @BindView(R.id.operateLoginCodeLogin)
    TextView operateLoginCodeLogin;//切换 运营 密码登录/验证码登录
    @BindView(R.id.rlOperatePassword)
    RelativeLayout rlOperatePassword;
    @BindView(R.id.rlOperateLoginCode)
    RelativeLayout rlOperateLoginCode;

    /**
     * Each presenter reports back to this activity through its contract. All of them are attached
     * in initEventAndData and stopped and detached in onDestroy.
     */
    LoginPresenter loginPresenter = null;
    SendCodePresenter sendCodePresenter = null;
    GetUserPresenter getUserPresenter = null;
    OneKeyLoginPresenter oneKeyLoginPresenter = null;
    CodeToTokenPresenter codeToTokenPresenter = null;
    LoginAdminPresenter loginAdminPresenter = null;
    CodeLoginAdminPresenter codeLoginAdminPresenter = null;
    PicCodePresenter picCodePresenter = null;

    private int loginState = 1;//司机登录方式 1密码登录 2验证码登录
    private int operateState = 1;//运营登录方式 1密码登录 2验证码登录
    private int codeState = 1;//验证码发给谁 1司机 2运营

    /**
     * login() and sendCode() set it from the driver form. The third-party and one-key routes leave
     * whatever an earlier attempt set, or null, and onTokenLogin stores it only when it is
     * non-empty. It is also sent with each captcha check.
     */
    private String phone = null;//账号（手机号）

    /**
     * Set by every driver login that returns a token and read in onGetUserInfoSuccess to pick the
     * next screen. The operator login returns none, so it stays null there.
     */
    private LoginToken loginToken = null;

    /**
     * A third-party code the server knows no account for (onCodeToTokenFail). The next password
     * login sends it, so that account gets bound to this phone.
     */
    private String thirdCode = null;
    /**
     * The code argument of onCodeToTokenFail, kept beside thirdCode. Both are cleared once any
     * token login succeeds.
     */
    private Integer thirdMode = null;

    /**
     * The slider captcha the server asked for (code 3). Once checked, its id, width and x go with
     * the next password login and are then cleared.
     */
    private PicCode mPicCode = null;
    /**
     * Built for the first picture and reused, with its views refilled, for every later one.
     */
    private Dialog picCodeDialog = null;
    /**
     * The background width and slider offset from the last release. They are kept until the check
     * answers and are then copied into the captcha fields.
     */
    private int picCodeWidth = 0;
    private int picCodeX = 0;
    /**
     * Null until a check passes. login() sends whatever is here and then clears all three.
     */
    private Long captchaId = null;
    private Integer captchaWidth = null;
    private Integer captchaX = null;

    private PhoneNumberAuthHelper mPhoneNumberAuthHelper = null;
    /**
     * Created again on each QQ attempt. The login result reaches listener.
     */
    private Tencent mTencent;

    /**
     * 运营验证码 60 s countdown, shown in whole seconds.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        // Example: with 42,700 ms left the integer division gives 42, so the button shows 42s后可重发.
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                operateLoginCodeBtn.setText((millisUntilFinished / 1000) + "s后可重发");
            } catch (Exception e) {
            }
        }

        @Override
        public void onFinish() {
            // Re-enables the button that was disabled when the code was sent.
            try {
                operateLoginCodeBtn.setEnabled(true);
                operateLoginCodeBtn.setText("获取验证码");
            } catch (Exception e) {
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData() {
        // Every presenter is attached before the fields are filled and before any tap can reach a
        // presenter call.
        loginPresenter = new LoginPresenter(this);
        loginPresenter.attachView(this);
        loginPresenter.initData();

        sendCodePresenter = new SendCodePresenter(this);
        sendCodePresenter.attachView(this);
        sendCodePresenter.initData();

        getUserPresenter = new GetUserPresenter(this);
        getUserPresenter.attachView(this);
        getUserPresenter.initData();

        oneKeyLoginPresenter = new OneKeyLoginPresenter(this);
        oneKeyLoginPresenter.attachView(this);
        oneKeyLoginPresenter.initData();

        codeToTokenPresenter = new CodeToTokenPresenter(this);
        codeToTokenPresenter.attachView(this);
        codeToTokenPresenter.initData();

        loginAdminPresenter = new LoginAdminPresenter(this);
        loginAdminPresenter.attachView(this);
        loginAdminPresenter.initData();

        codeLoginAdminPresenter = new CodeLoginAdminPresenter(this);
        codeLoginAdminPresenter.attachView(this);
        codeLoginAdminPresenter.initData();

        picCodePresenter = new PicCodePresenter(this);
        picCodePresenter.attachView(this);
        picCodePresenter.initData();

        // The last phone that logged in is filled in again.
        login_username.setText(MySharedPreferences.getLoginPhone());
        // Each field is paired with the image that clears it.
        EditTextUtils.clearButtonListener(login_username, name_image);
        EditTextUtils.clearButtonListener(login_password, password_image);
        EditTextUtils.clearButtonListener(operateToken, operateTokenImage);
        EditTextUtils.clearButtonListener(operateUsername, operateNameImage);
        EditTextUtils.clearButtonListener(operatePassword, operatePasswordImage);

        // The tap hides whichever form is visible, driver or operator, and shows the other.
        llOperate.setOnClickListener(v -> {
            if (mainOperate.getVisibility() == View.VISIBLE) {
                mainOperate.setVisibility(View.GONE);
                main_ll.setVisibility(View.VISIBLE);
            } else {
                main_ll.setVisibility(View.GONE);
                mainOperate.setVisibility(View.VISIBLE);
            }
        });

        // 首次进入 隐私政策弹框; IS_FIRST_LOGIN is read by AppStartActivity.
        if (MySharedPreferences.getFirstLoginState()) {
            // Position 1 stores IS_FIRST_LOGIN false and closes the dialog. Position 2 closes
            // every activity and then this one. Positions 3 and 4 open the documents and leave the
            // dialog up.
            new AgreementDialog(this, R.style.CommomDialog, (dialog, position) -> {
                if (position == 1) {
                    MySharedPreferences.put("IS_FIRST_LOGIN", false);
                    dialog.dismiss();
                } else if (position == 2) {
                    AppManager.getInstance().removeAllActivity();
                    finish();
                } else if (position == 3) {
                    toAgreement();
                } else if (position == 4) {
                    toPrivacyPolicy();
                }
            }).show();
        }
    }

    //WeChat or DingTalk deliver their code through a new intent
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in onResume would still return the intent that started the
        // activity and would miss the new code.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // As in ThirdActivity: the extra is replaced first so the same code is not sent twice.
        String wxCode = getIntent().getStringExtra("SPWXCode");
        if (wxCode != null) {
            setIntent(new Intent());
            // WeChat codes are sent with mode 6 and DingTalk codes with mode 9.
            codeToToken(wxCode, 6);
        }
        String ddCode = getIntent().getStringExtra("SPDDCode");
        if (ddCode != null) {
            setIntent(new Intent());
            codeToToken(ddCode, 9);
        }
    }

    @OnClick({R.id.login_login, R.id.login_registerlogin, R.id.login_forgetpassword, R.id.code, R.id.thirdWX,
            R.id.thirdQQ, R.id.thirdAL, R.id.thirdDD, R.id.thirdOneKey, R.id.operateLoginCodeBtn, R.id.operateLogin,
            R.id.operateLoginCodeLogin, R.id.user_Privacy_policy, R.id.user_Agreement})
    public void onClickMethod(View view) {
        switch (view.getId()) {
            case R.id.login_login:
                // In password state the button logs in. In code state it reads 获取验证码 and sends the
                // SMS code instead.
                if (!checkAgreement(view)) return;
                if (loginState == 1) {
                    login();
                } else {
                    sendCode();
                }
                break;
            case R.id.code:
                if (!checkAgreement(view)) return;
                sendCode();
                break;
            case R.id.login_registerlogin:
                // Switching swaps the password and code rows and relabels both controls. The next
                // login_login tap reads the new state.
                if (loginState == 1) {
                    loginState = 2;
                    login_password_rl.setVisibility(View.GONE);
                    login_code_rl.setVisibility(View.VISIBLE);
                    login_registerlogin.setText("密码登录");
                    login_login.setText("获取验证码");
                } else {
                    loginState = 1;
                    login_code_rl.setVisibility(View.GONE);
                    login_password_rl.setVisibility(View.VISIBLE);
                    login_registerlogin.setText("验证码登录");
                    login_login.setText("登录");
                }
                break;
            case R.id.login_forgetpassword:
                Bundle bundle = new Bundle();
                // The forget-password screen receives the typed phone with its spaces removed.
                bundle.putString("Bundle_Login_Phone", login_username.getText().toString().replaceAll(" ", ""));
                GlobalUtil.startActivity(this, ForgetPasswordActivity.class, bundle);
                break;
            case R.id.thirdWX:
                if (!checkAgreement(view)) return;
                WXLoginUtil.loginWx();
                break;
            case R.id.thirdQQ:
                if (!checkAgreement(view)) return;
                loginQQ();
                break;
            case R.id.thirdAL:
                if (!checkAgreement(view)) return;
                loginAL();
                break;
            case R.id.thirdDD:
                // DingTalk has no login SDK here; its code can only arrive as "SPDDCode".
                break;
            case R.id.thirdOneKey:
                if (!checkAgreement(view)) return;
                oneKeyLogin();
                break;
            case R.id.operateLoginCodeBtn:
                // Operator codes go to the operator username. codeState 2 makes onCodeSuccess only
                // show a message instead of opening LoginCodeActivity.
                String operatePhone = operateUsername.getText().toString().replaceAll(" ", "");
                if (TextUtils.isEmpty(operatePhone)) {
                    toast("请输入手机号");
                    return;
                }
                codeState = 2;
                // The countdown starts and the button locks before the request answers, so the
                // button stays locked for the full 60 s whatever the answer.
                timer.start();
                operateLoginCodeBtn.setEnabled(false);
                sendCodePresenter.code(Constants.app2, operatePhone);
                break;
            case R.id.operateLogin:
                operateLogin();
                break;
            case R.id.operateLoginCodeLogin:
                // The toggle swaps the operator password row and code row, and operateLogin reads
                // operateState to pick the request.
                if (operateState == 1) {
                    operateState = 2;
                    rlOperatePassword.setVisibility(View.GONE);
                    rlOperateLoginCode.setVisibility(View.VISIBLE);
                    operateLoginCodeLogin.setText("密码登录");
                } else {
                    operateState = 1;
                    rlOperateLoginCode.setVisibility(View.GONE);
                    rlOperatePassword.setVisibility(View.VISIBLE);
                    operateLoginCodeLogin.setText("验证码登录");
                }
                break;
            case R.id.user_Agreement:
                toAgreement();
                break;
            case R.id.user_Privacy_policy:
                toPrivacyPolicy();
                break;
        }
    }

    /**
     * The driver logins need the agreement accepted. Without the tick the agreement dialog opens;
     * agreeing ticks the box and runs the tapped view's action again.
     */
    private boolean checkAgreement(View view) {
        if (loginCheckBox.isChecked()) {
            return true;
        }
        new LoginAgreementDialog(this, R.style.CommomDialog, (dialog, position) -> {
            if (position == 1) {
                loginCheckBox.setChecked(true);
                dialog.dismiss();
                // The box is ticked now, so the replayed tap passes checkAgreement and the dialog
                // does not open again.
                onClickMethod(view);
            } else if (position == 3) {
                toAgreement();
            } else if (position == 4) {
                toPrivacyPolicy();
            }
        }).show();
        return false;
    }

    private void toAgreement() {
        Bundle bundle = new Bundle();
        bundle.putString("Bundle_WEB_Number", "agreement_user");
        bundle.putInt("Bundle_WEB_State", 1);//state = 1-- 用户协议
        GlobalUtil.startActivity(this, WebLocalActivity.class, bundle);
    }

    private void toPrivacyPolicy() {
        Bundle bundle = new Bundle();
        bundle.putString("Bundle_WEB_Number", "agreement_privacy");
        bundle.putInt("Bundle_WEB_State", 2);//state = 2-- 隐私政策
        GlobalUtil.startActivity(this, WebLocalActivity.class, bundle);
    }

    //密码登录
    private void login() {
        // phone is stored even when validation stops below. The captcha check reads it later.
        phone = login_username.getText().toString().replaceAll(" ", "");
        String password = login_password.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            toast("请输入密码");
            return;
        }
        // The password is sent Base64-encoded. The captcha fields are null except on the retry
        // after a passed check. thirdCode and thirdMode are non-null only after a third-party code
        // found no account.
        loginPresenter.login(Constants.app2,
                "1",
                Base64Utils.encodeToString(password),
                phone,
                3,
                MySharedPreferences.getTerminalNumber(),
                captchaId,
                captchaWidth,
                captchaX,
                Constants.client,
                thirdCode,
                thirdMode);
        // A captcha answer is good for one attempt.
        captchaId = null;
        captchaWidth = null;
        captchaX = null;
    }

    //获取验证码 后进入验证码输入界面
    private void sendCode() {
        // Sets codeState 1 so that onCodeSuccess opens LoginCodeActivity with this phone.
        phone = login_username.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return;
        }
        codeState = 1;
        sendCodePresenter.code(Constants.app2, phone);
    }

    private void codeToToken(String code, int mode) {
        // Every third-party code passes through here: WeChat with mode 6, QQ 7, Alipay 8, DingTalk
        // 9. The answer comes to onCodeToTokenSuccess or onCodeToTokenFail.
        codeToTokenPresenter.codeToToken("1", code, mode, 3, MySharedPreferences.getTerminalNumber(), Constants.client);
    }

    //运营登录
    private void operateLogin() {
        // The token is checked first, then the account, then the password or code that
        // operateState selects. The first empty one stops the login with its message.
        String token = operateToken.getText().toString().trim();
        String account = operateUsername.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(token)) {
            toast("请输入token");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            toast("请输入手机号");
            return;
        }
        if (operateState == 1) {
            String password = operatePassword.getText().toString();
            if (TextUtils.isEmpty(password)) {
                toast("请输入密码");
                return;
            }
            loginAdminPresenter.loginAdmin(account, Base64Utils.encodeToString(password), token);
        } else {
            String operateCode = operateLoginCode.getText().toString().trim();
            if (TextUtils.isEmpty(operateCode)) {
                toast("验证码不能为空");
                return;
            }
            codeLoginAdminPresenter.codeLoginAdmin(account, operateCode, token);
        }
    }

    /**
     * The operator's login is accepted for the token it named, so that token becomes the session.
     */
    private void onOperateLoginSuccess() {
        // The token is read from the field again at the moment the answer arrives.
        String token = operateToken.getText().toString().trim();
        // Cleared so that onGetUserInfoSuccess goes straight to MainActivity. The refresh token
        // and login phone are not written on this route.
        loginToken = null;
        MySharedPreferences.put("SP_user_login", true);
        MySharedPreferences.put("SP_user_token", token);
        MySharedPreferences.put("SP_last_login_time", DateUtil.getCurrentTime());
        getUserPresenter.getUser("2", token);
    }

    //一键登录
    private void oneKeyLogin() {
        // The listener parses each carrier answer as a TokenRet.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                TokenRet tokenRet = TokenRet.fromJson(s);
                // Only CODE_SUCCESS closes the carrier page and sends its token on. Other codes
                // reported here leave the page as it is.
                if (ResultCode.CODE_SUCCESS.equals(tokenRet.getCode())) {
                    mPhoneNumberAuthHelper.quitLoginPage();
                    oneKeyLoginPresenter.oneKeyLogin("1", 3, MySharedPreferences.getTerminalNumber(),
                            Constants.client, tokenRet.getToken());
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // A failure closes the page and shows the message carried in the answer.
                mPhoneNumberAuthHelper.quitLoginPage();
                TokenRet tokenRet = TokenRet.fromJson(s);
                toast("一键登录失败：" + tokenRet.getMsg());
            }
        });
        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_ONE_KEY_SECRET");
        // The carrier's terms open in WebOneLoginActivity (extras "name" and "url").
        mPhoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setPackageName(getPackageName())
                .setProtocolAction("com.zalbetro.ntocc.driver.protocolWeb")
                .create());
        // Requests the carrier token with a 5000 ms limit. The answer arrives in the listener
        // above.
        mPhoneNumberAuthHelper.getLoginToken(this, 5000);
    }

    /**
     * Shared by loginQQ and onActivityResult, so the result of the QQ screen reaches it either
     * way. The response's access_token goes to codeToToken with mode 7. A response without that
     * key is only logged, and a cancel does nothing.
     */
    IUiListener listener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            try {
                JSONObject obj = new JSONObject(response.toString());
                codeToToken(obj.getString("access_token"), 7);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError error) {
            toast("QQ登录失败：" + error.errorMessage);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int code) {

        }
    };

    public void loginQQ() {
        // A null instance stops the attempt with a message.
        mTencent = Tencent.createInstance(Constants.QQ_APPID, this);
        if (mTencent == null) {
            toast("腾讯实例创建失败");
            return;
        }
        mTencent.login(this, "all", listener);
    }

    public void loginAL() {
        Map<String, String> params = new HashMap<>();
        params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + Constants.AL_APPID + "&scope=auth_user&state=zcy");
        OpenAuthTask task = new OpenAuthTask(this);
        // Only status 9000 counts as success, and its auth_code goes to codeToToken with mode 8.
        // Any other status shows memo.
        task.execute("alipay_third_login", OpenAuthTask.BizType.AccountAuth, params, (resultStatus, memo, result) -> {
            if (resultStatus == 9000) {
                codeToToken(result.getString("auth_code"), 8);
            } else {
                toast("支付宝登录失败：" + memo);
            }
        }, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ 登录的请求码
        if (requestCode == 11101) {
            // The QQ result goes to listener, so onComplete or onError runs. Other request codes
            // go only to the base class.
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 登录成功 Stored under the same keys as LoginCodeActivity; the user is fetched next.
     */
    private void onTokenLogin(LoginToken loginToken) {
        // The token is kept so that onGetUserInfoSuccess can pick the next screen from its flags.
        this.loginToken = loginToken;
        MySharedPreferences.put("SP_user_login", true);
        if (!TextUtils.isEmpty(phone)) {
            MySharedPreferences.put("SP_login_phone", phone);
        }
        MySharedPreferences.put("SP_user_token", loginToken.getToken());
        MySharedPreferences.put("SP_user_refresh_token", loginToken.getRefreshToken());
        MySharedPreferences.put("SP_last_login_time", DateUtil.getCurrentTime());
        // The binding code is cleared after the first successful login, so it is sent with that
        // login only.
        thirdCode = null;
        thirdMode = null;
        // The user is fetched with the new token. The screen changes only when that answer
        // arrives.
        getUserPresenter.getUser("2", loginToken.getToken());
    }

    @Override
    public void onLoginSuccess(LoginToken loginToken) {
        onTokenLogin(loginToken);
    }

    //需要图形验证码
    @Override
    public void onLogin3() {
        // Asks for a slider picture. The answer opens the dialog in onPicCodeSuccess.
        picCodePresenter.picCode("2", null);
    }

    @Override
    public void onHide() {
        // Closes the captcha dialog if it is showing.
        if (picCodeDialog != null && picCodeDialog.isShowing()) {
            picCodeDialog.dismiss();
        }
    }

    @Override
    public void onOneKeyLoginSuccess(LoginToken token) {
        onTokenLogin(token);
    }

    @Override
    public void onOneKeyLoginError(String msg) {
        toast(msg);
    }

    @Override
    public void onCodeToTokenSuccess(LoginToken token) {
        onTokenLogin(token);
    }

    @Override
    public void onCodeToTokenFail(Integer code, String msg) {
        // The code argument is kept as thirdMode and the message argument as thirdCode. The next
        // password login sends both.
        thirdMode = code;
        thirdCode = msg;
        toast("该账号尚未绑定手机号，请使用手机号登录完成绑定");
    }

    @Override
    public void onLoginAdminSuccess() {
        onOperateLoginSuccess();
    }

    @Override
    public void onCodeLoginAdminSuccess() {
        onOperateLoginSuccess();
    }

    @Override
    public void onCodeSuccess() {
        // codeState tells whose code was sent. Value 1 opens the code entry screen for the driver;
        // any other value only confirms the send for the operator.
        if (codeState == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("Bundle_Login_Phone", phone);
            bundle.putInt("Bundle_Login_State", 1);//验证码登录
            GlobalUtil.startActivity(this, LoginCodeActivity.class, bundle);
        } else {
            toast(R.string.send_success);
        }
    }

    @Override
    public void onCheckForgetCodeSuccess() {

    }

    @Override
    public void onGetChangeCodeSuccess() {

    }

    @Override
    public void onGetUserInfoSuccess(UserInfo info) {
        // An empty head URL, nickname or real name is stored as an empty string, so the values of
        // an earlier account are overwritten.
        MySharedPreferences.put("SP_user_userId", info.getUserId());
        if (!TextUtils.isEmpty(info.getHeadUrl())) {
            MySharedPreferences.put("SP_user_headUrl", info.getHeadUrl());
        } else {
            MySharedPreferences.put("SP_user_headUrl", "");
        }
        if (!TextUtils.isEmpty(info.getNickname())) {
            MySharedPreferences.put("SP_user_nickName", info.getNickname());
        } else {
            MySharedPreferences.put("SP_user_nickName", "");
        }
        if (!TextUtils.isEmpty(info.getRealName())) {
            MySharedPreferences.put("SP_user_realName", info.getRealName());
        } else {
            MySharedPreferences.put("SP_user_realName", "");
        }
        // Same choice as LoginCodeActivity; this screen stays under LoginAuthActivity, whose other
        // exits come back here.
        if (loginToken != null && loginToken.getIsUser1() == 1 && loginToken.getIsVehicle() == 0 && loginToken.getUser1Auth() == 1) {
            // Example: isUser1 1, isVehicle 0 and user1Auth 1 open LoginAuthActivity and leave
            // this screen open. Any other mix, or a null loginToken, opens MainActivity and
            // finishes.
            GlobalUtil.startActivity(this, LoginAuthActivity.class);
        } else {
            //跳转到主页
            GlobalUtil.startActivity(this, MainActivity.class);
            finish();
        }
    }

    //图形验证码
    @Override
    public void onPicCodeSuccess(PicCode bean) {
        // Kept for its id, which the check uses and which the captcha fields take once the check
        // passes.
        mPicCode = bean;
        // The dialog is built once. Later pictures only refill its views.
        if (picCodeDialog == null) {
            picCodeDialog = new Dialog(this, R.style.CommomDialog);
            picCodeDialog.setContentView(R.layout.dialog_pic_code);
        }
        ImageView picCodeBg = picCodeDialog.findViewById(R.id.picCodeBg);
        ImageView picCodeSlider = picCodeDialog.findViewById(R.id.picCodeSlider);
        SeekBar picCodeSeekBar = picCodeDialog.findViewById(R.id.picCodeSeekBar);
        // Both images arrive as Base64 text and decodeImage turns them into bitmaps.
        Bitmap bg = decodeImage(bean.getBackgroundImage());
        Bitmap slider = decodeImage(bean.getSliderImage());
        picCodeBg.setImageBitmap(bg);
        picCodeSlider.setImageBitmap(slider);
        // The piece is drawn at the picture's own pixel size, so its offset in pixels is the
        // answer: x of width.
        picCodeSlider.setTranslationY(bean.getY());
        // Each new picture starts with the piece at the left edge, which matches progress 0.
        picCodeSlider.setTranslationX(0);
        // Example: a 300 px background and a 60 px piece give progress 0 to 240, so the piece
        // never passes the right edge.
        picCodeSeekBar.setMax(bg.getWidth() - slider.getWidth());
        picCodeSeekBar.setProgress(0);
        picCodeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                picCodeSlider.setTranslationX(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Each release sends one check with the background width, the offset and phone.
                // The answer comes to onPicCodeCheckSuccess.
                picCodeWidth = bg.getWidth();
                picCodeX = seekBar.getProgress();
                picCodePresenter.picCodeCheck("2", mPicCode.getId(), picCodeWidth, picCodeX, phone);
            }
        });
        picCodeDialog.show();
    }

    private Bitmap decodeImage(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Override
    public void onPicCodeCheckSuccess(PicCodeCheck bean) {
        // status 1 means the piece sits where it belongs; the password login is sent again with
        // the checked answer. Any other status fetches a new picture.
        if (bean.getStatus() == 1) {
            // The passed answer is copied into the fields that login() sends.
            captchaId = mPicCode.getId();
            captchaWidth = picCodeWidth;
            captchaX = picCodeX;
            picCodeDialog.dismiss();
            // login() reads the phone and password fields again, sends the captcha this one time
            // and then clears it.
            login();
        } else {
            toast("验证失败，请重试");
            // Each failed check loads a new picture into the same dialog.
            picCodePresenter.picCode("2", null);
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to the button after the screen is gone. The dialog
        // is dismissed so its window does not outlive the activity.
        timer.cancel();
        if (picCodeDialog != null && picCodeDialog.isShowing()) {
            picCodeDialog.dismiss();
        }
        // Every presenter attached in initEventAndData is stopped and detached here.
        loginPresenter.onStop();
        loginPresenter.detachView();
        sendCodePresenter.onStop();
        sendCodePresenter.detachView();
        getUserPresenter.onStop();
        getUserPresenter.detachView();
        oneKeyLoginPresenter.onStop();
        oneKeyLoginPresenter.detachView();
        codeToTokenPresenter.onStop();
        codeToTokenPresenter.detachView();
        loginAdminPresenter.onStop();
        loginAdminPresenter.detachView();
        codeLoginAdminPresenter.onStop();
        codeLoginAdminPresenter.detachView();
        picCodePresenter.onStop();
        picCodePresenter.detachView();
    }
}
