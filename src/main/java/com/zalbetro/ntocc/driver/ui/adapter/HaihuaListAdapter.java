/*
 * Shows one vehicle's queue entry per row: the area, the cars waiting ahead, the entry number, the
 * plate, the waybill, the queue time, and colours and panels chosen by the queue status. Only
 * statuses other than 120 and 130 get the reason text and a button that toggles the reason panel.
 * Each bind makes a fresh Handler and Runnable so that panel hides itself 5 seconds after it is
 * opened.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.HaihuaList;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class HaihuaListAdapter extends HelperRecyclerViewAdapter<HaihuaList.ListBean> {
    private Context context;

    /**
     * The superclass inflates adapter_haihua_list for each row and keeps the context it exposes as
     * mContext, which the bind code uses.
     */
    public HaihuaListAdapter(Context context) {
        super(context, R.layout.adapter_haihua_list);
        this.context = context;
    }

    @Override
    protected void HelperBindData(final HelperRecyclerViewHolder viewHolder, final int position, HaihuaList.ListBean item) {
        viewHolder.setText(R.id.tvAreaName, item.getAreaName());
        // sort must be a decimal integer string, or parseInt throws NumberFormatException; null
        // throws too.
        Integer number = Integer.parseInt(item.getSort());
        // sort is the car's place in the queue, so the cars ahead are one fewer: sort "3" shows 2,
        // and "1" or "0" shows 0 instead of a negative count.
        if (number >= 1) {
            viewHolder.setText(R.id.tvWaitCar, "" + (number - 1));
        } else {
            viewHolder.setText(R.id.tvWaitCar, "0");
        }

        viewHolder.setText(R.id.tvNumber, item.getEntryNumber());
        viewHolder.setText(R.id.tvCarNo, "车牌号码：" + item.getPlateNumber());
        viewHolder.setText(R.id.tvOrderNo, "运单号：" + item.getLoNumber());
        viewHolder.setText(R.id.tvTime, "排队时间：" + DateUtil.timeDate(item.getEntryTime()));

        // 120 shows the map panel and 130 the guide panel, each with its own colour and
        // background. Every other status falls through to the red "reason" layout.
        if (item.getVehicleQueueStatus() == 120) {
            viewHolder.setTextColor(R.id.tvWaitCar, mContext.getResources().getColor(R.color.theme_blue));
            viewHolder.setBackgroundColorRes(R.id.item, R.mipmap.hh120);
            viewHolder.setVisible(R.id.llMap, true);
            viewHolder.setVisible(R.id.llGuide, false);
        } else if (item.getVehicleQueueStatus() == 130) {
            viewHolder.setTextColor(R.id.tvWaitCar, mContext.getResources().getColor(R.color.text_green_2));
            viewHolder.setBackgroundColorRes(R.id.item, R.mipmap.hh130);
            viewHolder.setVisible(R.id.llGuide, true);
            viewHolder.setVisible(R.id.llMap, false);
        } else {
            viewHolder.setText(R.id.tvReason, item.getReason());
            viewHolder.setTextColor(R.id.tvWaitCar, mContext.getResources().getColor(R.color.text_red_2));
            viewHolder.setBackgroundColorRes(R.id.item, R.mipmap.hh301);
            viewHolder.setVisible(R.id.llGuide, true);
            viewHolder.setVisible(R.id.llMap, false);
            // new Handler() binds to the looper of the calling thread, which is the main thread
            // during binding, so the hide runs on the UI thread.
            final Handler handler = new Handler();
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    viewHolder.setVisible(R.id.llReason, false);
                }
            };
            (viewHolder.getView(R.id.btnReason)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // handler自带方法实现定时器
                    if (viewHolder.getView(R.id.llReason).getVisibility() == View.VISIBLE) {
                        viewHolder.setVisible(R.id.llReason, false);
                        // Drops the pending auto-hide so an older timer cannot close the panel
                        // early after it is reopened.
                        handler.removeCallbacks(runnable);
                    } else {
                        viewHolder.setVisible(R.id.llReason, true);
                        // 设置隐藏
                        handler.postDelayed(runnable, 5000);
                    }
                }
            });
        }
    }

}
