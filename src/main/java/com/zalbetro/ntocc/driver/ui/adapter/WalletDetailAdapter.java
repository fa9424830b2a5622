/*
 * Fills each wallet ledger row with its time, a title chosen by direction and charge type, a
 * signed amount and a frozen marker. Direction 1 rows show a plus sign in theme blue; any other
 * direction shows a minus sign in red.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.FlowList;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.Util;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class WalletDetailAdapter extends HelperRecyclerViewAdapter<FlowList.ListBean> {

    /**
     * The item layout must contain every view id that HelperBindData sets.
     */
    public WalletDetailAdapter(Context context){
        //传入context、item布局
        super(context, R.layout.adapter_wallet_detail_item );
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, FlowList.ListBean item) {
        // flowTime is turned into a string before DateUtil.timedate1 formats it.
        holder.setText(R.id.detailTime, DateUtil.timedate1("" + item.getFlowTime()));
        // Charge types 2 and 6 share a title; an unlisted type (e.g. 8) leaves detailTitle unset
        // during this bind.
        if (item.getDirection() ==1){
            //入账
            if (item.getChargeType() == 1){
                //钱包充值
                holder.setText(R.id.detailTitle, "账号充值");
            }else if (item.getChargeType() == 2 || item.getChargeType() ==6){
                //借款
                holder.setText(R.id.detailTitle, "账号借款");
            }else if (item.getChargeType() == 3){
                //解冻
                holder.setText(R.id.detailTitle, "账号解冻");
            }else if (item.getChargeType() == 4){
                //运单成交
                holder.setText(R.id.detailTitle, "运单成交");
            }else if (item.getChargeType() == 5){
                //其他收入
                holder.setText(R.id.detailTitle, "其他收入");
            }else if (item.getChargeType() == 7){
                //用户转入
                holder.setText(R.id.detailTitle, "用户转入");
            }
            holder.setText(R.id.detailFee, "+" + Util.toDouble00(Double.parseDouble("" + item.getAmt()) / 100));
            holder.setTextColorRes(R.id.detailFee,R.color.theme_blue);
        }else {
            //出账
            if (item.getChargeType() == 1){
                //提现
                holder.setText(R.id.detailTitle, "账号提现");
            }else if (item.getChargeType() == 2 || item.getChargeType() == 6){
                //借款
                holder.setText(R.id.detailTitle, "账号还款");
            }else if (item.getChargeType() == 3){
                //冻结
                holder.setText(R.id.detailTitle, "账号冻结");
            }else if (item.getChargeType() == 4){
                //运单成交
                holder.setText(R.id.detailTitle, "运单成交");
            }else if (item.getChargeType() == 5){
                //其他收入
                holder.setText(R.id.detailTitle, "其他收入");
            }else if (item.getChargeType() == 7){
                //用户转出
                holder.setText(R.id.detailTitle, "用户转出");
            }
            // Uses the same scaling as incoming rows; the sign shown comes from direction alone.
            holder.setText(R.id.detailFee, "-" + Util.toDouble00(Double.parseDouble("" + item.getAmt()) / 100));
            holder.setTextColorRes(R.id.detailFee,R.color.text_red_1);
        }
        //0-非冻结；1-冻结
        if (item.getIsFreeze() == 1){
            holder.setVisible(R.id.isFreeze,true);
        }else {
            holder.setVisible(R.id.isFreeze,false);
        }
    }
}
