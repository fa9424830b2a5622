/*
 * Draws a vertical progress timeline. Each row shows a step's description and time, joined by
 * upper and lower connector lines. The first row is styled as the current step and the ends of the
 * line are trimmed.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.ProgressBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class ProgressAdapter extends HelperRecyclerViewAdapter<ProgressBean> {

    public ProgressAdapter(Context context) {
        super(context, R.layout.adapter_item_progress);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, ProgressBean bean) {
        holder.setText(R.id.progress_description, bean.getDesc());
        holder.setText(R.id.progress_time, bean.getTime());
        // The first row gets dark text and the blue dot, and its upper connector is hidden so the
        // line starts at it. Every other row gets grey text and the grey dot. Both branches set
        // every style because row views are reused.
        if (position == 0){
            holder.setTextColorRes(R.id.progress_description, R.color.text_333);
            holder.setTextColorRes(R.id.progress_time, R.color.text_333);
            holder.setBackgroundColorRes(R.id.progress_img, R.drawable.shape_point_blue);
            holder.getView(R.id.shuxian_up).setVisibility(View.INVISIBLE);
        }else{
            holder.setTextColorRes(R.id.progress_description, R.color.text_999);
            holder.setTextColorRes(R.id.progress_time, R.color.text_999);
            holder.setBackgroundColorRes(R.id.progress_img, R.drawable.shape_point_999);
            holder.getView(R.id.shuxian_up).setVisibility(View.VISIBLE);
        }
        // The lower connector is hidden only on the last row. For example, with three steps, row 2
        // hides it; with one step, row 0 hides both connectors.
        if (position == this.getList().size() -1){
            holder.getView(R.id.shuxian_down).setVisibility(View.INVISIBLE);
        }else{
            holder.getView(R.id.shuxian_down).setVisibility(View.VISIBLE);
        }

    }
}
