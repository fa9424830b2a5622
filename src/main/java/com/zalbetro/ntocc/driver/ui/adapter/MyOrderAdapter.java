/*
 * Binds each waybill row: number, route, cargo, quantity with unit, earliest loading time, a
 * colored status label and one of three action bars. getStateText runs inside the setText call, so
 * besides returning the label it colors the status text and shows or hides the bottom bar. The
 * order status then chooses which of llA, llB or llC is visible. Every action button passes the
 * waybill and a numeric action code to the host's IButtonControl, which decides what to do.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbetro.ntocc.driver.CommonUtils;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrder;
import com.zalbetro.ntocc.driver.ui.widget.CopyButtonLibrary;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class MyOrderAdapter extends HelperRecyclerViewAdapter<TranslateOrder.ListBean> {

    private Context context;
    private IButtonControl iButtonControl;

    private String unit = "";
    private Integer weight = 0;

    public MyOrderAdapter(Context context, IButtonControl iButtonControl) {
        super(context, R.layout.adapter_bulk_order_item);
        this.context = context;
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void HelperBindData(final HelperRecyclerViewHolder helper, final int position, final TranslateOrder.ListBean waybill) {

        int waybillState = waybill.getOrderStatus();

        helper.setText(R.id.waybillNumber, waybill.getOrderNumber());
        helper.setText(R.id.startAddr, waybill.getStartCityName() + waybill.getStartCountyName());
        helper.setText(R.id.endAddr, waybill.getEndCityName() + waybill.getEndCountyName());
        helper.setText(R.id.cargoName, waybill.getCargoName());

        //运单载重
        if (waybill.getPriceUnit() == 1) {
            helper.setText(R.id.standardLoad, waybill.getTransportQty() + "箱");
        } else if (waybill.getPriceUnit() == 2) {
            helper.setText(R.id.standardLoad, waybill.getTransportQty() + "件");
        } else if (waybill.getPriceUnit() == 3) {
            helper.setText(R.id.standardLoad, waybill.getTransportQty() + "车");
        } else if (waybill.getPriceUnit() == 4) {
            helper.setText(R.id.standardLoad, (Double.parseDouble(waybill.getTransportQty()) / 1000) + "吨");
        } else if (waybill.getPriceUnit() == 5) {
            helper.setText(R.id.standardLoad, (Double.parseDouble(new Long(waybill.getTransportQty()) / (1000 * 1000) + "") / 1000) + "立方米");
        }

        // The start time is concatenated into a string before DateUtil.timeDate formats it.
        helper.setText(R.id.startTime, DateUtil.timeDate(waybill.getStartTime() + ""));  //最快上车时间

        //按钮事件
        helper.getView(R.id.cancelA).setOnClickListener(new ButtonListen(waybill, 12002));              //弃单
        helper.getView(R.id.cancelB).setOnClickListener(new ButtonListen(waybill, 12002));              //弃单
        helper.getView(R.id.mapB).setOnClickListener(new ButtonListen(waybill, 12003));                 //地图
        helper.getView(R.id.mapC).setOnClickListener(new ButtonListen(waybill, 12003));                 //地图
        helper.getView(R.id.editC).setOnClickListener(new ButtonListen(waybill, 12005));                //编辑受阻
        helper.getView(R.id.bulkReceive).setOnClickListener(new ButtonListen(waybill, 12001));
        helper.getView(R.id.bulkLoading).setOnClickListener(new ButtonListen(waybill, 12001));          //装货
        helper.getView(R.id.bulkComplete).setOnClickListener(new ButtonListen(waybill, 12001));          //运单完成

        //复制运单号
        helper.setOnClickListener(R.id.waybillNumber, v -> {
            String waybillNumber = waybill.getOrderNumber();
            new CopyButtonLibrary(context, waybillNumber).init();
        });

        // 运单状态 待接单=1,待装车=2,运输中=3,已到达=4,已完成=9,已关闭=99
        helper.setText(R.id.waybillState, getStateText(waybillState, (TextView) helper.getView(R.id.waybillState), (LinearLayout) helper.getView(R.id.llBottom)));

        // Status 1 shows llA, 2 shows llB and 3 shows llC. Statuses 4, 9, 99 and any unknown value
        // hide all three, matching getStateText hiding the bottom bar for them.
        if (waybillState == 1) {
            helper.setVisible(R.id.llA, true);
            helper.setVisible(R.id.llB, false);
            helper.setVisible(R.id.llC, false);
        } else if (waybillState == 2) {
            helper.setVisible(R.id.llA, false);
            helper.setVisible(R.id.llB, true);
            helper.setVisible(R.id.llC, false);
        } else if (waybillState == 3) {
            helper.setVisible(R.id.llA, false);
            helper.setVisible(R.id.llB, false);
            helper.setVisible(R.id.llC, true);
        } else {
            helper.setVisible(R.id.llA, false);
            helper.setVisible(R.id.llB, false);
            helper.setVisible(R.id.llC, false);
        }

    }

    /**
     * The bottom bar is hidden before the switch, so statuses without a case stay hidden; only 1,
     * 2 and 3 show it again. An unknown status returns an empty label and leaves the text color as
     * the recycled view had it.
     */
    private String getStateText(int waybillState, TextView textView, LinearLayout linearLayout) {
        String text = "";
        linearLayout.setVisibility(View.GONE);
        switch (waybillState) {             // 运单状态 待接单=1,待装车=2,运输中=3,已到达=4,已完成=9,已关闭=99
            case 1:
                text = "待接单";
                linearLayout.setVisibility(View.VISIBLE);
                // Colors come from CommonUtils.getResources rather than from the adapter's
                // context.
                textView.setTextColor(CommonUtils.getResources().getColor(R.color.text_red_1));
                break;
            case 2:
                text = "待装车";
                linearLayout.setVisibility(View.VISIBLE);
                textView.setTextColor(CommonUtils.getResources().getColor(R.color.text_yellow_1));
                break;
            case 3:
                text = "运输中";
                linearLayout.setVisibility(View.VISIBLE);
                textView.setTextColor(CommonUtils.getResources().getColor(R.color.theme_blue));
                break;
            case 4:
                text = "已到达";
                linearLayout.setVisibility(View.GONE);
                textView.setTextColor(CommonUtils.getResources().getColor(R.color.text_999));
                break;
            case 9:
                text = "已完成";
                linearLayout.setVisibility(View.GONE);
                textView.setTextColor(CommonUtils.getResources().getColor(R.color.text_999));
                break;
            case 99:
                text = "已关闭";
                linearLayout.setVisibility(View.GONE);
                textView.setTextColor(CommonUtils.getResources().getColor(R.color.text_999));
                break;
        }
        return text;
    }

    public interface IButtonControl {
        void getPosition(int position, TranslateOrder.ListBean waybill);
    }

    private class ButtonListen implements View.OnClickListener {

        int position;
        TranslateOrder.ListBean mWaybill;

        /**
         * The waybill comes first and the action code second, and the code is stored in the field
         * named position.
         */
        public ButtonListen(TranslateOrder.ListBean waybill, int position) {
            super();
            this.position = position;
            this.mWaybill = waybill;
        }

        @Override
        public void onClick(View v) {
            iButtonControl.getPosition(position, mWaybill);
        }

    }
}
