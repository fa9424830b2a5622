package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean.TimeAxis;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * Draws a timeline; steps that have a time are blue, the rest use indicatorColor.
 */
public class BulkTrajectoryAdapter extends HelperRecyclerViewAdapter<TimeAxis> {

    public BulkTrajectoryAdapter(Context context) {
        super(context, R.layout.adapter_item_trajectory);
    }

    // 1 if the previously bound item has a time; decides the color of the next item's left line
    private int hasTime=0;
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, TimeAxis item) {
        holder.setVisible(R.id.lineLeft, true);
        holder.setVisible(R.id.lineRight, true);
        holder.setText(R.id.trajectory_text, item.getDesc());
        // A non-empty time marks a reached step; otherwise the time slot shows "未" before the
        // description.
        if (!TextUtils.isEmpty(item.getTime())) {
            holder.setBackgroundColorRes(R.id.lineLeft, R.color.color_blue);
            holder.setBackgroundColorRes(R.id.lineRight, R.color.color_blue);
            holder.setTextColorRes(R.id.trajectory_text, R.color.color_blue);
            holder.setText(R.id.trajectory_time, DateUtil.timeDate3(item.getTime()));
            holder.setText(R.id.trajectory_time2, DateUtil.timeDate2(item.getTime()));
            hasTime=1;
        }else {
            holder.setBackgroundColorRes(R.id.lineLeft, R.color.indicatorColor);
            holder.setBackgroundColorRes(R.id.lineRight, R.color.indicatorColor);
            holder.setTextColorRes(R.id.trajectory_text, R.color.text_333);
            holder.setText(R.id.trajectory_time, "未"+item.getDesc());
            holder.setText(R.id.trajectory_time2, "");
        }

        // The left line is blue when this item or the previous one in the list has a time. For items
        // with times [t, t, empty], the third item's left line is blue because the second had a time.
        hasTime = !TextUtils.isEmpty(item.getTime())
                || (position > 0 && !TextUtils.isEmpty(getList().get(position - 1).getTime())) ? 1 : 0;
        if(hasTime==1){
            holder.setBackgroundColorRes(R.id.lineLeft, R.color.color_blue);
        }else {
            holder.setBackgroundColorRes(R.id.lineLeft, R.color.indicatorColor);
        }
        // Saved after the bind; the left line itself is taken from the previous list item, so
        // binding order does not matter.
        if (!TextUtils.isEmpty(item.getTime())) {
            hasTime=1;
        }else {
            hasTime=0;
        }


        // The first row has no left line and the last row has no right line.
        if (position == 0) {
            holder.getView(R.id.lineLeft).setVisibility(View.INVISIBLE);
        }
        if (position + 1 == getList().size()) {
            holder.setBackgroundColorRes(R.id.lineRight, R.color.indicatorColor);
            holder.getView(R.id.lineRight).setVisibility(View.INVISIBLE);
        }
    }




    private String showformState(int state) {
        switch (state) {
            case 1:
                return "派单";
            case 2:
                return "接单";
            case 3:
                return "装车";
            case 4:
                return "到达";
            case 5:
                return "完成";
            case 6:
                return "拒单";
            default:
                return "";
        }
    }
}
