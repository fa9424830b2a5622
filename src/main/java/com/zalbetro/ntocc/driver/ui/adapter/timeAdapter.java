/*
 * Shows freight offers as cards. Each card has the route, quantities and unit price formatted for
 * one of five pricing units, and the distance from the stored device location to the loading
 * point. It also shows the time window and, when the plan end is under a day away, a live
 * countdown. Each holder keeps at most one running CountDownTimer and cancels it on rebind. Every
 * timer started is also put into countDownMap, so cancelAllTimers can stop them all when the list
 * goes away. Row taps are passed to an optional OnItemClickListener. Offers in mode 30 show a
 * quote button instead of a price.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.map.geolocation.TencentLocationUtils;
import com.zalbetro.ntocc.driver.CommonUtils;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.SmartProduct;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.Util;

import java.util.List;

public class timeAdapter extends RecyclerView.Adapter<timeAdapter.ViewHolder> {


    /**
     * Stored as the caller's list object. The Context constructor argument is not kept.
     */
    private List<SmartProduct.ListBean> mDatas;

    private OnItemClickListener listener;

    private long tempTime;

    /**
     * Keyed by the hashCode of a holder's llTime. Since a holder keeps the same llTime, binding it
     * again overwrites that holder's entry instead of adding a new one.
     */
    private SparseArray<CountDownTimer> countDownMap;

    public timeAdapter(Context context, List<SmartProduct.ListBean> mDatas) {
        this.mDatas = mDatas;
        countDownMap = new SparseArray<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.distribute_new_product_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return (mDatas == null || mDatas.isEmpty()) ? 0 : mDatas.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        SmartProduct.ListBean object = mDatas.get(position);
        // Mode 30 rows hide price and unit and show priceNo, with a light background and
        // theme-blue text. All other modes show the price, with a blue background and white text.
        if (object.getMode() == 30) {
            //询价
            holder.submit.setBackgroundResource(R.drawable.background_e9f1ff_r6);
            holder.submit.setTextColor(CommonUtils.getColor(R.color.theme_blue));
            holder.submit.setText("立即报价");
            holder.unit.setVisibility(View.GONE);
            holder.price.setVisibility(View.GONE);
            holder.priceNo.setVisibility(View.VISIBLE);
        } else {
            holder.submit.setBackgroundResource(R.drawable.background_blue_r6);
            holder.submit.setTextColor(CommonUtils.getColor(R.color.white));
            holder.submit.setText("立即抢单");
            holder.unit.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);
            holder.priceNo.setVisibility(View.GONE);
        }
        holder.startAddr.setText(object.getStartCityName() + object.getStartCountyName());
        holder.endAddr.setText(object.getEndCityName() + object.getEndCountyName());

        // Only pricing units 1 to 5 set weight, remain_weight, price and unit. Any other value
        // leaves whatever text the recycled holder already had.
        if (object.getPriceUnit().intValue() == 1) {//按箱
            holder.weight.setText(object.getQty() + "箱");
            holder.remain_weight.setText(object.getStorageQty() + "箱");
            // Unit price is in cents. Whole amounts use integer division, so 1500 shows "15".
            // Other amounts divide as a double, so 1550 shows "15.5".
            if (object.getUnitPrice().intValue() % 100 == 0) {
                holder.price.setText("" + object.getUnitPrice().intValue() / 100);
                holder.unit.setText("元/箱");
            } else {
                Double price = Double.parseDouble(object.getUnitPrice() + "");
                holder.price.setText("" + price / 100);
                holder.unit.setText("元/箱");
            }
        } else if (object.getPriceUnit().intValue() == 2) {//按件
            holder.weight.setText(object.getQty() + "件");
            holder.remain_weight.setText(object.getStorageQty() + "件");
            if (object.getUnitPrice().intValue() % 100 == 0) {
                holder.price.setText("" + object.getUnitPrice().intValue() / 100);
                holder.unit.setText("元/件");
            } else {
                Double price = Double.parseDouble(object.getUnitPrice() + "");
                holder.price.setText("" + price / 100);
                holder.unit.setText("元/件");
            }
        } else if (object.getPriceUnit().intValue() == 3) {//按车
            holder.weight.setText(object.getQty() + "车");
            holder.remain_weight.setText(object.getStorageQty() + "车");
            if (object.getUnitPrice().intValue() % 100 == 0) {
                holder.price.setText("" + object.getUnitPrice().intValue() / 100);
                holder.unit.setText("元/车");
            } else {
                Double price = Double.parseDouble(object.getUnitPrice() + "");
                holder.price.setText("" + price / 100);
                holder.unit.setText("元/车");
            }
        } else if (object.getPriceUnit().intValue() == 4) {
            // For unit 4, quantities are divided by 1000 as doubles, so 25000 shows "25.0"
            // followed by the unit suffix.
            holder.weight.setText(Double.parseDouble(object.getQty() + "") / 1000 + "吨");
            holder.remain_weight.setText(Double.parseDouble(object.getStorageQty() + "") / 1000 + "吨");
            if (object.getUnitPrice().intValue() % 100 == 0) {
                holder.price.setText("" + object.getUnitPrice().intValue() / 100);
                holder.unit.setText("元/吨");
            } else {
                Double price = Double.parseDouble(object.getUnitPrice() + "");
                holder.price.setText("" + price / 100);
                holder.unit.setText("元/吨");
            }
        } else if (object.getPriceUnit().intValue() == 5) {
            // For unit 5, the quantity is first divided by 1,000,000 as a long, which drops the
            // remainder, and then by 1000 as a double. For example, 3,500,000,000 becomes 3500 and
            // then 3.5, while any quantity below 1,000,000 shows 0.0.
            holder.weight.setText(Double.parseDouble(new Long(object.getQty()) / 1000000 + "") / 1000 + "立方米");
            holder.remain_weight.setText(Double.parseDouble(new Long(object.getStorageQty()) / 1000000 + "") / 1000 + "立方米");
            if (object.getUnitPrice().intValue() % 100 == 0) {
                holder.price.setText("" + object.getUnitPrice().intValue() / 100);
                holder.unit.setText("元/立方米");
            } else {
                Double price = Double.parseDouble(object.getUnitPrice() + "");
                holder.price.setText("" + price / 100);
                holder.unit.setText("元/立方米");
            }
        }

        if (object.getDescription() == null) {
            holder.height.setText("暂无说明");
        } else {
            holder.height.setText(object.getDescription());
        }

        if (object.getCargoName() == null) {
            holder.product_name.setText("暂无货物名称");
        } else {
            holder.product_name.setText(object.getCargoName());
        }

        //起点到装货地址距离
        if (MySharedPreferences.getLocationLon() != null && MySharedPreferences.getLocationLat() != null) {
            float distance = (float) TencentLocationUtils.distanceBetween(Double.parseDouble(MySharedPreferences.getLocationLat())
                    , Double.parseDouble(MySharedPreferences.getLocationLon()), object.getStartLat(), object.getStartLng());
            holder.distance.setText("约" + Util.distance1((float) (distance * 100)) + "装货");
        } else {
            holder.distance.setText("未知");
        }
        holder.time.setText(DateUtil.timedate3("" + object.getStartTime()) + "-" + DateUtil.timedate3("" + object.getPlanEndTime()));
        // Remaining time is counted in seconds, since the timer below runs for 1000 * tempTime
        // milliseconds. The plan end time and the current time from DateUtil.getTime are therefore
        // treated as seconds in the same unit.
        long tempTime = object.getPlanEndTime() - Integer.parseInt(DateUtil.getTime());
        // Stops the timer from this holder's previous bind so it cannot keep updating the text
        // after the holder shows new data.
        if (holder.countDownTimer != null){
            holder.countDownTimer.cancel();
        }
        // Reset on every bind because onFinish hides llAll, and the holder may be bound again
        // later.
        holder.llAll.setVisibility(View.VISIBLE);
        // Counts down only when 0 < remaining < 86400 seconds. For example, 5400 seconds starts a
        // 5,400,000 ms timer, while a plan end already passed or more than a day away hides
        // llTime.
        if (tempTime>0 && tempTime< 3600 * 24){
            holder.llTime.setVisibility(View.VISIBLE);
            holder.countDownTimer = new CountDownTimer(1000*tempTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.timeHour.setText(getMinuteHour(millisUntilFinished));
                    holder.timeMinute.setText(getMinuteMinute(millisUntilFinished));
                    holder.timeSecond.setText(getMinuteSecond(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // When the countdown reaches zero, the card's whole content area is hidden.
                    try{
                        holder.llAll.setVisibility(View.GONE);
                    }catch(Exception e){}
                }
            }.start();
            countDownMap.put(holder.llTime.hashCode(), holder.countDownTimer);
        }else {
            holder.llTime.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    /**
     * Takes milliseconds modulo one day, then divides by one hour. For example, 3,723,000 ms gives
     * "1", and the minute and second helpers give "2" and "3". The output is not zero-padded.
     */
    public static String getMinuteHour(long t) {
        int i;
        i = (int) (t - (t / (60 * 1000 * 60 * 24)) * (60 * 1000 * 60 * 24));
        i = i / (60 * 1000 * 60);
        return "" + i;
    }

    public static String getMinuteMinute(long t) {
        int i;
        i = (int) (t - (t / (60 * 1000 * 60 * 24)) * (60 * 1000 * 60 * 24));
        // Strips whole hours from the within-day remainder before dividing by one minute.
        i = i - (i / (60 * 1000 * 60)) * (60 * 1000 * 60);
        i = i / (60 * 1000);
        return "" + i;
    }

    public static String getMinuteSecond(long t) {
        int i;
        i = (int) (t - (t / (60 * 1000 * 60 * 24)) * (60 * 1000 * 60 * 24));
        i = i - (i / (60 * 1000 * 60)) * (60 * 1000 * 60);
        // Strips whole hours and then whole minutes, leaving the seconds part.
        i = i - (i / (60 * 1000)) * (60 * 1000);
        i = i / 1000;
        return "" + i;
    }

    /**
     * Cancels every stored timer but leaves the entries in countDownMap.
     */
    public void cancelAllTimers() {
        if (countDownMap == null)
            return;
        int len = countDownMap.size();
        for (int i = 0; i < len; i++) {
            CountDownTimer cat = countDownMap.get(countDownMap.keyAt(i));
            if (cat != null) {
                cat.cancel();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type. Since RecyclerView pools holders by type, a
        // holder is only ever reused for the same position.
        return position;
    }

    // 创建监听接口
    public interface OnItemClickListener {
        /**
         * Receives the position captured when the row was bound.
         */
        void onClick(int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView startAddr;
        public TextView endAddr;
        public TextView weight;
        public TextView remain_weight;
        public TextView height;
        public TextView product_name;
        public TextView time;
        public TextView price;
        public TextView unit;
        public TextView priceNo;
        public TextView distance;

        public TextView submit;
        public LinearLayout llAll;

        /**
         * The timer most recently started for this row. It stays null until a countdown is first
         * needed, and the next bind cancels it.
         */
        public CountDownTimer countDownTimer;
        public TextView timeHour;
        public TextView timeMinute;
        public TextView timeSecond;
        public LinearLayout llTime;


        public ViewHolder(View view) {
            super(view);

            timeHour = (TextView) view.findViewById(R.id.timeHour);
            timeMinute = (TextView) view.findViewById(R.id.timeMinute);
            timeSecond = (TextView) view.findViewById(R.id.timeSecond);
            startAddr = (TextView) view.findViewById(R.id.startAddr);
            endAddr = (TextView) view.findViewById(R.id.endAddr);

            weight = (TextView) view.findViewById(R.id.weight);
            remain_weight = (TextView) view.findViewById(R.id.remain_weight);
            height = (TextView) view.findViewById(R.id.height);
            product_name = (TextView) view.findViewById(R.id.product_name);
            time = (TextView) view.findViewById(R.id.time);

            price = (TextView) view.findViewById(R.id.price);
            unit = (TextView) view.findViewById(R.id.unit);
            priceNo = (TextView) view.findViewById(R.id.priceNo);
            distance = (TextView) view.findViewById(R.id.distance);
            submit = (TextView) view.findViewById(R.id.submit);

            llAll = (LinearLayout) view.findViewById(R.id.llAll);
            llTime = (LinearLayout) view.findViewById(R.id.llTime);
        }
    }

    /**
     * Passing null turns off click reporting, because onClick checks for a listener first.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setGetTime(long time) {
        tempTime = time;
    }


}
