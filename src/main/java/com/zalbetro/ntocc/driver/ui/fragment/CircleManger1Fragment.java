/*
 * Shows a two-page pager, a moments page and a video page, switched by two custom tab headers,
 * with a search icon beside them, and fetches the user's info on each resume. initEventAndData
 * builds the title list first, then the adapter that reads it, then the presenter that onResume
 * uses. The presenter reports back through onGetUserInfoSuccess, which records an auth flag. Tab
 * clicks change the page and restyle both headers, and switching to the first tab calls the static
 * CircleVideoFragment.stopVideo.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpFragment;
import com.zalbetro.ntocc.driver.service.bean2.UserInfo;
import com.zalbetro.ntocc.driver.service.contract2.GetUserContract;
import com.zalbetro.ntocc.driver.service.presenter2.GetUserPresenter;
import com.zalbetro.ntocc.driver.ui.activity.SearchMomentActivity;
import com.zalbetro.ntocc.driver.ui.views.NoAnimationViewPager;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.util.LinkedList;
import java.util.List;

public class CircleManger1Fragment extends BaseMvpFragment implements GetUserContract.View{


    /**
     * Filled by CircleManger1Fragment_ViewBinding from the layout returned by getLayoutId, and
     * null again after unbind.
     */
    @BindView(R.id.tab1Text)
    TextView tab1Text;
    @BindView(R.id.tab1Line)
    View tab1Line;
    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.tab2Text)
    TextView tab2Text;
    @BindView(R.id.tab2Line)
    View tab2Line;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    NoAnimationViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_manger1;
    }

    /**
     * adapter and list are built in initEventAndData; list supplies both the page count and the
     * tab titles.
     */
    BasePagerAdapter adapter= null;
    List<String> list = null;
    GetUserPresenter getUserPresenter=null;
    /**
     * Set to 1 when the last fetched user has driver status 10, otherwise 0, and stays 0 until the
     * first successful fetch.
     */
    private int isAuth=0;

    public static CircleManger1Fragment newInstance() {
        return new CircleManger1Fragment();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume with "2" and the stored token, using the presenter made in
        // initEventAndData, so that method has to have run before the first resume.
        getUserPresenter.getUser("2", MySharedPreferences.getToken());
    }

    @Override
    protected void initEventAndData() {
        // initAdapter reads list, so the titles must exist before it runs.
        initStringArray();
        initAdapter();
        //获取用户信息
        getUserPresenter=new GetUserPresenter(getActivity());
        getUserPresenter.attachView(this);
        // attachView comes before initData so that results have a view to report to.
        getUserPresenter.initData();
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {

        adapter=new BasePagerAdapter(getChildFragmentManager(),list);
        viewPager.setAdapter(adapter);
        // A limit of 1 keeps one page on each side of the current one, so with two pages both stay
        // created when switching.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCanScroll(false);
        // TabLayout takes its tab labels from the adapter's getPageTitle, so the tabs show the two
        // strings in list.
        tablayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                JSONObject object = new JSONObject();
                switch (position){
                    case 0:

                        object.put("data",0);
                        break;
                    case 1:

                        object.put("data",1);
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }



    /**
     * getCount and getPageTitle both read titles, so the pager has as many pages as there are
     * titles, and getItem hands each position to createForBulk.
     */
    class BasePagerAdapter extends FragmentPagerAdapter {

        List<String> titles;

        public BasePagerAdapter(FragmentManager fm , List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the child fragment manager does not
            // already hold a fragment for the position, so each page is normally created once.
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

        public void notifyTitle(List<String> titles) {
            // Replaces only the list reference; getCount and getPageTitle read the new list the
            // next time they are called.
            this.titles = titles;
        }

    }

    /**
     * 创建fragment
     *
     * @param position
     * @return Fragment
     */
    private static Fragment createForBulk(int position) {

        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment= CircleMomentFragment.newInstance();
                break;
            case 1:
                fragment= CircleVideoFragment.newInstance();
                break;
            default:
                break;
        }

        return fragment;
    }

    /**
     * 初始化数据
     */
    private void initStringArray() {
        // Entry order fixes page order: index 0 is the moments page and index 1 the video page,
        // matching createForBulk.
        list =new LinkedList<>();
        list.add("动态");
        list.add("视频");
    }


    /**
     * Registered for the two tab headers and the search icon through the view binding; the
     * branches switch on the clicked view's id.
     */
    @OnClick({R.id.tab1, R.id.tab2, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                // On the first tab the active header gets the dark text color and the other gets
                // gray, and the gray search icon is swapped in.
                viewPager.setCurrentItem(0);
                tab1Line.setVisibility(View.VISIBLE);
                tab1Text.setTextSize(18);
                tab1Text.setTextColor(getResources().getColor(R.color.text_333));
                tab2Line.setVisibility(View.GONE);
                tab2Text.setTextSize(16);
                tab2Text.setTextColor(getResources().getColor(R.color.text_666));
                search.setImageDrawable(getResources().getDrawable(R.mipmap.circle_search_gray));
                CircleVideoFragment.stopVideo();
                break;
            case R.id.tab2:
                viewPager.setCurrentItem(1);
                tab2Line.setVisibility(View.VISIBLE);
                tab2Text.setTextSize(18);
                // On the video tab both headers are white and the white search icon is used, so
                // only text size and the underline mark the active tab.
                tab2Text.setTextColor(getResources().getColor(R.color.white));
                tab1Line.setVisibility(View.GONE);
                tab1Text.setTextSize(16);
                tab1Text.setTextColor(getResources().getColor(R.color.white));
                search.setImageDrawable(getResources().getDrawable(R.mipmap.circle_search_white));
                break;
            case R.id.search:
                // Opens SearchMomentActivity from the hosting activity.
                GlobalUtil.startActivity(getActivity(),SearchMomentActivity.class);
                break;
        }
    }

    @Override
    public void onGetUserInfoSuccess(UserInfo userInfo) {

        // Only a status of exactly 10 sets the flag, and any other value, including a later change
        // away from 10, resets it to 0.
        if(userInfo.getDriverStatus()==10){
            isAuth=1;

        }
        else{
            isAuth=0;

        }
    }

    @Override
    public void onError(String msg) {

    }
}
