/*
 * Shows the review state of three certification sections (driver, vehicle, business) and routes
 * each section's button to either a view screen or an edit screen. initEventAndData creates the
 * presenter and registers with EventBus, and onResume asks the presenter for the details using the
 * stored token. The presenter answers through onGetAuthAllDetailSuccess, which fills each section
 * from its status code. The button text written there is later read back by onViewClicked to
 * choose the target screen, so both methods must use the same literal "查看认证". An EventBus message
 * with task id 10011 and value 1 triggers a delayed reload.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean2.AuthDetail;
import com.zalbetro.ntocc.driver.service.contract.EventCallBack;
import com.zalbetro.ntocc.driver.service.contract2.AuthAllDetailContract;
import com.zalbetro.ntocc.driver.service.presenter.EventBusJsonTools;
import com.zalbetro.ntocc.driver.service.presenter2.AuthAllDetailPresenter;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves both as the presenter's view (AuthAllDetailContract.View) and as the receiver of parsed
 * EventBus payloads (EventCallBack), so the same instance is handed to the presenter and to
 * EventBusJsonTools.
 */
public class AuthArchiveResultActivity extends BaseMvpActivity implements AuthAllDetailContract.View, EventCallBack {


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
    @BindView(R.id.carStatus)
    TextView carStatus;
    @BindView(R.id.carDetail)
    TextView carDetail;
    @BindView(R.id.carSubmitTime)
    TextView carSubmitTime;
    @BindView(R.id.carCheckTime)
    TextView carCheckTime;
    @BindView(R.id.carFailReason)
    TextView carFailReason;
    @BindView(R.id.serviceStatus)
    TextView serviceStatus;
    @BindView(R.id.serviceDetail)
    TextView serviceDetail;
    @BindView(R.id.serviceSubmitTime)
    TextView serviceSubmitTime;
    @BindView(R.id.serviceCheckTime)
    TextView serviceCheckTime;
    @BindView(R.id.serviceFailReason)
    TextView serviceFailReason;


