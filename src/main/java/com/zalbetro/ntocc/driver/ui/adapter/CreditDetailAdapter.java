/*
 * Binds credit score history rows. Each row shows a title chosen from the point type, the signed
 * point change scaled down by 100 with its background colour set by its sign, and the formatted
 * creation time.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.ScoreList;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.Util;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class CreditDetailAdapter extends HelperRecyclerViewAdapter<ScoreList.ListBean>{

    public CreditDetailAdapter(Context context) {
        super(context, R.layout.adapter_credit_detail_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, ScoreList.ListBean item) {
        // Types 1, 2 and 3 map to fixed labels; any other value, including 0, falls through to
        // "系统干预".
        if (item.getPointType() == 1){
            viewHolder.setText(R.id.detailTitle, "认证评分");
        } else if (item.getPointType() == 2){
            viewHolder.setText(R.id.detailTitle, "运单完成");
        } else if (item.getPointType() == 3){
            viewHolder.setText(R.id.detailTitle, "运单评价");
        } else {
            viewHolder.setText(R.id.detailTitle, "系统干预");
        }
        if (item.getPoint() >= 0) {
            viewHolder.setText(R.id.detailPoint, "+" + Util.toDoubleNo00(item.getPoint() / 100d));
            viewHolder.setBackgroundColorRes(R.id.detailPoint,R.color.theme_blue);
        } else {
            viewHolder.setText(R.id.detailPoint, "" + Util.toDoubleNo00(item.getPoint() / 100d));
            viewHolder.setBackgroundColorRes(R.id.detailPoint,R.color.text_red_1);
        }
        viewHolder.setText(R.id.detailTime, DateUtil.timedate1("" + item.getCreateTime()));
    }

}
