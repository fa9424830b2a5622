/*
 * Shows the details of one fund flow record. initEventAndData reads the flow number from the
 * launching intent and closes the screen if it is absent. Otherwise it asks FlowDetailPresenter
 * for that record, using the token from MySharedPreferences. The result arrives in
 * onGetFlowDetailSuccess, which fills the bound text views. There, direction and charge type
 * together pick the badge character, its background and the type label, and the amount is shown
 * with a sign after being divided by 100.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.FlowDetail;
import com.zalbetro.ntocc.driver.service.contract2.FlowDetailContract;
import com.zalbetro.ntocc.driver.service.presenter2.FlowDetailPresenter;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.Util;

/**
 * 资金明细详情
 */
public class FlowDetailActivity extends BaseMvpActivity implements FlowDetailContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.orderType)
    TextView orderType;
    @BindView(R.id.orderMoney)
    TextView orderMoney;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.orderTime)
    TextView orderTime;
    @BindView(R.id.orderDesc)
    TextView orderDesc;

    /**
     * Stays null when the screen finishes early because no flow number was passed.
     */
    private FlowDetailPresenter flowDetailPresenter = null;
    private String number = null;

    @Override
    protected void initEventAndData() {
        title.setText("明细详情");

        // The key matches the one FlowListActivity puts in the bundle when a list item is tapped.
        number = getIntent().getStringExtra("Bundle_Flow_Number");
        // Without a number no request can be made, so the user is told and the activity finishes;
        // the return keeps the presenter from being built for a closing screen.
        if (number == null) {
            toast("获取数据错误!");
            finish();
            return;
        }

        // The presenter is attached and initialised before flowDetail is called with the token and
        // the flow number.
        flowDetailPresenter = new FlowDetailPresenter(this);
        flowDetailPresenter.attachView(this);
        flowDetailPresenter.initData();
        flowDetailPresenter.flowDetail(MySharedPreferences.getToken(), "2", number);
    }

    @OnClick(R.id.black)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_detail_detail;
    }

    /**
     * A failed request leaves the screen as the layout draws it; nothing is reset or retried.
     */
    @Override
    public void onError() {
    }

    @Override
    public void onGetFlowDetailSuccess(FlowDetail flowDetail) {
        // Direction 1 counts as money in and gets a "+" sign; every other direction value falls
        // into the outgoing branch with "-".
        if (flowDetail.getDirection() == 1) {
            // Charge types 2 and 6 share one label, and a charge type outside 1 to 7 matches no
            // branch, leaving header and orderType with the layout's own content.
            if (flowDetail.getChargeType() == 1) {
                header.setText("充");
                header.setBackground(getResources().getDrawable(R.drawable.cycle_deep_blue));
                orderType.setText("账号充值");
            } else if (flowDetail.getChargeType() == 2 ||
                    flowDetail.getChargeType() == 6) {
                header.setText("借");
                header.setBackground(getResources().getDrawable(R.drawable.cycle_blue));
                orderType.setText("账号借款");
            } else if (flowDetail.getChargeType() == 3) {
                header.setText("解");
                header.setBackground(getResources().getDrawable(R.drawable.cycle_blue));
                orderType.setText("账号解冻");
            } else if (flowDetail.getChargeType() == 4) {
                header.setText("运");
                header.setBackground(getResources().getDrawable(R.drawable.cycle_blue));
                orderType.setText("运单成交");
            } else if (flowDetail.getChargeType() == 5) {
                header.setText("其");
                header.setBackground(getResources().getDrawable(R.drawable.cycle_green));
                orderType.setText("其他收入");
            } else if (flowDetail.getChargeType() == 7) {
                header.setText("用");
                header.setBackground(getResources().getDrawable(R.drawable.cycle_green));
                orderType.setText("用户转入");
            }
            orderMoney.setText("+" + Util.toDouble00(Double.parseDouble("" + flowDetail.getAmt()) / 100.0));
        } else {
            // Same charge type codes as the incoming branch, with outgoing labels: withdrawal for
            // 1, repayment for 2 and 6, freeze for 3, other spending for 5 and transfer out for 7;
            // 4 keeps the waybill label.
            if (flowDetail.getChargeType() == 1) {
                header.setText("提");
                header.setBackground(getResources().getDrawable(R.drawable.cycle_orange));
                orderType.setText("账号提现");
            } else if (flowDetail.getChargeType() == 2 ||
                    flowDetail.getChargeType() == 6) {
                header.setText("还");
                header.setBackground(getResources().getDrawable(R.drawable.cycle_blue));
                orderType.setText("账号还款");
            } else if (flowDetail.getChargeType() == 3) {
                header.setText("冻");
                header.setBackground(getResources().getDrawable(R.drawable.cycle_blue));
                orderType.setText("账号冻结");
            } else if (flowDetail.getChargeType() == 4) {
                header.setText("运");
                header.setBackground(getResources().getDrawable(R.drawable.cycle_blue));
                orderType.setText("运单成交");
            } else if (flowDetail.getChargeType() == 5) {
                header.setText("其");
                header.setBackground(getResources().getDrawable(R.drawable.cycle_green));
                orderType.setText("其他消费");
            } else if (flowDetail.getChargeType() == 7) {
                header.setText("用");
                header.setBackground(getResources().getDrawable(R.drawable.cycle_green));
                orderType.setText("用户转出");
            }
            // Same conversion as above, so an amt of 500 is shown as "-" followed by the formatted
            // 5.0.
            orderMoney.setText("-" + Util.toDouble00(Double.parseDouble("" + flowDetail.getAmt()) / 100.0));
        }
        orderNo.setText(flowDetail.getFlowNumber());
        // flowTime is turned into a string and handed to DateUtil.timedate1 for display.
        orderTime.setText(DateUtil.timedate1("" + flowDetail.getFlowTime()));
        // A null or empty description keeps whatever the layout already shows in orderDesc.
        if (flowDetail.getDescription() != null && !flowDetail.getDescription().isEmpty()) {
            orderDesc.setText(flowDetail.getDescription());
        }
    }
}
