/*
 * Shows an order list split into five status tabs, each an OrderCenterFragment created with its
 * tab index, plus a filter popup for order number and date range. Tab changes and filter results
 * are passed to listeners as EventBus MessageEvents: a page switch posts msg 10017 with the tab
 * index, and a filter posts msg 10019 with the filter serialized as JSON. The popup callback
 * writes mOrderNo, mStartTime and mEndTime, and toChild reads them when it builds the event.
 * initEventAndData must fill the title list before creating the adapter, because the adapter takes
 * its count and titles from that list.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpFragment;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean2.OrderScreen;
import com.zalbetro.ntocc.driver.ui.activity.MessageCenterActivity;
import com.zalbetro.ntocc.driver.ui.views.NoAnimationViewPager;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.ScreenPopupView;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A simple {@link Fragment} subclass.
 */

public class OrderCenterMangerFragment extends BaseMvpFragment {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    BasePagerAdapter adapter = null;
    List<String> list = null;
    @BindView(R.id.title)
    LinearLayout title;/*筛选条父布局*/
    private ScreenPopupView popupView = null;/*筛选条*/
    private String mOrderNo = null;/*筛选订单号*/
    /**
     * Range bounds in seconds, matching the currentTimeMillis()/1000 fallback below; null values
     * are passed on unchanged.
     */
    private Integer mStartTime = null;/*开始时间*/
    private Integer mEndTime = null;/*结束时间*/
    private int dateStatus = 0;/*筛选状态*/
    @BindView(R.id.viewPager)
    NoAnimationViewPager viewPager;
    /**
     * The popup calls screen to apply a filter and remake to clear it; both post the result
     * through toChild.
     */
    private ScreenPopupView.IButtonControl screenControl = new ScreenPopupView.IButtonControl() {
        @Override
        public void screen(int type, String orderNo, String startDate, String endDate) {
            mOrderNo = orderNo;
            // An explicit start date becomes its seconds value; with no start date the start stays
            // null unless a preset below sets it.
            if (startDate != null) {
                mStartTime = Integer.parseInt(DateUtil.toTimeS(startDate));
            } else {
                mStartTime = null;
            }
            // An explicit end date is moved to the last second of its day by adding 86399
            // (24*3600-1): a day that starts at 1000000 ends at 1086399. With no end date, the end
            // is the current time in seconds.
            if (endDate != null) {
                mEndTime = Integer.parseInt(DateUtil.toTimeS(endDate)) + (60 * 60 * 24 - 1);
            } else {
                String timestamp = System.currentTimeMillis() / 1000 + "";
                mEndTime = Integer.parseInt(timestamp);
            }
            if (popupView != null)
                popupView.dismiss();
            // Presets apply only when neither date was given, and they replace both bounds. Type 1
            // is the single day from getTime2. Types 2 and 4 start at getOldDate(-30) and
            // getOldDate(-90) and end at the end of that same day. Type 3 runs from day 01 of
            // getLastMonth through the last second of getLastMonthLastDay. Any other type keeps a
            // null start and the current time as the end.
            if (startDate == null && endDate == null) {
                String time = DateUtil.getTime2();
                Integer iDate = Integer.parseInt(DateUtil.toTimeS(time));
                if (type == 1) {
                    mStartTime = iDate;
                    mEndTime = iDate + (60 * 60 * 24 - 1);
                } else if (type == 2) {
                    String oldMouthTime = DateUtil.getOldDate(-30);
                    Integer iOldDate = Integer.parseInt(DateUtil.toTimeS(oldMouthTime));
                    mStartTime = iOldDate;
                    mEndTime = iDate + (60 * 60 * 24 - 1);
                } else if (type == 3) {
                    String oldMouthTime = DateUtil.getLastMonth() + "-01";
                    mStartTime = Integer.parseInt(DateUtil.toTimeS(oldMouthTime));
                    oldMouthTime = DateUtil.getLastMonthLastDay();
                    Integer iLastDay = Integer.parseInt(DateUtil.toTimeS(oldMouthTime));
                    mEndTime = iLastDay + (60 * 60 * 24 - 1);
                } else if (type == 4) {
                    String oldMouthTime = DateUtil.getOldDate(-90);
                    Integer iOldDate = Integer.parseInt(DateUtil.toTimeS(oldMouthTime));
                    mStartTime = iOldDate;
                    mEndTime = iDate + (60 * 60 * 24 - 1);
                }
            }
            toChild();
        }

        @Override
        public void remake() {
            // All filter fields are cleared before posting, so the event carries nulls.
            dateStatus = 0;
            mOrderNo = null;
            mStartTime = null;
            mEndTime = null;
            toChild();
            if (popupView != null)
                popupView.dismiss();
        }
    };

