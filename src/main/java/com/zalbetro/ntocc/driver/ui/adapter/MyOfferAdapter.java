/*
 * Fills one row per price offer: offer and source numbers, route, quantity with its unit, plate,
 * freight amount, cargo, linked order, times and a status label. Tapping the source number or the
 * linked order number copies it through CopyButtonLibrary. The cancel button reports the row index
 * and bean to IButtonControl. Quantities and prices arrive as scaled integers and are divided here
 * before display. The match status selects which optional sections are shown, and those sections
 * are hidden first on every bind so recycled rows start from the same state.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.OfferOrder;
import com.zalbetro.ntocc.driver.ui.widget.CopyButtonLibrary;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.Util;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class MyOfferAdapter extends HelperRecyclerViewAdapter<OfferOrder.ListBean> {

    private Context context;
    private IButtonControl iButtonControl;

    public MyOfferAdapter(Context context,  IButtonControl iButtonControl) {
        super(context, R.layout.adapter_my_offer_item);
        this.context = context;
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void HelperBindData(final HelperRecyclerViewHolder helper, final int position, final OfferOrder.ListBean offer) {

        //状态
        final int matchStatus = offer.getMatchStatus();

        helper.setText(R.id.offerNo, offer.getMatchNumber());                      //报价单号
        helper.setText(R.id.productNo, offer.getPlanNumber());                  //货源单号
        // The copy listener reads the plan number from the bean bound to this row, so it copies
        // the value shown in this row.
        helper.setOnClickListener(R.id.productNo, v -> {
            String productNo = offer.getPlanNumber();
            new CopyButtonLibrary(context, productNo).init();
        });
        helper.setText(R.id.startAddr, offer.getStartCityName() + offer.getStartCountyName());                 //配载始发地
        helper.setText(R.id.endAddr,  offer.getEndCityName() + offer.getEndCountyName());                   //配载目的地

        //标准载重和单位
        if (offer.getPriceUnit() == 1) {
            helper.setText(R.id.transWeight, ""+offer.getQty());
            helper.setText(R.id.unit, "箱");
        } else if (offer.getPriceUnit() == 2) {
            helper.setText(R.id.transWeight, ""+offer.getQty());
            helper.setText(R.id.unit, "件");
        } else if (offer.getPriceUnit() == 3) {
            helper.setText(R.id.transWeight, ""+offer.getQty());
            helper.setText(R.id.unit, "车");
        } else if (offer.getPriceUnit() == 4) {
            helper.setText(R.id.transWeight, ""+Double.parseDouble(offer.getQty()+"")/1000);
            helper.setText(R.id.unit, "吨");
        } else if (offer.getPriceUnit() == 5) {
            helper.setText(R.id.transWeight, ""+Double.parseDouble(new Long(offer.getQty()) / (1000 * 1000) + "")/1000);
            helper.setText(R.id.unit, "立方米");
        }

        helper.setText(R.id.carNo, offer.getPlateNumber());                        //车头车牌
        if (offer.getPriceType() == 1 || offer.getPriceType() == 2) {
            helper.setText(R.id.transFee, "" + Util.toDoubleNo00(Double.parseDouble(offer.getPrice() + "") / 100));        //运费（元）=运价
        } else {
            helper.setText(R.id.transFee, "" + Util.toDoubleNo00(Double.parseDouble(offer.getDownPrice() + "") / 100));    //运费（元）=下浮价
        }

        helper.setText(R.id.productName, offer.getCargoName());                //货物名称
        helper.setText(R.id.aboutOrder, offer.getRelationOrderNumber());        //关联订单
        // With no linked order the listener is removed, otherwise a recycled view could still copy
        // the number of an earlier row.
        if(offer.getRelationOrderNumber() != null){
            helper.setOnClickListener(R.id.aboutOrder, v -> {
                String aboutOrder = offer.getRelationOrderNumber();
                new CopyButtonLibrary(context, aboutOrder).init();
            });
        } else {
            helper.getView(R.id.aboutOrder).setOnClickListener(null);
        }
        // Both timestamps are concatenated into strings before DateUtil.timeDate formats them.
        helper.setText(R.id.offerTime, DateUtil.timeDate(offer.getMatchTime() + ""));               //报价时间
        helper.setText(R.id.submitTime, DateUtil.timeDate(offer.getReplyTime() + ""));               //被确认时间
        helper.setText(R.id.refuseReason, offer.getReason());      //拒绝理由
        // Here the first getPosition argument is the adapter position captured at bind time, not
        // an action code.
        helper.getView(R.id.cancelOffer).setOnClickListener(new ButtonListen(position, offer));

        //报价单状态 1--待确认; 2--已确认; 11--已拒绝; 99--已取消; 其他--已过期
        helper.getView(R.id.llAboutOrder).setVisibility(View.GONE);
        helper.getView(R.id.llSubmitTime).setVisibility(View.GONE);
        helper.getView(R.id.llRefuseReason).setVisibility(View.GONE);
        helper.getView(R.id.cancelOffer).setVisibility(View.GONE);

        if (matchStatus == 1) {                               //待确认
            helper.setText(R.id.offerStatus, "待确认");
            // Colors are resolved through the base adapter's mContext rather than the context
            // field.
            helper.setTextColor(R.id.offerStatus, mContext.getResources().getColor(R.color.text_yellow_1));
            helper.getView(R.id.cancelOffer).setVisibility(View.VISIBLE);
        } else if (matchStatus == 2) {                          //已确认
            helper.setText(R.id.offerStatus, "已确认");
            helper.setTextColor(R.id.offerStatus, mContext.getResources().getColor(R.color.theme_blue));
            helper.getView(R.id.llAboutOrder).setVisibility(View.VISIBLE);
            helper.getView(R.id.llSubmitTime).setVisibility(View.VISIBLE);
        } else if(matchStatus == 11){                           //已拒绝
            helper.setText(R.id.offerStatus, "已拒绝");
            helper.setTextColor(R.id.offerStatus,mContext.getResources().getColor(R.color.text_red_1));// 已拒绝 text_red_1;
            helper.getView(R.id.llRefuseReason).setVisibility(View.VISIBLE);
        } else if(matchStatus == 99){                           //已取消
            helper.setText(R.id.offerStatus, "已取消");
            helper.setTextColor(R.id.offerStatus,mContext.getResources().getColor(R.color.text_red_1));
        } else { //已过期
            helper.setText(R.id.offerStatus, "已过期");
            helper.setTextColor(R.id.offerStatus, mContext.getResources().getColor(R.color.text_red_1));
        }

    }

    public interface IButtonControl {
        void getPosition(int position, OfferOrder.ListBean offer);
    }

    private class ButtonListen implements View.OnClickListener {

        int position;
        OfferOrder.ListBean mOffer;

        public ButtonListen(int position, OfferOrder.ListBean offer) {
            super();
            this.position = position;
            this.mOffer = offer;
        }

        @Override
        public void onClick(View v) {
            iButtonControl.getPosition(position, mOffer);
        }

    }
}
