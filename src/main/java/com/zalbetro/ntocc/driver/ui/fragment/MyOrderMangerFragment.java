/*
 * Shows a five-tab pager of MyOrderFragment pages with a filter popup, and passes tab changes and
 * filter choices to the pages as MessageEvent JSON strings posted on the default EventBus.
 * initEventAndData fills the title list before building the adapter, because the adapter reads the
 * tab count and labels from that list. The filter values mOrderNo, mStartTime and mEndTime are set
 * by the screenControl callback, cleared by remake, and sent by toChild. Tab selections post a
 * payload with msg 10018, and filter results post one with msg 10020.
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

public class MyOrderMangerFragment extends BaseMvpFragment {


    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    NoAnimationViewPager viewPager;
    @BindView(R.id.title)
    LinearLayout title;

    /**
     * Built on the first tap of the screen button and then reused, so the same popup instance is
     * shown again on later opens.
     */
    private ScreenPopupView popupView=null;

    BasePagerAdapter adapter=null;
    List<String> list=null;


    /**
     * Filter values sent by toChild; the times are Unix seconds, and null means that bound or
     * field is not set.
     */
    private String mOrderNo=null;
    private Integer mStartTime=null;
    private Integer mEndTime=null;

    private int dateStatus=0;

    public static MyOrderMangerFragment newInstance() {
        return new MyOrderMangerFragment();
    }

    @Override
    protected void initEventAndData() {
        // Must run first, since initAdapter hands this list to the adapter as its titles and page
        // count.
        initStringArray();
        initAdapter();
    }

    private void initAdapter(){
        adapter = new BasePagerAdapter(getChildFragmentManager(),list);
        viewPager.setAdapter(adapter);
        // With five pages, a limit of 5 keeps every page alive instead of recreating pages on
        // swipe.
        viewPager.setOffscreenPageLimit(5);
        // The tabs take their labels from the adapter's getPageTitle, so they follow the list
        // order.
        tablayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {

                // Pages 0 to 4 put their own index as "data", and any other index leaves "data"
                // out. For example, selecting the third tab posts data 2 with msg 10018.
                JSONObject jsonObject=new JSONObject();
                switch (i){
                    case 0:
                        jsonObject.put("data",Integer.valueOf(0));
                        break;
                    case 1:
                        jsonObject.put("data",Integer.valueOf(1));
                        break;
                    case 2:
                        jsonObject.put("data",Integer.valueOf(2));
                        break;
                    case 3:
                        jsonObject.put("data",Integer.valueOf(3));
                        break;
                    case 4:
                        jsonObject.put("data",Integer.valueOf(4));
                        break;
                    default:
                        break;
                }

                jsonObject.put("msg", Integer.valueOf(10018));
                EventBus.getDefault().post(new MessageEvent(jsonObject.toJSONString()));
            }

            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    /**
     * Takes its page count and tab titles from the given list. notifyTitle only swaps that
     * reference; it makes no refresh call itself.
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

        public void notifyTitle(List<String> titles){
            this.titles=titles;
        }

    }

    /**
     * Maps a position to MyOrderFragment.newInstance with the same index, so each page gets its
     * own index. Any position outside 0 to 4 returns null.
     */
    private static Fragment createForBulk(int position) {
        Fragment fragment=null;
        switch (position){
            case 0:
                fragment = MyOrderFragment.newInstance(0);
                break;
            case 1:
                fragment = MyOrderFragment.newInstance(1);
                break;
            case 2:
                fragment = MyOrderFragment.newInstance(2);
                break;
            case 3:
                fragment = MyOrderFragment.newInstance(3);
                break;
            case 4:
                fragment = MyOrderFragment.newInstance(4);
                break;
        }
        return fragment;
    }

    private void initStringArray(){
        list=new LinkedList<>();
        list.add("全部");
        list.add("待接单");
        list.add("待装货");
        list.add("运输中");
        list.add("已到达");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order_manger;
    }


    /**
     * One handler serves both buttons: msg opens MessageCenterActivity, and screen opens the
     * filter popup.
     */
    @OnClick({R.id.msg, R.id.screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msg:
                GlobalUtil.startActivity(getActivity(),MessageCenterActivity.class);
                break;
            case R.id.screen:
                showAuntScreenPopupView();
                break;
        }
    }

    private void showAuntScreenPopupView(){
        if (popupView ==null){
            // atView(title) anchors the popup to the title bar. screenControl is passed in so the
            // popup can report results back to this fragment.
            popupView=(ScreenPopupView) new XPopup.Builder(getActivity())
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
                    .asCustom(new ScreenPopupView(getActivity(),screenControl));
        }
        popupView.show();
    }

    /**
     * The popup calls screen with its chosen values, or remake to clear them; both paths end by
     * broadcasting through toChild.
     */
    private ScreenPopupView.IButtonControl screenControl=new ScreenPopupView.IButtonControl() {

        @Override
        public void screen(int status,String orderNo,String mStartDate,String mEndDate) {

            mOrderNo=orderNo;
            if (mStartDate!=null){
                // DateUtil.toTimeS output is parsed as an int count of seconds.
                mStartTime= Integer.parseInt(DateUtil.toTimeS(mStartDate));
            }else {
                mStartTime=null;
            }

            if (mEndDate!=null){
                // Adding 86399 seconds moves a day's start to 23:59:59 of that day, for example T
                // becomes T+86399.
                mEndTime=Integer.parseInt(DateUtil.toTimeS(mEndDate))+60*60*24-1;//以当天的23:59:59为结束时间
            }else {
                // With no end date, the end bound is the current time in seconds.
                String nowDate=System.currentTimeMillis()/1000+"";
                mEndTime=Integer.parseInt(nowDate);
            }
            if (popupView!=null){
                popupView.dismiss();
            }
            // Explicit dates take priority. Only when both dates are null does status pick a
            // preset range.
            if (mStartDate!=null||mEndDate!=null){

            }else {
                Integer nowDate=Integer.parseInt(DateUtil.toTimeS(DateUtil.getTime2()));
                // A status of 1, 2 or 4 ends at nowDate+86399. Status 1 covers the nowDate day,
                // and 2 and 4 start from getOldDate(-30) and getOldDate(-90). Status 3 runs from
                // the "-01" day of getLastMonth() to the end of getLastMonthLastDay(). Any other
                // status keeps a null start and ends at the current time.
                if (status==1){
                    mStartTime=nowDate;
                    mEndTime=nowDate+60*60*24-1;
                }if (status==2){
                    mStartTime=Integer.parseInt(DateUtil.toTimeS(DateUtil.getOldDate(-30)));
                    mEndTime=nowDate+60*60*24-1;
                }if (status==3){
                    mStartTime=Integer.parseInt(DateUtil.toTimeS(DateUtil.getLastMonth()+"-01"));
                    mEndTime=Integer.parseInt(DateUtil.toTimeS(DateUtil.getLastMonthLastDay()))+60*60*24-1;
                }if (status==4){
                    mStartTime=Integer.parseInt(DateUtil.toTimeS(DateUtil.getOldDate(-90)));
                    mEndTime=nowDate+60*60*24-1;
                }
            }
            toChild();
        }

        @Override
        public void remake() {
            dateStatus=0;
            mOrderNo=null;
            mStartTime=null;
            mEndTime=null;
            toChild();
            if (popupView!=null){
                popupView.dismiss();
            }
        }
    };

    private void toChild(){
        // The filter is serialized by Gson, which drops null fields by default. The resulting JSON
        // string is then nested as "data" inside a fastjson object with msg 10020, so receivers
        // must parse twice.
        OrderScreen orderScreen=new OrderScreen();
        orderScreen.setmStartTime(mStartTime);
        orderScreen.setmEndTime(mEndTime);
        orderScreen.setmOrderNo(mOrderNo);

        Gson gson = new Gson();
        String jsonOrderScreen = gson.toJson(orderScreen);


        JSONObject jsonObject=new JSONObject();
        jsonObject.put("data",jsonOrderScreen);
        jsonObject.put("msg", Integer.valueOf(10020));
        EventBus.getDefault().post(new MessageEvent(jsonObject.toJSONString()));

    }
}
