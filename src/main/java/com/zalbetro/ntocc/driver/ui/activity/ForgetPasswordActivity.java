/*
 * Runs the forgotten-password screen, where the user enters a phone number, requests an SMS code
 * and sets a new password. initEventAndData attaches two presenters. SendCodePresenter sends and
 * checks the code, ForgetPasswordPresenter submits the new password, and both report back through
 * the callbacks below. Confirm works in two stages: the phone and code are checked locally, the
 * code is checked remotely, and only onCheckForgetCodeSuccess goes on to validate and submit the
 * password. A 60-second countdown locks the code button between requests, and onDestroy stops it
 * and detaches both presenters.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.Constants;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.contract2.ForgetPasswordContract;
import com.zalbetro.ntocc.driver.service.contract2.SendCodeContract;
import com.zalbetro.ntocc.driver.service.presenter2.ForgetPasswordPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.SendCodePresenter;
import com.zalbetro.ntocc.driver.ui.views.ClearWithSpaceEditText;
import com.zalbetro.ntocc.driver.ui.views.EditTextUtils;
import com.zalbetro.ntocc.driver.utils.Base64Utils;

public class ForgetPasswordActivity extends BaseMvpActivity implements SendCodeContract.View, ForgetPasswordContract.View {

    @BindView(R.id.name_image)
    ImageView name_image;
    @BindView(R.id.forget_username)
    ClearWithSpaceEditText forgetUsername;
    @BindView(R.id.forget_code)
    EditText forgetCode;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.forget_code_rl)
    RelativeLayout forgetCodeRl;
    @BindView(R.id.password)
    EditText passwordFirst;
    @BindView(R.id.passwordAgain)
    EditText passwordAgain;
    @BindView(R.id.confirm)
    Button confirm;
    private SendCodePresenter sendCodePresenter = null;
    ForgetPasswordPresenter forgetPasswordPresenter = null;
    /**
     * Phone number passed in by the caller under "Bundle_Login_Phone". It is used only to prefill
     * the username field.
     */
    private String phone = null;

    /**
     * Counts down 60 s in 1 s steps. onTick shows whole seconds left, so 42 500 ms remaining shows
     * 42. onFinish re-enables the code button and restores its label. Any exception raised while
     * updating the label is caught and ignored.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                code.setText((millisUntilFinished / 1000) + "s后可重发");
            } catch (Exception e) {
            }
        }

        @Override
        public void onFinish() {
            try {
                code.setEnabled(true);
                code.setText("获取验证码");
            } catch (Exception e) {
            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forge_pass;
    }

    @Override
    protected void initEventAndData() {
        phone = getIntent().getStringExtra("Bundle_Login_Phone");
        if (!TextUtils.isEmpty(phone)) {
            forgetUsername.setText(phone);
        }
        // Both presenters must be created and attached here before any click can reach them,
        // because onViewClicked and onDestroy call them without null checks.
        sendCodePresenter = new SendCodePresenter(this);
        sendCodePresenter.attachView(this);
        sendCodePresenter.initData();

        forgetPasswordPresenter = new ForgetPasswordPresenter(this);
        forgetPasswordPresenter.attachView(this);
        forgetPasswordPresenter.initData();
        EditTextUtils.clearButtonListener(forgetUsername, name_image);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.code, R.id.confirm, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.code:
                // All spaces are removed before use, so "138 0000 0000" is sent as "13800000000".
                String forgetPhone = forgetUsername.getText().toString().replaceAll(" ", "");
                if (!TextUtils.isEmpty(forgetPhone)) {
                    // The countdown starts and the button is disabled before the request returns,
                    // so the button stays locked for the full 60 s even if sending fails.
                    timer.start();
                    code.setEnabled(false);
                    sendCodePresenter.forgetCode(Constants.app2, forgetPhone, 1);
                } else {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.confirm:
                String confirmPhone = forgetUsername.getText().toString().replaceAll(" ", "");
                if (TextUtils.isEmpty(confirmPhone)) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                String auth_code = forgetCode.getText().toString().trim();
                if (TextUtils.isEmpty(auth_code)) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The password fields are not looked at yet; they are validated only in
                // onCheckForgetCodeSuccess, after the server accepts the code.
                sendCodePresenter.checkForgetCode(Constants.app2, confirmPhone, auth_code);
                break;
        }
    }

    /**
     * Checks run in this order: both fields non-empty, the first at least 8 characters, the first
     * containing a letter and a digit, then both equal. Each failure shows a toast and stops. For
     * example, "abcdefgh" fails the letter-digit check, and "abcd1234" with "abcd1235" fails the
     * equality check.
     */
    private void checkForm() {
        final String first = passwordFirst.getText().toString();
        final String again = passwordAgain.getText().toString();

        //新密码
        if (first.isEmpty()) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (again.isEmpty()) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        //密码是否至少8位字符
        if (first.length() < 8) {
            Toast.makeText(this, "密码长度至少8位以上", Toast.LENGTH_SHORT).show();
            return;
        }

        //密码是否同时包含字母和数字
        if (!isLetterDigit(first)) {
            Toast.makeText(this, "密码至少包含一个字母和一个数字", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!first.equals(again)) {
            Toast.makeText(this, "密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        submitInfo(first);
    }

    /**
     * Phone and code are read again from the fields, so anything edited after the code check is
     * what gets submitted. The password is passed through Base64Utils.encodeToString before
     * sending.
     */
    private void submitInfo(String password) {
        String inputPhone = forgetUsername.getText().toString().replaceAll(" ", "");
        String auth_code = forgetCode.getText().toString().trim();
        forgetPasswordPresenter.forgetPassword(Constants.app2, inputPhone, auth_code,
                Base64Utils.encodeToString(password), 1);
    }

    @Override
    public void onCodeSuccess() {
        toast("发送成功");
    }

    @Override
    public void onGetChangeCodeSuccess() {
    }

    @Override
    public void onCheckForgetCodeSuccess() {
        checkForm();
    }

    @Override
    public void onForgetPasswordSuccess() {
        toast(R.string.modify_success);
        finish();
    }

    /**
     * This one method implements onError for both contracts, so a failure from either presenter,
     * including a send-code failure, shows the same modify_failed message.
     */
    @Override
    public void onError(String error) {
        toast(R.string.modify_failed);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer does not call onFinish, so it is called directly to re-enable the
        // code button and reset its label.
        timer.cancel();
        timer.onFinish();
        sendCodePresenter.onStop();
        sendCodePresenter.detachView();
        forgetPasswordPresenter.onStop();
        forgetPasswordPresenter.detachView();
    }

    /**
     * Returns true only if the string has at least one Character.isDigit character and one
     * Character.isLetter character. "abc12345" returns true and "12345678" returns false. Other
     * characters are ignored, and Character.isLetter also accepts non-Latin letters.
     */
    public static boolean isLetterDigit(String str) {
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < str.length(); i++) {   //循环遍历字符串
            if (Character.isDigit(str.charAt(i))) {     //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) {  //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }
        return isDigit && isLetter;
    }
}