    /**
     * Stays null until initEventAndData runs, so getData must not be reached before that or it
     * throws NullPointerException.
     */
    private AuthAllDetailPresenter authAllDetailPresenter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_archive_result;
    }

    @Override
    protected void initEventAndData() {
        // Paired with the unregister in onDestroy; registering the same instance twice makes
        // EventBus throw, so this must run only once per activity.
        EventBus.getDefault().register(this);
        title.setText("认证中心");
        authAllDetailPresenter = new AuthAllDetailPresenter(this);
        authAllDetailPresenter.attachView(this);
        authAllDetailPresenter.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, which includes the first showing and each return from a screen
        // opened by onViewClicked.
        getData();
    }

    private void getData() {
        // The literal "2" and the token from MySharedPreferences are passed through unchanged; the
        // section views are only filled once onGetAuthAllDetailSuccess is called.
        authAllDetailPresenter.getAuthAllDetail("2", MySharedPreferences.getToken());
    }

    /**
     * Left empty, so a failed load keeps whatever the screen last showed, including the layout's
     * initial texts.
     */
    @Override
    public void onError(String msg) {

    }

    /**
     * The target screen depends on the button's current text, not on the status code: "查看认证" opens
     * AuthArchiveCheckActivity under key "SPAuthArchiveCheck", and any other text opens
     * AuthArchiveEditActivity under key "SPAuthArchive". The int value picks the section: driver
     * 1, car 2, service 3. Example: vehicle status 11 sets carDetail to "重新认证", so a tap sends
     * SPAuthArchive=2 to the edit screen.
     */
    @OnClick({R.id.black, R.id.driverDetail, R.id.carDetail, R.id.serviceDetail})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.driverDetail:
                // Until the first successful load the text comes from the layout, so a tap before
                // then is routed by that text.
                if (!driverDetail.getText().toString().equals("查看认证")){
                    Bundle bundle = new Bundle();
                    bundle.putInt("SPAuthArchive",1);
                    GlobalUtil.startActivity(this, AuthArchiveEditActivity.class,bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("SPAuthArchiveCheck",1);
                    GlobalUtil.startActivity(this, AuthArchiveCheckActivity.class, bundle);
                }
                break;
            case R.id.carDetail:
                // Same rule as the driver case, with section value 2.
                if (!carDetail.getText().toString().equals("查看认证")){
                    Bundle bundle = new Bundle();
                    bundle.putInt("SPAuthArchive",2);
                    GlobalUtil.startActivity(this, AuthArchiveEditActivity.class,bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("SPAuthArchiveCheck",2);
                    GlobalUtil.startActivity(this, AuthArchiveCheckActivity.class, bundle);
                }
                break;
            case R.id.serviceDetail:
                // Same rule again, with section value 3.
                if (!serviceDetail.getText().toString().equals("查看认证")){
                    Bundle bundle = new Bundle();
                    bundle.putInt("SPAuthArchive",3);
                    GlobalUtil.startActivity(this, AuthArchiveEditActivity.class,bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("SPAuthArchiveCheck",3);
                    GlobalUtil.startActivity(this, AuthArchiveCheckActivity.class, bundle);
                }
                break;
        }

    }

    @Override
    public void onGetAuthAllDetailSuccess(AuthDetail data) {

        // Times and reasons are written for all three sections before any status check. The + ""
        // turns each value into a String for DateUtil.timeDate. Views hidden further down still
        // hold these texts.
        driverSubmitTime.setText("提交时间：" + DateUtil.timeDate(data.getDriverSubmitTime() + ""));
        driverCheckTime.setText("审核时间：" + DateUtil.timeDate(data.getDriverReviewTime() + ""));
        driverFailReason.setText("驳回原因：" + data.getDriverDescription());

        carSubmitTime.setText("提交时间：" + DateUtil.timeDate(data.getVehicleSubmitTime() + ""));
        carCheckTime.setText("审核时间：" + DateUtil.timeDate(data.getVehicleReviewTime() + ""));
        carFailReason.setText("驳回原因：" + data.getVehicleDescription());

        serviceSubmitTime.setText("提交时间：" + DateUtil.timeDate(data.getBizSubmitTime() + ""));
        serviceCheckTime.setText("审核时间：" + DateUtil.timeDate(data.getBizReviewTime() + ""));
        serviceFailReason.setText("驳回原因：" + data.getBizDescription());

        // Each of the codes 10, 11, 2, 1 and 21 sets the badge text, the badge colour, the button
        // text, and the visibility of check time and fail reason. Only 11 shows the fail reason,
        // and only 10 and 11 show the check time. Any other code leaves the section's badge,
        // button and visibility as the previous load or the layout left them.
        if (data.getDriverStatus() == 10) {
            driverStatus.setText("审核通过");
            driverStatus.setBackground(getResources().getDrawable(R.drawable.btn_green_r3));
            driverDetail.setText("查看认证");
            driverCheckTime.setVisibility(View.VISIBLE);
            driverFailReason.setVisibility(View.GONE);
        } else if (data.getDriverStatus() == 11) {
            driverStatus.setText("审核未通过");
            driverStatus.setBackground(getResources().getDrawable(R.drawable.btn_red_r3));
            driverDetail.setText("重新认证");
            driverCheckTime.setVisibility(View.VISIBLE);
            driverFailReason.setVisibility(View.VISIBLE);
        } else if (data.getDriverStatus() == 2) {
            driverStatus.setText("审核中");
            driverStatus.setBackground(getResources().getDrawable(R.drawable.btn_orange_r3));
            driverDetail.setText("查看认证");
            driverCheckTime.setVisibility(View.GONE);
            driverFailReason.setVisibility(View.GONE);
        } else if (data.getDriverStatus() == 1) {
            driverStatus.setText("未认证");
            driverStatus.setBackground(getResources().getDrawable(R.drawable.btn_red_r3));
            driverDetail.setText("提交认证");
            // Runs after the submit-time line above, so for status 1 it replaces the formatted
            // time.
            driverSubmitTime.setText("未认证");
            driverCheckTime.setVisibility(View.GONE);
            driverFailReason.setVisibility(View.GONE);
        } else if (data.getDriverStatus() == 21) {
            driverStatus.setText("已过期");
            driverStatus.setBackground(getResources().getDrawable(R.drawable.btn_red_r3));
            driverDetail.setText("重新认证");
            driverCheckTime.setVisibility(View.GONE);
            driverFailReason.setVisibility(View.GONE);
        }

        // Same mapping as the driver block, applied to the vehicle status and the car views.
        if (data.getVehicleStatus() == 10) {
            carStatus.setText("审核通过");
            carStatus.setBackground(getResources().getDrawable(R.drawable.btn_green_r3));
            carDetail.setText("查看认证");
            carCheckTime.setVisibility(View.VISIBLE);
            carFailReason.setVisibility(View.GONE);
        } else if (data.getVehicleStatus() == 11) {
            carStatus.setText("审核未通过");
            carStatus.setBackground(getResources().getDrawable(R.drawable.btn_red_r3));
            carDetail.setText("重新认证");
            carCheckTime.setVisibility(View.VISIBLE);
            carFailReason.setVisibility(View.VISIBLE);
        } else if (data.getVehicleStatus() == 2) {
            carStatus.setText("审核中");
            carStatus.setBackground(getResources().getDrawable(R.drawable.btn_orange_r3));
            carDetail.setText("查看认证");
            carCheckTime.setVisibility(View.GONE);
            carFailReason.setVisibility(View.GONE);
        } else if (data.getVehicleStatus() == 1) {
            carStatus.setText("未认证");
            carStatus.setBackground(getResources().getDrawable(R.drawable.btn_red_r3));
            carDetail.setText("提交认证");
            // Overrides the vehicle submit time set earlier, as in the driver case.
            carSubmitTime.setText("未认证");
            carCheckTime.setVisibility(View.GONE);
            carFailReason.setVisibility(View.GONE);
        } else if (data.getVehicleStatus() == 21) {
            carStatus.setText("已过期");
            carStatus.setBackground(getResources().getDrawable(R.drawable.btn_red_r3));
            carDetail.setText("重新认证");
            carCheckTime.setVisibility(View.GONE);
            carFailReason.setVisibility(View.GONE);
        }

        // Same mapping again, applied to the business status and the service views.
        if (data.getBizStatus() == 10) {
            serviceStatus.setText("审核通过");
            serviceStatus.setBackground(getResources().getDrawable(R.drawable.btn_green_r3));
            serviceDetail.setText("查看认证");
            serviceCheckTime.setVisibility(View.VISIBLE);
            serviceFailReason.setVisibility(View.GONE);
        } else if (data.getBizStatus() == 11) {
            serviceStatus.setText("审核未通过");
            serviceStatus.setBackground(getResources().getDrawable(R.drawable.btn_red_r3));
            serviceDetail.setText("重新认证");
            serviceCheckTime.setVisibility(View.VISIBLE);
            serviceFailReason.setVisibility(View.VISIBLE);
        } else if (data.getBizStatus() == 2) {
            serviceStatus.setText("审核中");
            serviceStatus.setBackground(getResources().getDrawable(R.drawable.btn_orange_r3));
            serviceDetail.setText("查看认证");
            serviceCheckTime.setVisibility(View.GONE);
            serviceFailReason.setVisibility(View.GONE);
        } else if (data.getBizStatus() == 1) {
            serviceStatus.setText("未认证");
            serviceStatus.setBackground(getResources().getDrawable(R.drawable.btn_red_r3));
            serviceDetail.setText("提交认证");
            // Overrides the service submit time set earlier, as in the other two sections.
            serviceSubmitTime.setText("未认证");
            serviceCheckTime.setVisibility(View.GONE);
            serviceFailReason.setVisibility(View.GONE);
        } else if (data.getBizStatus() == 21) {
            serviceStatus.setText("已过期");
            serviceStatus.setBackground(getResources().getDrawable(R.drawable.btn_red_r3));
            serviceDetail.setText("重新认证");
            serviceCheckTime.setVisibility(View.GONE);
            serviceFailReason.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initEventAndData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no threadMode in the annotation, EventBus calls this on the thread that posted the
     * event. The raw message is given to EventBusJsonTools with this activity as the
     * EventCallBack, for eventData.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        String str = messageEvent.getMsg();
        EventBusJsonTools eventBusJsonTools = new EventBusJsonTools();
        eventBusJsonTools.setEventData(this, str);
    }

    @Override
    public void eventData(int taskId, String msg) {
        // Only task 10011 is acted on; any other id is ignored.
        if (taskId == 10011) {
            // parseInt throws NumberFormatException for a null or non-numeric msg. With msg "1"
            // the reload is scheduled, and with "0" nothing happens.
            if (Integer.parseInt(msg) == 1) {
                // new Handler() binds to the calling thread's Looper, so this thread needs one,
                // and getData runs on that thread 500 ms later.
                new Handler().postDelayed(() -> getData(), 500);
            }
        }
    }


}
