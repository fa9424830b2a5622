/*
 * Binds bulk waybill rows: start and end province plus city, a background chosen from the payment
 * state, and a live per-row countdown to the waybill's end time. Each countdown is a
 * CustomCountDown stored as a tag on the row's remain_time view. When RecyclerView rebinds a
 * recycled view, the old timer is found through that tag and cancelled before any new one starts.
 * ButtonListen forwards a waybill and a value to the IButtonControl supplied at construction.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean.BulkWaybill;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.Locale;

public class DistributeProductAdapter extends HelperRecyclerViewAdapter<BulkWaybill> {
    private Context context;
    private IButtonControl iButtonControl;
    /**
     * The timer field only points at the most recently started countdown; per-row timers are
     * tracked through the view tag.
     */
    private CountDownTimer countDownTimer = null;
    private CountDownTimer timer;

    public DistributeProductAdapter(Context context, IButtonControl iButtonControl) {
        super(context, R.layout.distribute_product_item);
        this.context = context;
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, BulkWaybill item) {
        viewHolder.setText(R.id.startAddr, item.getStartProvinceName() + item.getStartCityName());
        viewHolder.setText(R.id.endAddr, item.getEndProvinceName() + item.getEndCityName());
        // Payment state 1 selects the blue background; any other value selects orange.
        if (item.getPaymentState() == 1) {
            viewHolder.getView(R.id.llLeft).setBackgroundResource(R.mipmap.btn_blue);
        } else {
            viewHolder.getView(R.id.llLeft).setBackgroundResource(R.mipmap.btn_orange);
        }

        long currentTime = System.currentTimeMillis();
        // Remaining time runs to the waybill's deadline, endTime in seconds; a missing deadline
        // counts as ended.
        long time = TextUtils.isEmpty(item.getEndTime()) ? 0 : Long.parseLong(item.getEndTime()) * 1000 - currentTime;
        TextView remainView = (TextView) viewHolder.getView(R.id.remain_time);
        // A recycled view may still carry a running timer from its previous row. Cancelling it
        // stops that timer from writing the old row's time into this view.
        Object previous = remainView.getTag(R.id.remain_time);
        if (previous instanceof CountDownTimer) {
            ((CountDownTimer) previous).cancel();
        }
        // Clearing the tag means a row whose countdown has ended carries no timer.
        remainView.setTag(R.id.remain_time, null);
        // This branch covers both a missing endTime and a deadline that has already passed.
        if (time <= 0) {
            timer = null;
            viewHolder.setText(R.id.remain_time, "倒计时结束");
        } else {
            // The first text rounds the remaining milliseconds up to whole seconds and shows it
            // until onTick replaces it. For example, 2500 ms gives 2 + 1 = 3, shown as "3s", and
            // exactly 3000 ms also gives "3s".
            viewHolder.setText(R.id.remain_time, String.format(Locale.getDefault(), "%1$ss", (time / 1000) + ((time % 1000 == 0) ? 0 : 1)));
            // The field references only the most recently started countdown. Each bind cancels the
            // view's previous timer and starts a new timer on this row's view.
            timer = new CustomCountDown(time, 1000, remainView);
            remainView.setTag(R.id.remain_time, timer);
            timer.start();
        }

    }

    public class CountDownHolder extends HelperRecyclerViewHolder {
        private CountDownTimer timer;

        public CountDownHolder(View itemView, int viewType) {
            super(itemView, R.id.remain_time);
        }
    }

    /**
     * Writes DateUtil.formatDuring of the remaining time to its TextView on each tick, and the end
     * text on finish. CountDownTimer delivers these callbacks through a Handler on the thread that
     * created it, here the binding thread.
     */
    private class CustomCountDown extends CountDownTimer {
        private TextView time;

        public CustomCountDown(long millisInFuture, long countDownInterval, TextView time) {
            super(millisInFuture, countDownInterval);
            this.time = time;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            time.setText(DateUtil.formatDuring(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            time.setText("倒计时结束");
        }
    }

    /**
     * Stores a waybill and a value so a click can forward both to iButtonControl.
     */
    private class ButtonListen implements View.OnClickListener {
        int position;
        BulkWaybill mWaybill;

        public ButtonListen(BulkWaybill waybill, int position) {
            this.position = position;
            this.mWaybill = waybill;
        }

        @Override
        public void onClick(View view) {
            iButtonControl.getPosition(position, mWaybill);
        }
    }

    /**
     * Receives the value and waybill stored in the ButtonListen that was clicked.
     */
    public interface IButtonControl {
        public void getPosition(int position, BulkWaybill bulkWaybill);
    }
}
