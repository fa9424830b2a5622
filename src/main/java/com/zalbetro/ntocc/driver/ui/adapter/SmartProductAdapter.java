/*
 * Shows product rows with a live countdown to each item's start time. onCreateViewHolder builds
 * holders of the nested type, each holding one CountDownTimer. onBindData casts to that type and
 * passes it to the typed HelperBindData overload. That overload cancels the holder's earlier timer
 * and starts a new one that writes the formatted remaining time into the row every second. Each
 * started timer is also stored in countDownMap under its text view's hash code.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.NewProduct;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zhouyou.recyclerview.adapter.BH;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import static java.util.concurrent.TimeUnit.DAYS;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;

public class SmartProductAdapter extends HelperRecyclerViewAdapter<NewProduct.ListBean> {

    private Context context;

    //<editor-fold desc="倒计时管理">

    private SparseArray<CountDownTimer> countDownMap;

    //</editor-fold>


    public SmartProductAdapter(Context context) {
        super(context, R.layout.distribute_product_item);
        this.context = context;
        countDownMap = new SparseArray<>();
    }

    /**
     * The holder carries the row's timer so that a recycled row can cancel it before it is bound
     * again.
     */
    public class mHelperRecyclerViewHolder extends HelperRecyclerViewHolder {
        public CountDownTimer countDownTimer;

        public mHelperRecyclerViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    /**
     * Rows get an mHelperRecyclerViewHolder, which keeps the row's countdown.
     */
    @Override
    public BH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new mHelperRecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.distribute_product_item, parent, false), viewType);
    }

    @Override
    protected void onBindData(BH holder, int position, NewProduct.ListBean item) {
        super.onBindData(holder, position, item);
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        mHelperRecyclerViewHolder helper = (mHelperRecyclerViewHolder) holder;
        HelperBindData(helper, position, item);
        setListener(helper, position, item);
    }

    protected void HelperBindData(mHelperRecyclerViewHolder helper, int position, NewProduct.ListBean item) {
        int startTime = item.getStartTime();

        // Both times are taken as seconds, since the difference is turned into milliseconds below;
        // e.g. start 1000 and now 940 leave 60 seconds.
        int currentTimeStamp = Integer.parseInt(DateUtil.getTime());
        final int remainTimeStamp = startTime - currentTimeStamp;
        // The row may be recycled from another item, so its old timer is cancelled next; otherwise
        // it would keep writing that item's time into this row.
        final mHelperRecyclerViewHolder viewHolder = helper;

        //倒计时
        if (null != viewHolder.countDownTimer)
            viewHolder.countDownTimer.cancel();

        if (remainTimeStamp > 0) {
            // Multiplying by 1000L does the math in long, and the timer ticks every 1000 ms.
            viewHolder.countDownTimer = new CountDownTimer(remainTimeStamp * 1000L, 1000) {
                @Override
                public void onTick(long l) {
                    String TimeString = getMinuteSecond(l);
                    viewHolder.setText(R.id.remain_time, TimeString);

                }

                @Override
                public void onFinish() {

                }
            }.start();
            countDownMap.put(viewHolder.getView(R.id.remain_time).hashCode(), viewHolder.countDownTimer);
        } else {
            // A start time that is now or already past shows fixed text instead of a timer.
            viewHolder.setText(R.id.remain_time, "00:00");
        }
    }

    /**
     * Splits the milliseconds into days, hours, minutes and seconds, subtracting each whole unit
     * before taking the next. E.g. 90061000 ms gives 1 day, leaving 3661000 for 1 hour, then 61000
     * for 1 minute and 1000 for 1 second: "1 天 1 时 1 分 1 秒 ".
     */
    public static String getMinuteSecond(long millisUntilFinished) {
        long days = MILLISECONDS.toDays(millisUntilFinished);
        millisUntilFinished -= DAYS.toMillis(days);

        long hours = MILLISECONDS.toHours(millisUntilFinished);
        millisUntilFinished -= HOURS.toMillis(hours);

        long minutes = MILLISECONDS.toMinutes(millisUntilFinished);
        millisUntilFinished -= MINUTES.toMillis(minutes);

        long seconds = MILLISECONDS.toSeconds(millisUntilFinished);

        return days + " 天 " + hours + " 时 " + minutes + " 分 " + seconds + " 秒 ";
    }

    /**
     * Left empty: this adapter binds rows in the overload above that takes the nested holder type.
     */
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, NewProduct.ListBean item) {

    }
}
