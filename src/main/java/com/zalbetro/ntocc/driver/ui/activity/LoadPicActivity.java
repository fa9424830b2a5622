/*
 * Shows the load or unload proof images of one order as swipeable pages. The order number and a
 * type flag come from the intent, and with no order number the screen closes at once.
 * OrderFilePresenter fetches the order's files. The success callback stores them in the static
 * mOrderFile and builds a pager with one page per file, up to three. Each page is a
 * LoadPicFragment created by the static createForBulk from mOrderFile, so the pager needs
 * mOrderFile set before it asks for any page.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.OrderFile;
import com.zalbetro.ntocc.driver.service.contract2.OrderFileContract;
import com.zalbetro.ntocc.driver.service.presenter2.OrderFilePresenter;
import com.zalbetro.ntocc.driver.ui.fragment.LoadPicFragment;
import com.zalbetro.ntocc.driver.ui.views.NoAnimationViewPager;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.util.LinkedList;
import java.util.List;

public class LoadPicActivity extends BaseMvpActivity implements OrderFileContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.viewPager)
    NoAnimationViewPager viewPager;

    BasePagerAdapter adapter = null;
    List<String> list = null;
    /**
     * Static so that the static createForBulk can read it. It holds the file list of the last
     * successful request, and its load list is the one every page reads.
     */
    private static OrderFile mOrderFile = null;
    OrderFilePresenter orderFilePresenter = null;
    String orderNumber = null;
    @BindView(R.id.black)
    ImageView black;
    /**
     * "load" selects the load images; any other value selects the unload images.
     */
    String loadType = "load";   //load 装货，否则卸货

    @Override
    protected int getLayoutId() {
        return R.layout.activity_load_pic;
    }

    @Override
    protected void initEventAndData() {
        title.setText("凭证");
        Intent intent = getIntent();
        orderNumber = intent.getStringExtra("Bundle_Order_File_Number");
        // This overwrites the "load" default with the extra's value, which is null if the caller
        // sent no type.
        loadType = intent.getStringExtra("Bundle_Order_File_Type");
        if (orderNumber == null) {
            finish();
            return;
        }
        orderFilePresenter = new OrderFilePresenter(this);
        orderFilePresenter.attachView(this);
        orderFilePresenter.initData();
        orderFilePresenter.orderFile(orderNumber, MySharedPreferences.getToken(), "2");
    }

    @OnClick(R.id.black)
    public void onViewClicked() {
        finish();
    }

    /**
     * Builds the page-title list, one empty title per file, capped at three. For example, size 5
     * gives 3 entries, so getCount returns 3 and createForBulk is asked only for positions 0 to 2.
     */
    private void initStringArray(int size) {
        list = new LinkedList<>();
        if (size >= 1) list.add("");
        if (size >= 2) list.add("");
        if (size >= 3) list.add("");
    }

    private void initAdapter(int size) {
        adapter = new BasePagerAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // Keeps up to size pages alive on each side of the current one, so the images are not
        // recreated while swiping.
        viewPager.setOffscreenPageLimit(size);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onGetOrderFileSuccess(OrderFile orderFile) {
        if (orderFile == null) return;
        mOrderFile = orderFile;
        if (loadType.equals("load")) {
            // A null or empty list builds no adapter, so the pager stays empty.
            if (orderFile.getLoad() != null && orderFile.getLoad().size() > 0) {
                initStringArray(orderFile.getLoad().size());
                initAdapter(orderFile.getLoad().size());
            }
        } else {
            // In the unload case the unload list is copied into the load slot, so createForBulk,
            // which reads only getLoad(), shows unload images without a separate path.
            mOrderFile.setLoad(orderFile.getUnload());
            if (orderFile.getUnload() != null && orderFile.getUnload().size() > 0) {
                initStringArray(orderFile.getUnload().size());
                initAdapter(orderFile.getUnload().size());
            }
        }

    }

    @Override
    public void onError(String error) {

    }

    /**
     * Maps positions 0 to 2 to a LoadPicFragment showing that index of mOrderFile's load list. Any
     * other position returns null, which the three-entry cap in initStringArray keeps from being
     * asked for.
     */
    private static Fragment createForBulk(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = LoadPicFragment.newInstance(0, mOrderFile.getLoad());
                break;
            case 1:
                fragment = LoadPicFragment.newInstance(1, mOrderFile.getLoad());
                break;
            case 2:
                fragment = LoadPicFragment.newInstance(2, mOrderFile.getLoad());
                break;
        }
        return fragment;
    }

    /**
     * Page count and titles come from titles, and pages come from createForBulk.
     */
    class BasePagerAdapter extends FragmentPagerAdapter {
        List<String> titles;

        public BasePagerAdapter(FragmentManager fm, List<String> list) {
            super(fm);
            this.titles = list;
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
         * Only replaces the title list reference; the pager is not told about the change here.
         */
        public void notifyTitle(List<String> titles) {
            this.titles = titles;
        }
    }

}
