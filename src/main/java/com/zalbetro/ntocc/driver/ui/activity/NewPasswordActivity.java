/*
 * Lets the user set a new password after a forgotten-password step. The phone and code arrive as
 * intent extras, and both password fields are validated locally before ForgetPasswordPresenter
 * sends the request. The presenter is attached in initEventAndData and is stopped and detached in
 * onDestroy. On success a toast appears and the screen closes. On error a failure toast appears
 * and the screen stays open.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.Constants;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.contract2.ForgetPasswordContract;
import com.zalbetro.ntocc.driver.service.presenter2.ForgetPasswordPresenter;
import com.zalbetro.ntocc.driver.utils.Base64Utils;

public class NewPasswordActivity extends BaseMvpActivity implements ForgetPasswordContract.View {

    /**
     * Phone and code from the previous screen. They are read once in initEventAndData and sent
     * unchanged with the new password.
     */
    private String phone = null;
    private String code = null;
    @BindView(R.id.newpass_confirm)
    Button newpass_confirm;
    @BindView(R.id.newpass_password1)
    EditText newpass_password1;
    @BindView(R.id.newpass_password2)
    EditText newpass_password2;
    ForgetPasswordPresenter forgetPasswordPresenter=null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_pass;
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        phone = intent.getStringExtra("Bundle_Login_Phone");
        code = intent.getStringExtra("Bundle_Login_Code");
        forgetPasswordPresenter=new ForgetPasswordPresenter(this);
        forgetPasswordPresenter.attachView(this);
        forgetPasswordPresenter.initData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick({R.id.btn_back, R.id.newpass_confirm})
    public void onClickMethod(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.newpass_confirm:
                checkForm();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is stopped and detached here so it no longer calls back into this
        // destroyed view.
        forgetPasswordPresenter.onStop();
        forgetPasswordPresenter.detachView();
    }

    /**
     * Checks run in order and stop at the first failure: both fields filled, at least 8
     * characters, at least one letter and one digit, then equality. Only pwd1 is checked for
     * length and content, which is enough because it must equal pwd2. Example: "abcdefg1" typed
     * twice passes, while "12345678" fails the letter-and-digit check.
     */
    private void checkForm() {
        String pwd1 = newpass_password1.getText().toString();
        String pwd2 = newpass_password2.getText().toString();
        if (pwd1.isEmpty()) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (pwd2.isEmpty()) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (pwd1.length() < 8) {
            Toast.makeText(this, "密码长度至少8位以上", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!NewPasswordActivity.isLetterDigit(pwd1)) {
            Toast.makeText(this, "密码至少包含一个字母和一个数字", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!pwd1.equals(pwd2)) {
            Toast.makeText(this, "密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        submitInfo(pwd1);
    }

    /**
     * 提交
     */
    private void submitInfo(String pwd ) {
        // The password goes through Base64Utils.encodeToString before the presenter sends it. The
        // other arguments are passed as given.
        forgetPasswordPresenter.forgetPassword(Constants.app2,phone, code, Base64Utils.encodeToString(pwd), 1);
    }

    /**
     * 判断是否包含 数字和 字母
     *
     * @param str
     * @return true 包含，false 不包含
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
        // Characters that are neither digits nor letters, such as symbols, are ignored.
        // Character.isLetter also accepts non-Latin letters, so "密码1234" counts as containing a
        // letter. An empty string returns false.
        boolean isRight = isDigit && isLetter;
        return isRight;
    }

    @Override
    public void onForgetPasswordSuccess() {
        toast(R.string.modify_success);
        finish();
    }

    @Override
    public void onError(String message) {
        // Every presenter error shows the same failure text, and the message argument is not
        // displayed.
        toast(R.string.modify_failed);
    }
}
