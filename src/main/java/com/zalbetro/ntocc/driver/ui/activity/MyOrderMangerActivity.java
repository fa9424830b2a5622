/*
 * Hosts a tabbed list of the driver's own waybills and routes filter choices to the list fragments
 * over EventBus. Five MyOrderFragment instances are paired by index with the five TAB_TEXT labels
 * inside CommonTabLayout. Selecting a tab posts the tab position as a JSON message. The title-bar
 * image opens a ScreenPopupView whose callback turns an order number, dates or a quick-range type
 * into second-based start and end bounds. toChild then broadcasts those bounds as a serialized
 * OrderScreen. Filter state lives in mOrderNo, mStartTime and mEndTime, and remake clears them.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean.TabEntity;
import com.zalbetro.ntocc.driver.service.bean2.OrderScreen;
import com.zalbetro.ntocc.driver.ui.fragment.MyOrderFragment;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.ScreenPopupView;
import com.zalbetro.ntocc.driver.utils.DateUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyOrderMangerActivity extends BaseMvpActivity {
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_title_img)
    ImageView rightTitleImg;
    /**
     * The label at each index names the fragment created with newInstance(index) in initFragment,
     * so reordering one list means reordering the other.
     */
    private static final String[] TAB_TEXT = {"全部", "待接单", "待装货", "运输中", "已到达"};
    private ScreenPopupView popupView = null;
    private static ArrayList<CustomTabEntity> mTabEntities;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Current filter. A null value means that bound is not applied, and both times hold seconds,
     * the same unit as the currentTimeMillis()/1000 fallback below.
     */
    private String mOrderNo = null;
    private Integer mStartTime = null;
    private Integer mEndTime = null;
    private int dateStatus = 0; //筛选状态
    @Override
    protected void initEventAndData() {
        title.setText("自有运单");
        rightTitleImg.setImageDrawable(getResources().getDrawable(R.mipmap.screening));
        initFragment();
        initAdapter();

    }

    private void initFragment() {
        mFragments.add(MyOrderFragment.newInstance(0));
        mFragments.add(MyOrderFragment.newInstance(1));
        mFragments.add(MyOrderFragment.newInstance(2));
        mFragments.add(MyOrderFragment.newInstance(3));
        mFragments.add(MyOrderFragment.newInstance(4));
    }

    private void initAdapter() {
        mTabEntities = new ArrayList<>();
        for (int i = 0; i < TAB_TEXT.length; i++) {
            mTabEntities.add(new TabEntity(TAB_TEXT[i], 0, 0));
        }
        // Passing R.id.frameLayout makes the tab layout place the fragments in that container and
        // swap them when the selected tab changes.
        tabLayout.setTabData(mTabEntities, this, R.id.frameLayout, mFragments);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabLayout.setCurrentTab(position);
                //下面两句是发给fragment更改列表类型：
                JSONObject object = new JSONObject();
                object.put("msg", Integer.valueOf(10018));
                object.put("data", position);
                // The message is posted to every EventBus subscriber, with msg 10018 and the tab
                // index in "data". Any listener has to filter on msg to react only to tab changes.
                EventBus.getDefault().post(new MessageEvent(object.toJSONString()));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_manger;
    }


    @OnClick({R.id.black, R.id.right_title_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.right_title_img:
                showAuntScreenPopupView();
                break;
        }
    }
    /**
     * 打开货主筛选界面
     */

    private void showAuntScreenPopupView() {
        // Built once and reused on later clicks, anchored under the title. screenControl is set by
        // its field initializer before any click can arrive, so it is non-null here.
        if (popupView == null) {
            popupView = (ScreenPopupView) new XPopup.Builder(this)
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
                    .asCustom(new ScreenPopupView(this, screenControl));
        }
        popupView.show();
    }

    /**
     *  筛选回调
     */
    private ScreenPopupView.IButtonControl screenControl = new ScreenPopupView.IButtonControl() {
        @Override
        public void screen(int type, String orderNo, String startDate, String endDate) {
            mOrderNo = orderNo;
            if (startDate != null) {
                // DateUtil.toTimeS returns a numeric string that is parsed to int. A null
                // startDate clears any earlier start bound.
                mStartTime = Integer.parseInt(DateUtil.toTimeS(startDate));
            } else {
                mStartTime = null;
            }
            if (endDate != null) {
                String endDates = DateUtil.toTimeS(endDate);
                int endDateI = Integer.parseInt(endDates);
                // 23*3600 + 59*60 + 59 = 82800 + 3540 + 59 = 86399. Adding this to the end date's
                // converted value S gives S + 86399, which makes the bound cover that whole day.
                int endTime = 23 * 60 * 60 + 59 * 60 + 59; //23 59 59 换算成秒
                int end = endDateI + endTime;
                mEndTime = end;
            } else {
                // With no end date, the bound becomes the current time in seconds. The long is
                // turned into a string and then parsed back to int.
                mEndTime = Integer.parseInt(System.currentTimeMillis() / 1000 +"");
            }
            // The popup is closed before the fragments are told about the new filter.
            if (popupView != null) { popupView.dismiss(); }
            // Quick ranges apply only when neither date was picked, and they overwrite the bounds
            // set above. Type 1 is currTime to currTime + 86399, type 2 starts 30 days back, type
            // 3 spans the whole previous month, and type 4 starts 90 days back. Any other type
            // leaves start null and end at now.
            if (startDate == null && endDate == null) { //日期全部为空
                Integer currTime = Integer.parseInt(DateUtil.toTimeS(DateUtil.getTime2()));
                if (type == 1) {
                    mStartTime = currTime;
                    mEndTime = currTime + 23 * 60 * 60 + 59 * 60 + 59; //时间 换算
                } else if (type == 2) {
                    mStartTime = Integer.parseInt(DateUtil.toTimeS(DateUtil.getOldDate(-30)));
                    mEndTime = currTime + 23 * 60 * 60 + 59 * 60 + 59; //时间 换算
                } else if (type == 3) {
                    // Builds the first-of-month string by appending "-01" to getLastMonth's
                    // result, and that string must be in a form toTimeS can parse. The end bound
                    // then adds 86399 to the month's last day.
                    String startDate2 = DateUtil.getLastMonth() + "-01";
                    String endDate2 = DateUtil.getLastMonthLastDay();
                    mStartTime = Integer.parseInt(DateUtil.toTimeS(startDate2));
                    mEndTime = Integer.parseInt(DateUtil.toTimeS(endDate2)) + 23 * 60 * 60 + 59 * 60 + 59; //时间 换算
                } else if (type == 4) {
                    mStartTime = Integer.parseInt(DateUtil.toTimeS(DateUtil.getOldDate(-90)));
                    mEndTime = currTime + 23 * 60 * 60 + 59 * 60 + 59; //时间 换算
                }
            }
            // Sent after every confirmation, even when the filter values are unchanged.
            toChild(); //  发消息给这个fragment
        }

        @Override
        public void remake() {
            // Resets every bound to null and broadcasts the empty filter before closing the popup.
            dateStatus = 0;
            mOrderNo = null;
            mStartTime = null;
            mEndTime = null;
            toChild();
            if (popupView != null) { popupView.dismiss(); }
        }
    };

    /**
     * 通知子fragment
     * */
    private void toChild() {
        // Gson turns OrderScreen into a string that is stored as a string under "data" next to msg
        // 10020, so receivers must parse the JSON twice. Gson leaves out null fields by default,
        // so after remake "data" is "{}".
        OrderScreen orderScreen = new OrderScreen();
        orderScreen.setmStartTime(mStartTime);
        orderScreen.setmEndTime(mEndTime);
        orderScreen.setmOrderNo(mOrderNo);
        String data = new Gson().toJson(orderScreen);
        JSONObject object = new JSONObject();
        object.put("data", data);
        object.put("msg", Integer.valueOf(10020));
        EventBus.getDefault().post(new MessageEvent(object.toJSONString()));
    }
}
