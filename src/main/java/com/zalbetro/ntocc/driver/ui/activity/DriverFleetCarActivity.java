/*
 * Hosts two car-list fragments behind a two-tab bar and shows the selected fragment inside
 * mFrameLayout. initEventAndData fills mFragments before initAdapter builds the tab entries,
 * because setTabData takes both lists together and matches them by index. As a result, tab 0 shows
 * DriverCarListFragment and tab 1 shows FleetCarListFragment.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean.TabEntity;
import com.zalbetro.ntocc.driver.ui.fragment.DriverCarListFragment;
import com.zalbetro.ntocc.driver.ui.fragment.FleetCarListFragment;

import java.util.ArrayList;

public class DriverFleetCarActivity extends BaseMvpActivity {

    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.right_title_img)
    ImageView rightTitleImg;
    @BindView(R.id.id_toolbar)
    Toolbar idToolbar;
    @BindView(R.id.mTabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;

    /**
     * Tab labels, two in all; their order must match the order in which initFragment adds the
     * fragments.
     */
    private static final String[] TAB_TEXT = {"我的", "车队"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * This list is static, so every instance of this activity shares it, and each call to
     * initAdapter replaces it with a new list.
     */
    private static ArrayList<CustomTabEntity> mTabEntities = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_fleet_car;
    }

    @Override
    protected void initEventAndData() {
        title.setText("我的车辆");
        initFragment();
        initAdapter();
    }

    private void initFragment() {
        mFragments.add(DriverCarListFragment.newInstance());
        mFragments.add(FleetCarListFragment.newInstance());
    }

    private void initAdapter() {
        mTabEntities = new ArrayList<>();
        for (int i = 0; i < TAB_TEXT.length; i++) {
            mTabEntities.add(new TabEntity(TAB_TEXT[i], 0, 0));
        }
        // Both lists must already hold two items here; this is why initFragment runs first.
        mTabLayout.setTabData(mTabEntities, this, R.id.mFrameLayout, mFragments);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Making the tapped tab current switches the fragment shown in mFrameLayout;
                // tapping the current tab again does nothing.
                mTabLayout.setCurrentTab(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @OnClick(R.id.black)
    public void onViewClicked(View view) {
        // Only the black id is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            default:
                break;
        }
    }
}
