/*
 * Builds one ViewPager page per freight listing. instantiateItem inflates a card and fills it from
 * the list item at that position: route, quantity, price, description, cargo name, distance and
 * time window. Its button opens the detail screen with the listing's plan number. A listing that
 * closes within a day gets a one-second countdown, and that timer is stored as the page view's
 * tag. destroyItem reads the tag back and cancels the timer before removing the page.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.map.geolocation.TencentLocationUtils;
import com.zalbetro.ntocc.driver.CommonUtils;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.NewProduct;
import com.zalbetro.ntocc.driver.ui.activity.ProductDetailActivity;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.Util;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {

    /**
     * Used both to inflate pages and, cast to Activity, to start the detail screen, so it must be
     * an Activity.
     */
    private Context context;
    /**
     * Read by index on every bind and every click; getCount reports its size, so it cannot be
     * null.
     */
    private List<NewProduct.ListBean> items;

    public MyPagerAdapter(Context context, List<NewProduct.ListBean> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the inflated view itself as the page key, so a page matches its
        // key only when they are the same instance.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // attachToRoot is false because the view is added to the container by hand just before it
        // is returned.
        LinearLayout v = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pager_map_product_item, container, false);
        TextView startAddr = (TextView) v.findViewById(R.id.startAddr);
        TextView endAddr = (TextView) v.findViewById(R.id.endAddr);
        TextView weight = (TextView) v.findViewById(R.id.weight);
        TextView remain_weight = (TextView) v.findViewById(R.id.remain_weight);
        TextView height = (TextView) v.findViewById(R.id.height);
        TextView product_name = (TextView) v.findViewById(R.id.product_name);
        TextView time = (TextView) v.findViewById(R.id.time);
        TextView price = (TextView) v.findViewById(R.id.price);
        TextView unit = (TextView) v.findViewById(R.id.unit);
        TextView priceNo = (TextView) v.findViewById(R.id.priceNo);
        TextView distance = (TextView) v.findViewById(R.id.distance);
        TextView timeHour = (TextView) v.findViewById(R.id.timeHour);
        TextView timeMinute = (TextView) v.findViewById(R.id.timeMinute);
        TextView timeSecond = (TextView) v.findViewById(R.id.timeSecond);
        TextView submit = (TextView) v.findViewById(R.id.submit);
        LinearLayout llAll = (LinearLayout) v.findViewById(R.id.llAll);
        LinearLayout timeLayout = (LinearLayout) v.findViewById(R.id.llTime);
        // Mode 30 shows the quote style: the button reads "立即报价", and priceNo replaces the price
        // and unit. Every other mode shows the fixed price with its unit and the "立即抢单" button.
        if (items.get(position).getMode() == 30) {
            submit.setBackgroundResource(R.drawable.background_e9f1ff_r6);
            submit.setTextColor(CommonUtils.getColor(R.color.theme_blue));
            submit.setText("立即报价");
            unit.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
            priceNo.setVisibility(View.VISIBLE);
        } else {
            submit.setBackgroundResource(R.drawable.background_blue_r6);
            submit.setTextColor(CommonUtils.getColor(R.color.white));
            submit.setText("立即抢单");
            unit.setVisibility(View.VISIBLE);
            price.setVisibility(View.VISIBLE);
            priceNo.setVisibility(View.GONE);
        }
        // The listener keeps the position, not the item, so the plan number is looked up in the
        // list when the button is clicked.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Bundle_Prodect_Number", items.get(position).getPlanNumber());
                // Throws ClassCastException if the context given to the constructor is not an
                // Activity.
                GlobalUtil.startActivity((Activity) context, ProductDetailActivity.class, bundle);
            }
        });
        // City and county names are joined with no separator between them.
        startAddr.setText(items.get(position).getStartCityName() + items.get(position).getStartCountyName());
        endAddr.setText(items.get(position).getEndCityName() + items.get(position).getEndCountyName());
        // The price unit chooses the quantity suffix, any scaling and the price unit text. For 1
        // to 3 the quantity is shown as-is with box, piece or truck; 4 is tons and 5 is cubic
        // metres. Any other value leaves the quantity, price and unit views as inflated.
        if (items.get(position).getPriceUnit() == 1) {
            weight.setText(items.get(position).getQty() + "箱");
            remain_weight.setText(items.get(position).getStorageQty() + "箱");
            // Unit price is held in hundredths. A multiple of 100 uses integer division, so 2500
            // shows "25"; otherwise it goes through a double, so 2550 shows "25.5".
            if (items.get(position).getUnitPrice() % 100 == 0) {
                price.setText("" + (items.get(position).getUnitPrice()) / 100);
                unit.setText("元/箱");
            } else {
                double unitPrice = Double.parseDouble(items.get(position).getUnitPrice() + "");
                price.setText("" + (unitPrice / 100));
                unit.setText("元/箱");
            }
        } else if (items.get(position).getPriceUnit() == 2) {
            weight.setText(items.get(position).getQty() + "件");
            remain_weight.setText(items.get(position).getStorageQty() + "件");
            if (items.get(position).getUnitPrice() % 100 == 0) {
                price.setText("" + (items.get(position).getUnitPrice()) / 100);
                unit.setText("元/件");
            } else {
                double unitPrice = Double.parseDouble(items.get(position).getUnitPrice() + "");
                price.setText("" + (unitPrice / 100));
                unit.setText("元/件");
            }
        } else if (items.get(position).getPriceUnit() == 3) {
            weight.setText(items.get(position).getQty() + "车");
            remain_weight.setText(items.get(position).getStorageQty() + "车");
            if (items.get(position).getUnitPrice() % 100 == 0) {
                price.setText("" + (items.get(position).getUnitPrice()) / 100);
                unit.setText("元/车");
            } else {
                double unitPrice = Double.parseDouble(items.get(position).getUnitPrice() + "");
                price.setText("" + (unitPrice / 100));
                unit.setText("元/车");
            }
        } else if (items.get(position).getPriceUnit() == 4) {
            // In tons mode the quantity is held in thousandths of a ton and divided as a double.
            // For example, 12500 shows "12.5吨", and the remaining quantity is scaled the same way.
            double qty = Double.parseDouble(items.get(position).getQty() + "");
            weight.setText(qty / 1000 + "吨");
            double storageQty = Double.parseDouble(items.get(position).getStorageQty() + "");
            remain_weight.setText(storageQty / 1000 + "吨");
            if (items.get(position).getUnitPrice() % 100 == 0) {
                price.setText("" + (items.get(position).getUnitPrice()) / 100);
                unit.setText("元/吨");
            } else {
                double unitPrice = Double.parseDouble(items.get(position).getUnitPrice() + "");
                price.setText("" + (unitPrice / 100));
                unit.setText("元/吨");
            }
        } else if (items.get(position).getPriceUnit() == 5) {
            Long qty = new Long(items.get(position).getQty());
            double qty_chilifangmi = Double.parseDouble(qty / (1000 * 1000) + "");
            weight.setText((qty_chilifangmi / 1000) + "立方米");
            Long storageQty = new Long(items.get(position).getStorageQty());
            double remain_chilifangmi = Double.parseDouble(storageQty / (1000 * 1000) + "");
            remain_weight.setText(remain_chilifangmi / 1000 + "立方米");
            if (items.get(position).getUnitPrice() % 100 == 0) {
                price.setText("" + (items.get(position).getUnitPrice()) / 100);
                unit.setText("元/立方米");
            } else {
                double unitPrice = Double.parseDouble(items.get(position).getUnitPrice() + "");
                price.setText("" + (unitPrice / 100));
                unit.setText("元/立方米");
            }
        }
        // A null description shows the "暂无说明" placeholder instead of an empty field; a null cargo
        // name below is handled the same way.
        if (items.get(position).getDescription() == null) {
            height.setText("暂无说明");
        } else {
            height.setText(items.get(position).getDescription());
        }
        if (items.get(position).getCargoName() == null)
            product_name.setText("暂无货物名称");
        else
            product_name.setText(items.get(position).getCargoName());
        // Distance is shown only when both stored coordinates exist. They are kept as strings and
        // parsed, so a non-numeric value would throw NumberFormatException.
        if (MySharedPreferences.getLocationLon() != null && MySharedPreferences.getLocationLat() != null) {
            // The stored latitude and longitude are passed first, then the listing's start
            // latitude and longitude, so the distance runs from the saved location to the loading
            // point.
            float distances = (float) TencentLocationUtils.distanceBetween(Double.parseDouble(MySharedPreferences.getLocationLat()), Double.parseDouble(MySharedPreferences.getLocationLon()),
                    items.get(position).getStartLat(), items.get(position).getStartLng());
            distance.setText("约" + Util.distance1(distances * 100) + "装货");
        } else
            distance.setText("未知");

        // Start and end timestamps are turned into strings and each is formatted by
        // DateUtil.timedate3, then joined with a dash.
        time.setText(DateUtil.timedate3(items.get(position).getStartTime() + "") + "-" + DateUtil.timedate3(items.get(position).getPlanEndTime() + ""));
        long nowTime = Integer.parseInt(DateUtil.getTime());
        // Treated as seconds below: it is checked against 86400 and multiplied by 1000 for the
        // timer. For example, an end time 3600 past now gives 3600.
        final long countTime = items.get(position).getPlanEndTime() - nowTime;
        // The countdown is shown only when the end is still ahead and less than one day away. Past
        // listings, or those more than a day out, hide the timer row and start no timer.
        if (countTime > 0 && countTime < 24 * 60 * 60) {
            timeLayout.setVisibility(View.VISIBLE);
            // Runs for countTime seconds in milliseconds with a one-second tick. With countTime
            // 3600 it runs 3,600,000 ms and refreshes hours, minutes and seconds about 3600 times.
            CountDownTimer timer = new CountDownTimer(1000 * countTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timeHour.setText(timeAdapter.getMinuteHour(millisUntilFinished));
                    timeMinute.setText(timeAdapter.getMinuteMinute(millisUntilFinished));
                    timeSecond.setText(timeAdapter.getMinuteSecond(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the whole card content llAll is hidden.
                    try {
                        llAll.setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                }
            }.start();
            // The tag is the only reference to the timer; destroyItem needs it to stop ticks on a
            // page that has left the pager.
            v.setTag(timer);
        } else {
            timeLayout.setVisibility(View.GONE);
        }
        // The pager expects instantiateItem to add the page to the container itself, because
        // inflation did not attach it.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages without a countdown have no timer tag, so the instanceof check skips the cancel
        // for them.
        Object timer = ((LinearLayout) object).getTag();
        if (timer instanceof CountDownTimer) {
            ((CountDownTimer) timer).cancel();
        }
        container.removeView((LinearLayout) object);
    }


}