    public static OrderCenterMangerFragment newInstance() {
        return new OrderCenterMangerFragment();
    }


    @Override
    protected void initEventAndData() {
        initStringArray();
        initAdapter();
    }

    private void initStringArray() {
        list = new LinkedList<>();
        list.add("全部");
        list.add("待接单");
        list.add("待装货");
        list.add("运输中");
        list.add("已到达");
    }

    private void initAdapter() {
        adapter = new BasePagerAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // With five tabs, an offscreen limit of 5 keeps every created page instead of destroying
        // it when the user switches tabs.
        viewPager.setOffscreenPageLimit(5);
        tablayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                JSONObject jsonObject = new JSONObject();
                switch (position) {
                    case 0:
                        jsonObject.put("data", 0);
                        break;
                    case 1:
                        jsonObject.put("data", 1);
                        break;
                    case 2:
                        jsonObject.put("data", 2);

                        break;
                    case 3:
                        jsonObject.put("data", 3);

                        break;
                    case 4:
                        jsonObject.put("data", 4);

                        break;
                }
                // msg 10017 marks a tab change. The JSON string is wrapped in a MessageEvent and
                // posted on the default bus.
                jsonObject.put("msg", 10017);
                EventBus.getDefault().post(new MessageEvent(jsonObject.toJSONString()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Gives each tab position a child fragment with the same status index; a position outside 0–4
     * yields null.
     */
    private static Fragment createForBulk(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = OrderCenterFragment.newInstance(0);
                break;
            case 1:
                fragment = OrderCenterFragment.newInstance(1);
                break;
            case 2:
                fragment = OrderCenterFragment.newInstance(2);
                break;
            case 3:
                fragment = OrderCenterFragment.newInstance(3);
                break;
            case 4:
                fragment = OrderCenterFragment.newInstance(4);
                break;
        }
        return fragment;
    }

    @OnClick({R.id.screen, R.id.msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.screen:
                showAuntScreenPopupView();
                break;
            case R.id.msg:
                GlobalUtil.startActivity(getActivity(), MessageCenterActivity.class);
                break;
        }
    }

    /**
     * 展示筛选条
     */
    private void showAuntScreenPopupView() {
        // The popup is built once, anchored to the filter bar layout and wired to screenControl.
        // Later opens show the same ScreenPopupView instance.
        if (popupView == null) {
            popupView = (ScreenPopupView) new XPopup.Builder(getActivity())
                    .atView(title)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onDismiss() {
                        }
                    })
                    .asCustom(new ScreenPopupView(getActivity(), screenControl));
        }
        popupView.show();
    }


    private void toChild() {
        OrderScreen orderScreen = new OrderScreen();
        orderScreen.setmStartTime(mStartTime);
        orderScreen.setmEndTime(mEndTime);
        orderScreen.setmOrderNo(mOrderNo);
        // The filter is serialized with Gson into a string nested under data, so readers must
        // parse twice; with Gson's default settings, null fields are left out of that string.
        String mJsonObject = new Gson().toJson(orderScreen);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", mJsonObject);
        jsonObject.put("msg", 10019);
        EventBus.getDefault().post(new MessageEvent(jsonObject.toJSONString()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_center_manger;
    }

    /**
     * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
     * createForBulk runs once per tab while the pages are kept.
     */
    class BasePagerAdapter extends FragmentPagerAdapter {
        List<String> titles;

        public BasePagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {

            return createForBulk(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Replaces the list that getCount and getPageTitle read; it makes no notify call itself.
         */
        public void notifyTitle(List<String> list) {
            titles = list;
        }
    }

}
