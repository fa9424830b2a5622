/*
 * Shows waybills for a single choice: number, route and start time, with at most one row marked
 * selected.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrder;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class OrderChooseAdapter extends HelperRecyclerViewAdapter<TranslateOrder.ListBean> {


    /**
     * -1 means nothing is selected, since no row has that position.
     */
    private int selectPosition = -1;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinds every row so the old selection is cleared and the new one marked in the same
        // pass.
        notifyDataSetChanged();
    }

    public OrderChooseAdapter(Context context) {
        super(context, R.layout.adapter_order_choose_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, TranslateOrder.ListBean view) {
        holder.setText(R.id.orderNo,"运单编号  "+view.getOrderNumber());
        // Start and end are each city plus county with no separator, joined by a dash.
        holder.setText(R.id.orderWay,view.getStartCityName()+view.getStartCountyName()+"-"+view.getEndCityName()+view.getEndCountyName());
        holder.setText(R.id.orderTime, DateUtil.timedate1(view.getStartTime()+""));
        // The row is selected only when its position equals selectPosition; otherwise the selected
        // state left by a reused view is cleared.
        holder.itemView.setSelected(position == selectPosition);
    }
}
