/*
 * Two-step account deletion screen. next swaps the notice panel for the code form. getCode asks
 * for a deletion code for the stored phone number and starts a 60-second resend lock. submit sends
 * the entered code with the stored token. On success, saved preferences are cleared, tracked
 * activities are closed and the login screen opens.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.contract2.LogOffContract;
import com.zalbetro.ntocc.driver.service.contract2.SendLogOffCodeContract;
import com.zalbetro.ntocc.driver.service.presenter2.LogOffPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.SendLogOffCodePresenter;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

public class LoginOffActivity extends BaseMvpActivity implements LogOffContract.View, SendLogOffCodeContract.View {
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.submit)
  Button submit;
  @BindView(R.id.next)
  Button next;
  @BindView(R.id.llBeforeLoginOff)
  LinearLayout llBeforeLoginOff;
  @BindView(R.id.phone)
  TextView phone;
  @BindView(R.id.phoneCode)
  EditText phoneCode;
  @BindView(R.id.getCode)
  TextView getCode;
  @BindView(R.id.llLoginOff)
  LinearLayout llLoginOff;
  /**
   * Created and attached in initEventAndData, so both are null until that has run.
   */
  LogOffPresenter logOffPresenter = null;
  SendLogOffCodePresenter sendLogOffCodePresenter = null;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_login_off;
  }

  @Override
  protected void initEventAndData() {
    title.setText("注销账户");
    logOffPresenter = new LogOffPresenter(this);
    logOffPresenter.attachView(this);
    logOffPresenter.initData();

    sendLogOffCodePresenter = new SendLogOffCodePresenter(this);
    sendLogOffCodePresenter.attachView(this);
    sendLogOffCodePresenter.initData();
    // Shows the stored phone number; the code request also sends that stored number.
    phone.setText(MySharedPreferences.getCellPhone());
  }


  @OnClick({R.id.black, R.id.getCode, R.id.next, R.id.submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.black:
        finish();
        break;
      case R.id.getCode:
        // The countdown starts and the button is disabled before the request, so the lock holds
        // whether or not the code is sent.
        timer.start();
        getCode.setEnabled(false);
        sendLogOffCodePresenter.getLogOffCode(MySharedPreferences.getToken(), "2", MySharedPreferences.getCellPhone());
        break;
      case R.id.next:
        // Only switches panels; no request is made at this step.
        llBeforeLoginOff.setVisibility(View.GONE);
        llLoginOff.setVisibility(View.VISIBLE);
        break;
      case R.id.submit:
        String code = phoneCode.getText().toString().trim();
        // Input is trimmed first, so a code of only spaces counts as empty and is not sent.
        if (TextUtils.isEmpty(code)) {
          Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
          return;
        }
        logOffPresenter.logOff(MySharedPreferences.getToken(), "2", code);
        break;
    }
  }

  /**
   * 60000 ms total with 1000 ms ticks; 12999 ms left shows "12s后可重发". Both callbacks swallow any
   * exception from the view.
   */
  private CountDownTimer timer = new CountDownTimer(60000, 1000) {
    @Override
    public void onTick(long millisUntilFinished) {
      try {
        getCode.setText(millisUntilFinished / 1000 + "s后可重发");
      } catch (Exception e) {
      }
    }

    @Override
    public void onFinish() {
      try {
        getCode.setEnabled(true);
        getCode.setText("获取验证码");
      } catch (Exception e) {
      }
    }
  };

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // cancel stops further ticks, and onFinish is then called directly to reset the button.
    timer.cancel();
    timer.onFinish();
  }

  @Override
  public void onLogOffSuccess() {
    // Preferences are cleared before the activity stack is emptied and the login screen opens, so
    // the new screen starts with no saved token or phone.
    MySharedPreferences.clear();
    AppManager.getInstance().removeAllActivity();
    GlobalUtil.startActivity(this, LoginActivity.class);
  }

  @Override
  public void onGetLogOffCodeSuccess() {

  }

  @Override
  public void onError(String message) {

  }
}
