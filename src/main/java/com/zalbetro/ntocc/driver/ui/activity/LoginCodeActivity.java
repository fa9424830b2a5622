/*
 * Screen where the user types a six-digit SMS code on an on-screen number keyboard, in one of two
 * modes taken from the launching intent: 1 logs in with the code, 2 checks a forgot-password code.
 * Key presses collect in arrayList and are mirrored into six boxes, and the sixth digit sends the
 * request for the current mode. A code login stores the tokens and then asks for the user's
 * profile. When the profile arrives it is stored, and loginToken's flags pick the next screen. A
 * 60-second countdown keeps the resend link disabled after each send.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.Constants;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.LoginToken;
import com.zalbetro.ntocc.driver.service.bean2.UserInfo;
import com.zalbetro.ntocc.driver.service.contract2.CodeLoginContract;
import com.zalbetro.ntocc.driver.service.contract2.GetUserContract;
import com.zalbetro.ntocc.driver.service.contract2.SendCodeContract;
import com.zalbetro.ntocc.driver.service.presenter2.CodeLoginPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.GetUserPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.SendCodePresenter;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.xnumberkeyboard.android.OnNumberKeyboardListener;
import com.xnumberkeyboard.android.XNumberKeyboardView;

import java.util.ArrayList;

public class LoginCodeActivity extends BaseMvpActivity implements CodeLoginContract.View, SendCodeContract.View, GetUserContract.View, OnNumberKeyboardListener {

    @BindView(R.id.login_code_phone)
    TextView login_code_phone;

    @BindView(R.id.logincode_again_get)
    TextView logincode_again_get;//显示60秒倒计时或“重新获取”

    @BindView(R.id.code_1)
    TextView code_1;
    @BindView(R.id.code_2)
    TextView code_2;
    @BindView(R.id.code_3)
    TextView code_3;
    @BindView(R.id.code_4)
    TextView code_4;
    @BindView(R.id.code_5)
    TextView code_5;
    @BindView(R.id.code_6)
    TextView code_6;

    /**
     * Not bound by annotation; initEventAndData looks it up by id and registers this activity as
     * its key listener.
     */
    XNumberKeyboardView keyboardView;


    CodeLoginPresenter codeLoginPresenter = null;
    SendCodePresenter sendCodePresenter = null;

    GetUserPresenter getUserPresenter = null;

    private String phone = null;//账号（手机号）

    private String code = null;//验证码

    private int code_state = 0;//验证码状态 1验证码登录 2忘记密码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logincode;
    }

    @Override
    protected void initEventAndData() {
        // A missing state extra defaults to 0; in that mode a full code only shows a toast and
        // resend sends nothing.
        Intent intent = getIntent();
        phone = intent.getStringExtra("Bundle_Login_Phone");
        code_state = intent.getIntExtra("Bundle_Login_State", 0);//验证码状态（1验证码登录  2忘记密码）
        login_code_phone.setText(phone);
        //创建presenter
        codeLoginPresenter = new CodeLoginPresenter(this);
        codeLoginPresenter.attachView(this);
        codeLoginPresenter.initData();

        sendCodePresenter = new SendCodePresenter(this);
        sendCodePresenter.attachView(this);
        sendCodePresenter.initData();

        //查询用户基本信息接口
        getUserPresenter = new GetUserPresenter(this);
        getUserPresenter.attachView(this);
        getUserPresenter.initData();
        // Resend is disabled from the moment the screen opens until the first countdown finishes.
        timer.start();
        logincode_again_get.setEnabled(false);
        //数字键盘
        keyboardView = (XNumberKeyboardView) findViewById(R.id.view_keyboard);
        keyboardView.setOnNumberKeyboardListener(this);
        keyboardView.setKeyboardType(1);
        keyboardView.setSpecialKeyBackground(new ColorDrawable(getResources().getColor(R.color.colorKeyBlank)));

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Counts 60000 ms in 1000 ms ticks; integer division truncates, so 42999 ms left shows 42.
     * Both callbacks swallow any exception from updating the view.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            try {
                logincode_again_get.setText(millisUntilFinished / 1000 + "秒后重新获取");
            } catch (Exception e) {
            }
        }

        @Override
        public void onFinish() {

            try {
                logincode_again_get.setEnabled(true);
                logincode_again_get.setText("重新获取");
            } catch (Exception e) {
            }
        }
    };

    /**
     * Set by onCodeLoginSuccess and read by onGetUserInfoSuccess to choose the next screen.
     */
    LoginToken loginToken = null;

    //验证码登录
    @Override
    public void onCodeLoginSuccess(LoginToken loginToken) {
        // Stored before the profile request, because the profile reply handler reads it.
        this.loginToken = loginToken;
        //验证码登录成功
        MySharedPreferences.put("SP_user_login", true);
        MySharedPreferences.put("SP_login_phone", phone);
        MySharedPreferences.put("SP_user_token", loginToken.getToken());
        MySharedPreferences.put("SP_user_refresh_token", loginToken.getRefreshToken());

        //更新成最新登陆的时间
        MySharedPreferences.put("SP_last_login_time", DateUtil.getCurrentTime());

        //查询用户信息接口
        getUserPresenter.getUser("2", loginToken.getToken());
    }

    /**
     * Errors from all three presenters end here without changing the screen; after a failed
     * six-digit submit, a digit must be deleted before a new one can be typed and the code resent.
     */
    @Override
    public void onError(String message) {

    }


    @Override
    public void onCodeSuccess() {
        toast(R.string.send_success);
        //再次获取成功

    }

    @Override
    public void onGetUserInfoSuccess(UserInfo info) {
        MySharedPreferences.put("SP_user_userId", info.getUserId());
        // Empty or null profile fields are written as "" rather than skipped, which overwrites
        // whatever an earlier login stored under these keys.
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
        // Goes to LoginAuthActivity only when the three flags are exactly 1, 0 and 1; any other
        // combination opens MainActivity. Neither branch finishes this screen.
        if (loginToken.getIsUser1() == 1 && loginToken.getIsVehicle() == 0 && loginToken.getUser1Auth() == 1) {
            GlobalUtil.startActivity(LoginCodeActivity.this, LoginAuthActivity.class);
        } else {
            //跳转到主页
            GlobalUtil.startActivity(LoginCodeActivity.this, MainActivity.class);

        }
    }

    /**
     * Reached in mode 2 after checkForgetCode. The phone and the verified code go to the reset
     * screen, and this screen is finished so back does not return to it.
     */
    @Override
    public void onCheckForgetCodeSuccess() {
        //验证成功 跳转到重置密码界面
        Bundle bundle = new Bundle();
        bundle.putString("Bundle_Login_Phone", phone);
        bundle.putString("Bundle_Login_Code", code);//验证成功后的验证码
        GlobalUtil.startActivity(this, NewPasswordActivity.class, bundle);
        finish();
    }

    @Override
    public void onGetChangeCodeSuccess() {

    }

    /**
     * Resend also clears every typed digit and box, so the next entry starts again from code_1.
     */
    @OnClick({R.id.logincode_again_get, R.id.btn_back})
    public void onClickMethod(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.logincode_again_get:  //点击了 “重新获取”
                // The countdown restarts and the link is disabled before the request is sent, so
                // further taps are blocked until onFinish re-enables it, whatever the request's
                // outcome.
                timer.start();
                arrayList.clear();
                code_1.setText("");
                code_2.setText("");
                code_3.setText("");
                code_4.setText("");
                code_5.setText("");
                code_6.setText("");

                logincode_again_get.setEnabled(false);
                // With state 0 no request is sent, though the countdown still runs.
                if (code_state == 1) {
                    sendCodePresenter.code(Constants.app2, phone);
                } else if (code_state == 2) {//忘记密码时重新获取验证码
                    sendCodePresenter.forgetCode(Constants.app2, phone, 1);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // cancel stops further ticks, and onFinish is then called directly; its try blocks swallow
        // any exception from the views.
        timer.cancel();
        timer.onFinish();
        codeLoginPresenter.onStop();
        codeLoginPresenter.detachView();

        sendCodePresenter.onStop();
        sendCodePresenter.detachView();

        getUserPresenter.onStop();
        getUserPresenter.detachView();
    }

    //回车键事件
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //获取输入键盘的键值，例如enter的键值为66
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // The Enter key (code 66) is consumed: the soft keyboard is hidden if active and the
            // key code is shown as a toast, and the event is never passed on.
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            if (imm.isActive() && getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            toast("" + event.getKeyCode());
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onNumberKey(int keyCode, String text) {

        // keyCode -12 is handled as delete; any other key with non-empty text is treated as a
        // digit.
        if (keyCode == -12) {//删除最后一位
            // Delete with nothing typed does nothing.
            if (arrayList.size() > 0) {
                arrayList.remove(arrayList.size() - 1);
                setTextDel();
            }
        } else {
            if (!TextUtils.isEmpty(text)) {
                // Only the size < 6 branch adds, so the list stops at six and extra keys are
                // dropped until a digit is deleted.
                if (arrayList.size() > 6) {
                    arrayList.remove(arrayList.size() - 1);
                } else if (arrayList.size() < 6) {
                    arrayList.add(text);
                    setText();
                }
            }
        }
    }

    /**
     * Called right after an add, so size is the position just filled: typing "7" as the third
     * digit makes size 3 and writes "7" into code_3.
     */
    private void setText() {
        int size = arrayList.size();
        String text = arrayList.get(size - 1);
        if (size == 1) {
            code_1.setText(text);
        } else if (size == 2) {
            code_2.setText(text);
        } else if (size == 3) {
            code_3.setText(text);
        } else if (size == 4) {
            code_4.setText(text);
        } else if (size == 5) {
            code_5.setText(text);
        } else if (size == 6) {
            code_6.setText(text);
            // Joins the digits in typing order, e.g. [1,2,3,4,5,6] gives "123456"; kept in code so
            // onCheckForgetCodeSuccess can forward it.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < arrayList.size(); i++) {
                sb.append(arrayList.get(i));
            }
            code = sb.toString();

            if (code_state == 1) {
                codeLoginPresenter.codeLogin(Constants.app2,
                        "1",
                        phone,
                        code,
                        3,
                        MySharedPreferences.getTerminalNumber(),
                        "APP_SECRET_PLACEHOLDER",
                        null,
                        null);
            } else if (code_state == 2) {
                sendCodePresenter.checkForgetCode(Constants.app2,
                        phone,
                        code);
            } else {
                Toast.makeText(this, "获取验证码异常", Toast.LENGTH_SHORT).show();
            }


        }
    }


    /**
     * Called right after a removal, so size is the index of the box to clear: deleting the third
     * digit leaves size 2 and blanks code_3.
     */
    private void setTextDel() {
        int size = arrayList.size();
        if (size == 0) {
            code_1.setText("");
        } else if (size == 1) {
            code_2.setText("");
        } else if (size == 2) {
            code_3.setText("");
        } else if (size == 3) {
            code_4.setText("");
        } else if (size == 4) {
            code_5.setText("");
        } else if (size == 5) {
            code_6.setText("");
        }
    }

    /**
     * Digits typed so far, in order, holding 0 to 6 entries; cleared on resend.
     */
    ArrayList<String> arrayList = new ArrayList<String>();
}
