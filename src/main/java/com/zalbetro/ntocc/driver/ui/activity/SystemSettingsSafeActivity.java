/*
 * Shows the account and security screen. Setup sets the title and displays the stored login phone
 * number after passing it through ThirdActivity.hideMiddleDigits. The click handler finishes on
 * the black id, or otherwise opens ChangePhoneActivity, ChangePasswordActivity, LoginOffActivity
 * or ThirdActivity according to the clicked id.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

public class SystemSettingsSafeActivity extends BaseMvpActivity {

    @BindView(R.id.phone)
    TextView phone;

    @BindView(R.id.title)
    TextView title;

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this instance.
     */
    public static SystemSettingsSafeActivity instance = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_set_safe;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void initEventAndData() {
        title.setText("账户与安全");
        // The phone number is read from MySharedPreferences once, when the screen is set up, and
        // is masked before display.
        phone.setText(ThirdActivity.hideMiddleDigits(MySharedPreferences.getLoginPhone()));


    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @OnClick({R.id.black, R.id.set_change_phone,
            R.id.set_changePassword, R.id.set_log_off, R.id.set_third})
    public void onClickMethod(View v) {
        // Each id listed in @OnClick maps to one branch, and any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.set_change_phone:
                GlobalUtil.startActivity(this, ChangePhoneActivity.class);
                break;
            case R.id.set_changePassword:
                GlobalUtil.startActivity(this, ChangePasswordActivity.class);
                break;
            case R.id.set_log_off:
                GlobalUtil.startActivity(this, LoginOffActivity.class);
                break;
            case R.id.set_third:
                GlobalUtil.startActivity(this, ThirdActivity.class);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the static reference alone if a newer instance has already replaced it.
        if (instance == this) {
            instance = null;
        }
    }


}
