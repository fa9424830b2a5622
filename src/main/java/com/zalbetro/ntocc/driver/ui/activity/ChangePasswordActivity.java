/*
 * Lets a user reset their password in two server-checked stages handled by two presenters. Tapping
 * the code view requests an SMS code for the entered phone and starts a 60-second countdown that
 * keeps the view disabled. Tapping confirm stores the phone and asks the server to verify the
 * code. Only after the verification callback do the local password rules run, and then the
 * Base64-encoded password is sent with the stored phone and the code. Both presenters are attached
 * in initEventAndData and are stopped and detached in onDestroy.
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

public class ChangePasswordActivity extends BaseMvpActivity implements SendCodeContract.View, ForgetPasswordContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name_image)
    ImageView name_image;
    @BindView(R.id.forget_username)
    ClearWithSpaceEditText forgetUsername;
    @BindView(R.id.forget_code)
    EditText forgetCode;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.password)
    EditText passwordFirst;
    @BindView(R.id.passwordAgain)
    EditText passwordAgain;
    @BindView(R.id.confirm)
    Button confirm;

    private SendCodePresenter sendCodePresenter = null;

    ForgetPasswordPresenter forgetPasswordPresenter = null;

    /**
     * The confirm branch sets this and submitInfo reads it after the asynchronous check, so the
     * submitted phone is the one that was sent for verification.
     */
    private String phone = null;
    /**
     * Counts down 60 s in 1 s ticks, and the label shows whole seconds by integer division: 42,700
     * ms left shows 42. Each catch block drops any exception raised while updating the label.
     */
    private CountDownTimer timer = new CountDownTimer(60000L, 1000) {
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
                // Re-enables the code view and restores its label; onDestroy also calls this
                // directly after cancelling.
                code.setEnabled(true);
                code.setText("短信验证码");
            } catch (Exception e) {

            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initEventAndData() {
        title.setText("修改密码");

        // Both presenters are attached here, before any click or callback can reach them, because
        // those paths call them directly.
        sendCodePresenter = new SendCodePresenter(this);
        sendCodePresenter.attachView(this);
        sendCodePresenter.initData();

        forgetPasswordPresenter = new ForgetPasswordPresenter(this);
        forgetPasswordPresenter.attachView(this);
        forgetPasswordPresenter.initData();

        EditTextUtils.clearButtonListener(forgetUsername,name_image);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCodeSuccess() {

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

    private void checkForm() {
        String newPasswordTop = passwordFirst.getText().toString();
        String newPasswordBottom = passwordAgain.getText().toString();

        // The checks stop at the first failure with a toast, in this order: both fields non-empty,
        // the first at least 8 characters long, the first containing a letter and a digit, and
        // both fields equal. Length and character mix are tested only on the first field, and the
        // equality check makes them hold for the second.
        if (newPasswordTop.isEmpty()) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (newPasswordBottom.isEmpty()) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (newPasswordTop.length() < 8) {
            Toast.makeText(this, "密码长度至少8位以上", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!isLetterDigit(newPasswordTop)) {
            Toast.makeText(this, "密码至少包含一个字母和一个数字", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!newPasswordTop.equals(newPasswordBottom)) {
            Toast.makeText(this, "密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        submitInfo(newPasswordTop);
    }

    private void submitInfo(String pwd) {
        String code = forgetCode.getText().toString().trim();
        // The code is read from the field again here, trimmed, and the password is Base64-encoded
        // before it reaches the presenter.
        forgetPasswordPresenter.forgetPassword(Constants.app2,phone,code, Base64Utils.encodeToString(pwd),1);
    }

    @Override
    public void onError(String message) {
        // Any error reported to this view, from either presenter, shows the same modify-failed
        // toast, and the message argument is not used.
        toast(R.string.modify_failed);
    }

    @OnClick({R.id.black, R.id.confirm, R.id.code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.code:
                // Spaces are stripped before the emptiness test and the request, so "123 4567
                // 8901" becomes "12345678901".
                String username = forgetUsername.getText().toString().replaceAll(" ", "");

                if (!TextUtils.isEmpty(username)) {
                    // The countdown starts and the view is disabled before the send result is
                    // known.
                    timer.start();
                    code.setEnabled(false);
                    sendCodePresenter.forgetCode(Constants.app2,username,1);
                } else {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.confirm:
                phone = forgetUsername.getText().toString().replaceAll(" ", "");
                if (TextUtils.isEmpty(phone)){
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                String forgetMessage = forgetCode.getText().toString().trim();
                if (TextUtils.isEmpty(forgetMessage)){
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The outcome arrives through onCheckForgetCodeSuccess, which continues on to
                // checkForm.
                sendCodePresenter.checkForgetCode(Constants.app2, phone, forgetMessage);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        timer.cancel();
        // After cancel stops further ticks, this explicit call resets the code view's enabled
        // state and label.
        timer.onFinish();

        sendCodePresenter.onStop();
        sendCodePresenter.detachView();

        forgetPasswordPresenter.onStop();
        forgetPasswordPresenter.detachView();
    }

    /**
     * Scans each character once, setting one flag for any digit and another for any letter, and
     * ignores other characters. Character.isLetter also counts non-ASCII letters. "abc12345"
     * returns true, while "12345678" and "" both return false.
     */
    public static boolean isLetterDigit(String str) {
        boolean isDigit = false;
        boolean isLetter = false;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) {
                isLetter = true;
            }
        }
        if (isDigit && isLetter) {
            return true;
        }
        return false;
    }

    @Override
    public void onGetChangeCodeSuccess() {

    }
}
