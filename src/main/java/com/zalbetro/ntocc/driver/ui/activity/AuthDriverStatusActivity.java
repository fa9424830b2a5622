/*
 * Shows the driver's certification review state and sends the user on to the detail screen or to
 * the resubmission screen. Setup registers with EventBus, builds the presenter, attaches this view
 * and calls initData. Every onResume fetches the details again. The result arrives in
 * onGetDriverSuccess, which turns logStatus into a label, a background colour, an action text and
 * which rows are shown. A bus event with code 10011 and payload 1 triggers another fetch after 500
 * ms.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthDriverDetail;
import com.zalbetro.ntocc.driver.service.contract.EventCallBack;
import com.zalbetro.ntocc.driver.service.contract2.AutoAuthDriverDetailContract;
import com.zalbetro.ntocc.driver.service.presenter.EventBusJsonTools;
import com.zalbetro.ntocc.driver.service.presenter2.AutoAuthDriverDetailPresenter;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuthDriverStatusActivity extends BaseMvpActivity implements AutoAuthDriverDetailContract.View, EventCallBack {
    /**
     * Stays null until initEventAndData runs; getData dereferences it, so setup must come before
     * the first onResume.
     */
    private AutoAuthDriverDetailPresenter autoAuthDriverDetailPresenter = null;

    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.driverStatus)
    TextView driverStatus;
    @BindView(R.id.driverDetail)
    TextView driverDetail;
    @BindView(R.id.driverSubmitTime)
    TextView driverSubmitTime;
    @BindView(R.id.driverCheckTime)
    TextView driverCheckTime;
    @BindView(R.id.driverFailReason)
    TextView driverFailReason;
    @BindView(R.id.llAll)
    LinearLayout llAll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_driver_status;
    }

    @Override
    protected void initEventAndData() {
        // Registration is paired with the unregister call in onDestroy; events reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
        title.setText("司机认证");

        autoAuthDriverDetailPresenter = new AutoAuthDriverDetailPresenter(this);
        autoAuthDriverDetailPresenter.attachView(this);

        autoAuthDriverDetailPresenter.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // Sends the token from shared preferences with every request, so the fetch runs again on
        // each return to this screen.
        autoAuthDriverDetailPresenter.getAutoAuthDriverDetail("2", MySharedPreferences.getToken());
    }

    @OnClick({R.id.black, R.id.llAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                this.finish();
                break;
            case R.id.llAll:
                // The route depends on the text shown, not on the status itself. Statuses 10 and 2
                // set "查看认证" and open the detail screen. Any other text opens AuthDriverActivity
                // with the flag SPAutoAuthDriverRe=1; that covers "重新认证", "提交认证" and whatever the
                // layout shows before data arrives.
                if (driverDetail.getText().toString().equals("查看认证")) {
                    GlobalUtil.startActivity(this, AuthDriverDetailActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("SPAutoAuthDriverRe", 1);
                    GlobalUtil.startActivity(this, AuthDriverActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Errors are ignored, so the views keep whatever values they already had.
     */
    @Override
    public void onError(String message) {

    }

    @Override
    public void onGetDriverSuccess(AutoAuthDriverDetail autoAuthDriverDetail) {

        // The submit time, review time and reason texts are written before the status is checked;
        // appending "" turns each value into a string for DateUtil.timeDate.
        driverSubmitTime.setText("提交时间：" + DateUtil.timeDate(autoAuthDriverDetail.getSubmitTime() + ""));
        driverCheckTime.setText("审核时间：" + DateUtil.timeDate(autoAuthDriverDetail.getReviewTime() + ""));
        driverFailReason.setText("驳回原因：" + autoAuthDriverDetail.getReason() + "");
        // Example: with logStatus 11 the label is red, the action reads "重新认证", and both the
        // review time and the reason are shown, so a tap on llAll opens AuthDriverActivity. A code
        // other than 10, 11, 2, 1 or 21 changes only the three texts above.
        if (autoAuthDriverDetail.getLogStatus() == 10) {
            driverStatus.setText("审核通过");
            driverStatus.setBackground(getResources().getDrawable(R.drawable.btn_green_r3));
            driverDetail.setText("查看认证");
            driverCheckTime.setVisibility(View.VISIBLE);
            driverFailReason.setVisibility(View.GONE);
        } else if (autoAuthDriverDetail.getLogStatus() == 11) {
            driverStatus.setText("审核未通过");
            driverStatus.setBackground(getResources().getDrawable(R.drawable.btn_red_r3));
            driverDetail.setText("重新认证");
            driverCheckTime.setVisibility(View.VISIBLE);
            driverFailReason.setVisibility(View.VISIBLE);
        } else if (autoAuthDriverDetail.getLogStatus() == 2) {
            driverStatus.setText("审核中");
            driverStatus.setBackground(getResources().getDrawable(R.drawable.btn_orange_r3));
            driverDetail.setText("查看认证");
            driverCheckTime.setVisibility(View.GONE);
            driverFailReason.setVisibility(View.GONE);
        } else if (autoAuthDriverDetail.getLogStatus() == 1) {
            driverStatus.setText("未认证");
            driverStatus.setBackground(getResources().getDrawable(R.drawable.btn_red_r3));
            driverDetail.setText("提交认证");
            // Status 1 overwrites the submit time written above, since nothing has been submitted
            // yet.
            driverSubmitTime.setText("未认证");
            driverCheckTime.setVisibility(View.GONE);
            driverFailReason.setVisibility(View.GONE);
        } else if (autoAuthDriverDetail.getLogStatus() == 21) {
            driverStatus.setText("已过期");
            driverStatus.setBackground(getResources().getDrawable(R.drawable.btn_red_r3));
            driverDetail.setText("重新认证");
            driverCheckTime.setVisibility(View.GONE);
            driverFailReason.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops bus events from reaching this instance after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    //订阅方法
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        String s = event.getMsg();
        // Hands the raw message text and this activity, as the callback, to EventBusJsonTools.
        new EventBusJsonTools().setEventData(this, s);
    }

    @Override
    public void eventData(int message, String s) {
        switch (message) {
            case 10011:
                // Integer.parseInt throws NumberFormatException when the payload is not integer
                // text.
                if (Integer.parseInt(s) == 1) {
                    Handler handler = new Handler();
                    // Waits 500 ms before fetching again.
                    handler.postDelayed(() -> getData(), 500);
                }
                break;
        }
    }
}
