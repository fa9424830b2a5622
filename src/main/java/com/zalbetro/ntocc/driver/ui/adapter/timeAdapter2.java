/*
 * Binds a list of NewProduct.ListBean cargo entries to RecyclerView cards, each showing route,
 * quantity, price, distance from the saved location and a start-to-end time window.
 * onBindViewHolder chooses the button style and price visibility by mode, then formats quantity
 * and price by price unit. When the planned end is less than a day away, it starts a per-holder
 * CountDownTimer that fills hours, minutes and seconds through the three static split helpers.
 * Each timer is also stored in countDownMap so the host can stop them all with cancelAllTimers,
 * and item clicks are passed to the OnItemClickListener with the bound position.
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
import com.zalbetro.ntocc.driver.service.bean2.NewProduct;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.Util;

import java.util.List;

public class timeAdapter2 extends RecyclerView.Adapter<timeAdapter2.ViewHolder> {

    /**
     * The constructor keeps this list by reference, so removeData also removes entries from the
     * caller's list.
     */
    private List<NewProduct.ListBean> mDatas;

    private long tempTime ;

    

    /**
     * Keyed by the hashCode of a holder's llTime view, so rebinding the same holder overwrites its
     * entry instead of adding a new one.
     */
    private SparseArray<CountDownTimer> countDownMap;

    public timeAdapter2(Context mContext, List<NewProduct.ListBean> mDatas) {
        this.mDatas = mDatas;
        countDownMap = new SparseArray<CountDownTimer>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.distribute_new_product_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero items, so onBindViewHolder is never called while mDatas
        // is null.
        if (mDatas == null || mDatas.isEmpty()) return 0;
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        NewProduct.ListBean listBean =mDatas.get(position);
        // Mode 30 hides price and unit, shows priceNo and uses the light button style; every other
        // mode shows the price with the solid blue button.
        if(listBean.getMode()==30){
            holder.submit.setBackgroundResource(R.drawable.background_e9f1ff_r6);
            holder.submit.setTextColor(CommonUtils.getColor(R.color.theme_blue));
            holder.submit.setText("立即报价");
            holder.unit.setVisibility(View.GONE);
            holder.price.setVisibility(View.GONE);
            holder.priceNo.setVisibility(View.VISIBLE);
        }else {
            holder.submit.setBackgroundResource(R.drawable.background_blue_r6);
            holder.submit.setTextColor(CommonUtils.getColor(R.color.white));
            holder.submit.setText("立即抢单");
            holder.unit.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);
            holder.priceNo.setVisibility(View.GONE);
        }
        holder.startAddr.setText(    listBean.getStartCityName() + listBean.getStartCountyName());

        holder.endAddr.setText(listBean.getEndCityName() + listBean.getEndCountyName());

        // Price units 1 to 5 each pick their own unit labels; any other value leaves the weight,
        // price and unit texts unchanged.
        if (listBean.getPriceUnit() == 1) {
            holder.weight.setText( listBean.getQty() + "箱");

            holder.remain_weight.setText(listBean.getStorageQty() + "箱");
            // Unit price is kept in hundredths, and whole values drop the decimal: 35000 shows
            // "350", while 35050 takes the double path and shows "350.5".
            if(listBean.getUnitPrice() % 100 ==0){
                holder.price.setText(  listBean.getUnitPrice() / 100 + "");
                holder.unit.setText("元/箱");
            }else {
                holder.price.setText(Double.parseDouble(listBean.getUnitPrice() + "") / 100 + "");
                holder.unit.setText("元/箱");
            }
        } else if (listBean.getPriceUnit() == 2) {
            holder.weight.setText(listBean.getQty() + "件");
            holder.remain_weight.setText(listBean.getStorageQty() + "件");
            if(listBean.getUnitPrice() % 100 ==0){
                holder.price.setText(  listBean.getUnitPrice() / 100 + "");
                holder.unit.setText("元/件");
            }else {
                holder.price.setText(Double.parseDouble(listBean.getUnitPrice() + "") / 100 + "");
                holder.unit.setText("元/件");
            }
        } else if (listBean.getPriceUnit() == 3) {
            holder.weight.setText(listBean.getQty() + "车");
            holder.remain_weight.setText(listBean.getStorageQty()+"车");
            if(listBean.getUnitPrice() % 100 ==0){
                holder.price.setText(listBean.getUnitPrice() / 100 + "");
                holder.unit.setText("元/车");
            }else {
                holder.price.setText(Double.parseDouble(listBean.getUnitPrice() + "") / 100 + "");
                holder.unit.setText("元/车");
            }
        } else if (listBean.getPriceUnit() == 4) {
            // Quantity is kept in thousandths here, so 12500 shows "12.5".
            holder.weight.setText(Double.parseDouble(listBean.getQty() + "") / 1000 + "吨");
            holder.remain_weight.setText(Double.parseDouble(listBean.getStorageQty() + "") / 1000 + "吨");
            if(listBean.getUnitPrice() % 100 ==0){
                holder.price.setText(listBean.getUnitPrice() / 100 + "");
                holder.unit.setText("元/吨");
            }else {
                holder.price.setText(Double.parseDouble(listBean.getUnitPrice() + "") / 100 + "");
                holder.unit.setText("元/吨");
            }
        } else if (listBean.getPriceUnit() ==5) {
            // The long division by 1,000,000 runs first and drops its remainder, and only then is
            // the result divided by 1000 as a double. For example, 2,500,000,000 becomes 2500 and
            // shows "2.5", while any quantity under 1,000,000 shows "0.0".
            holder.weight.setText(Double.parseDouble((new Long(listBean.getQty()) / 1000000) + "") / 1000 + "立方米");
            holder.remain_weight.setText(Double.parseDouble((new Long(listBean.getStorageQty()) / 1000000) + "") / 1000 + "立方米");
            if(listBean.getUnitPrice() % 100 ==0){
                holder.price.setText(listBean.getUnitPrice() / 100 + "");
                holder.unit.setText("元/立方米");
            }else {
                holder.price.setText(Double.parseDouble(listBean.getUnitPrice() + "") / 100 + "");
                holder.unit.setText("元/立方米");
            }
        }

        if (listBean.getDescription() == null) holder.height.setText("暂无说明");
        else
            holder.height.setText(listBean.getDescription());

        if (listBean.getCargoName() == null) holder.product_name.setText("暂无货物名称");
        else holder.product_name.setText( listBean.getCargoName());
        // If either saved coordinate is missing, the distance shows the unknown text. Both are
        // stored as strings and parsed to doubles, and latitude is passed before longitude.
        if (MySharedPreferences.getLocationLon() == null || MySharedPreferences.getLocationLat() == null) {
            holder.distance.setText("未知");
        } else {
            float distance = (float) TencentLocationUtils.distanceBetween(Double.parseDouble(MySharedPreferences.getLocationLat()), Double.parseDouble(MySharedPreferences.getLocationLon()), listBean.getStartLat(), listBean.getStartLng());
            holder.distance.setText("约" + Util.distance1(distance * 100) + "装货");
        }

        holder.time.setText( DateUtil.timedate3(listBean.getStartTime() + "") +  "-" + DateUtil.timedate3(listBean.getPlanEndTime() + ""))  ;
        // The difference is treated as seconds: it is compared with 86,400 and multiplied by 1000
        // for the timer.
        long time = listBean.getPlanEndTime() - Integer.parseInt(DateUtil.getTime());
          // Cancelling the holder's earlier timer stops two timers from writing to the same views.
          if(holder.countDownTimer!=null)  holder.countDownTimer.cancel();
          // onFinish hides llAll, so each bind must make it visible again.
          holder.llAll.setVisibility(View.VISIBLE);
        // Only deadlines more than zero and less than 24 hours away get a countdown, and all
        // others hide llTime. For example, time 3661 starts a 3,661,000 ms timer whose first tick
        // shows about 1, 1, 1.
        if (time > 0 &&time < 24 * 60 * 60) {
            holder.llTime.setVisibility(View.VISIBLE);
            holder.countDownTimer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.timeHour.setText( getMinuteHour(millisUntilFinished));
                    holder.timeMinute.setText( getMinuteMinute(millisUntilFinished));
                    holder.timeSecond.setText( getMinuteSecond(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Any exception from updating the view after the timer finishes is swallowed.
                    try {
                        holder.llAll.setVisibility(View.GONE);
                    }catch (Exception e){}

                }
            }.start();
            countDownMap.put(holder.llTime.hashCode(), holder.countDownTimer);
        } else {
            holder.llTime.setVisibility(View.GONE);
        }
        //事件点击
        holder.itemView.setOnClickListener(view -> {
            // The position is captured at bind time, not read when the click happens.
            if(listener!=null) listener.onClick(position);
        });
    }
    /**
     * Removes the entry from the shared list and animates its removal; other rows are not rebound.
     */
    public void removeData(int position ){
        mDatas.remove(position);
        notifyItemRemoved(position);
    }
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public   void setGetTime(long time){
        this.tempTime = time;
    }
    public interface OnItemClickListener {
         void  onClick (int  i);
    }
    /**
     * Splits milliseconds into days, hours and minutes and returns the hours left after whole days
     * are removed, in the range 0 to 23. For example, 90,061,000 ms is 1 day, 1 h, 1 m and 1 s, so
     * this returns "1".
     */
    public static String getMinuteHour(long mss) {
        long days = mss/ (1000 * 60 * 60 * 24);
        long hours = (mss-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60);
        long minutes = (mss-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60);
        long second = (mss-minutes*(1000*60)-hours*(1000*60*60)-days*(1000*60*60*24))/1000;
        return hours +"";
    }
    /**
     * Returns the minutes left after days and hours are removed, in the range 0 to 59; 90,061,000
     * ms returns "1".
     */
    public static String getMinuteMinute(long mss) {
        long days = mss/ (1000 * 60 * 60 * 24);
        long hours = (mss-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60);
        long minutes = (mss-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60);
        long second = (mss-minutes*(1000*60)-hours*(1000*60*60)-days*(1000*60*60*24))/1000;
        return minutes +"";
    }
    /**
     * Returns the whole seconds left after the larger units are removed, in the range 0 to 59.
     * Milliseconds are truncated, so 999 returns "0".
     */
    public static String getMinuteSecond(long mss) {
        long days = mss/ (1000 * 60 * 60 * 24);
        long hours = (mss-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60);
        long minutes = (mss-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60);
        long second = (mss-minutes*(1000*60)-hours*(1000*60*60)-days*(1000*60*60*24))/1000;
        return second +"";
    }
    /**
     * 注意：调用此方法需要在onDestory()方法里调用
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        // The size is read once, and each stored timer is cancelled; the entries stay in the map
        // afterwards.
        for (int i = 0, length = countDownMap.size(); i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for its own position
        // and onCreateViewHolder runs once for each position.
        return position;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The timer started by this holder's last bind, or null if that bind started none.
         */
        public CountDownTimer countDownTimer;
        public    TextView timeHour;
        public    TextView timeMinute;
        public   TextView timeSecond;
        public    TextView startAddr ;
        public    TextView endAddr;
        public     TextView weight;
        public    TextView remain_weight;
        public     TextView height;
        public    TextView product_name;
        public    TextView time;
        public   TextView price;
        public    TextView unit;
        public  TextView priceNo;
        public      TextView distance;
        public  TextView submit;
        public        LinearLayout llAll;
        public  LinearLayout llTime;
        /**
         * All child views are looked up once here, so binding needs no further findViewById calls.
         */
        public ViewHolder(View view) {
            super(view);
            timeHour = view.findViewById(R.id.timeHour);
            timeMinute = view.findViewById(R.id.timeMinute);
            timeSecond = view.findViewById(R.id.timeSecond);
            startAddr = view.findViewById(R.id.startAddr);
            endAddr = view.findViewById(R.id.endAddr);
            weight = view.findViewById(R.id.weight);
            remain_weight = view.findViewById(R.id.remain_weight);
            height = view.findViewById(R.id.height);
            product_name = view.findViewById(R.id.product_name);
            time = view.findViewById(R.id.time);
            price = view.findViewById(R.id.price);
            unit = view.findViewById(R.id.unit);
            priceNo = view.findViewById(R.id.priceNo);
            distance = view.findViewById(R.id.distance);
            submit = view.findViewById(R.id.submit);
            llAll=view.findViewById(R.id.llAll);
            llTime=view.findViewById(R.id.llTime);
        }
    }
}
