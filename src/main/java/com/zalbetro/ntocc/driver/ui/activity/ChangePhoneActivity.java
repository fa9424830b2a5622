/*
 * Changes the logged-in user's phone number in two steps. The code button validates the new number
 * and asks the send-code presenter for a verification code, and only the success callback sets
 * codeCounting and starts the 60-second countdown. The submit button checks the old number, the
 * new number and the code, then sends them with the stored token to the change-phone presenter. On
 * success, stored preferences are cleared, tracked activities are removed and the login screen
 * opens. On error, the code button is re-enabled unless a countdown is running.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.contract2.ChangePhoneContract;
import com.zalbetro.ntocc.driver.service.contract2.SendCodeContract;
import com.zalbetro.ntocc.driver.service.presenter2.ChangePhonePresenter;
import com.zalbetro.ntocc.driver.service.presenter2.SendCodePresenter;
import com.zalbetro.ntocc.driver.ui.views.EditTextUtils;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

public class ChangePhoneActivity extends BaseMvpActivity implements SendCodeContract.View, ChangePhoneContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.now_phone)
    EditText now_phone;
    @BindView(R.id.new_phone)
    EditText new_phone;
    @BindView(R.id.phoneCode)
    TextView phoneCode;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.now_phone_image)
    ImageView now_phone_image;
    @BindView(R.id.new_phone_image)
    ImageView new_phone_image;

    private SendCodePresenter sendCodePresenter = null;

    private ChangePhonePresenter changePhonePresenter = null;

    /**
     * Stays true from a successful code request until the countdown ends; onError reads it so that
     * a failure during the countdown leaves the button disabled.
     */
    private boolean codeCounting = false;
    /**
     * Counts 60 s in 1 s ticks, so 30,900 ms left shows 30; onFinish also resets codeCounting.
     */
    private CountDownTimer timer = new CountDownTimer(60000L, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                getCode.setText((millisUntilFinished / 1000) + "s后可重发");
            } catch (Exception e) {

            }
        }

        @Override
        public void onFinish() {
            try {
                codeCounting = false;
                getCode.setEnabled(true);
                getCode.setText("短信验证码");
            } catch (Exception e) {

            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initEventAndData() {
        title.setText("修改手机号");
        sendCodePresenter = new SendCodePresenter(this);
        sendCodePresenter.attachView(this);
        sendCodePresenter.initData();

        changePhonePresenter = new ChangePhonePresenter(this);
        changePhonePresenter.attachView(this);
        changePhonePresenter.initData();

        EditTextUtils.clearButtonListener(now_phone, now_phone_image);
        EditTextUtils.clearButtonListener(new_phone, new_phone_image);
    }

    @OnClick({R.id.black, R.id.getCode, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.getCode:
                // Spaces are removed before validation, so "123 4567 8901" counts as 11 characters
                // and passes, while anything shorter is rejected.
                String newPhone = new_phone.getText().toString().replaceAll(" ", "");
                if (newPhone == null || TextUtils.isEmpty(newPhone)) {
                    Toast.makeText(ChangePhoneActivity.this, "请输入新手机号码",
                            Toast.LENGTH_SHORT).show();
                } else {
                    if (newPhone.length() < 11) {
                        Toast.makeText(ChangePhoneActivity.this, "请输入正确的新手机号",
                                Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        sendCodePresenter.getChangeCode(MySharedPreferences.getToken(), "2",newPhone);
                        // The button stays disabled while the request is pending;
                        // onGetChangeCodeSuccess keeps it disabled and starts the countdown, while
                        // onError re-enables it if no countdown is running.
                        getCode.setEnabled(false);
                    }
                }
                break;
            case R.id.submit:
                // The checks stop at the first failure: old number present and at least 11
                // characters counted on the unstripped text, new number present, and code present.
                // The new number's length is checked only in the getCode branch.
                if (TextUtils.isEmpty(now_phone.getText().toString())) {
                    toast("请输入原手机号码");
                    return;
                }
                if (now_phone.getText().toString().length() < 11) {
                    Toast.makeText(ChangePhoneActivity.this, "请输入正确的原手机号",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(new_phone.getText().toString())) {
                    toast("请输入新手机号码");
                    return;
                }
                if (TextUtils.isEmpty(phoneCode.getText().toString())) {
                    toast("请输入验证码");
                    return;
                }
                // Both numbers are sent with spaces removed and the code is trimmed; the token is
                // read from MySharedPreferences at the moment of the call.
                changePhonePresenter.changePhone(MySharedPreferences.getToken(),"2", now_phone.getText().toString().replaceAll(" ", ""), new_phone.getText().toString().replaceAll(" ", ""),phoneCode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onGetChangeCodeSuccess() {
        codeCounting = true;
        timer.start();
        getCode.setEnabled(false);
    }

    @Override
    public void onCheckForgetCodeSuccess() {

    }

    @Override
    public void onCodeSuccess() {

    }

    @Override
    public void onChangePhoneSuccess() {
        toast("更换成功");
        // Preferences are cleared and the activities AppManager tracks are removed before the
        // login screen is started; this activity then finishes itself.
        MySharedPreferences.clear();
        AppManager.getInstance().removeAllActivity();
        GlobalUtil.startActivity(ChangePhoneActivity.this, LoginActivity.class);
        finish();
    }

    @Override
    public void onError(String message) {
        // A failure outside the countdown re-enables the code button so the user can retry; no
        // message is shown.
        if (!codeCounting) {
            getCode.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before teardown, so no later tick or finish callback updates
        // the label.
        timer.cancel();
        super.onDestroy();
    }
}
