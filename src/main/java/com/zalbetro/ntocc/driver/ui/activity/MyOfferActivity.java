/*
 * Shows a screen with a titled toolbar and a four-tab layout whose tabs each host a
 * MyOfferFragment, created with index 0 to 3, in a shared frame container. Setup runs in
 * initEventAndData, which must build the fragment list before the tab data is set because
 * setTabData receives that list. Tab selections are posted on the default EventBus, and the back
 * image closes the screen.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean.TabEntity;
import com.zalbetro.ntocc.driver.ui.fragment.MyOfferFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyOfferActivity extends BaseMvpActivity {


    /**
     * Array order fixes the tab positions, and position i lines up with the fragment created by
     * newInstance(i).
     */
    private static final String[] TAB_TEXT = {"全部", "待确认", "已确认", "已拒绝"};
    /**
     * Static, so it is shared across instances and rebuilt every time initAdapter runs.
     */
    private static ArrayList<CustomTabEntity> mTabEntities;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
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
        @BindView(R.id.myOfferTabLayout)
    CommonTabLayout myOfferTabLayout;
        @BindView(R.id.myOfferFrameLayout)
    FrameLayout myOfferFrameLayout;

    @Override
    protected void initEventAndData() {
        // Writes to the bound title view, so this depends on ButterKnife having filled the fields.
        title.setText("我的报价");
        // Fragments must exist before initAdapter hands mFragments to the tab layout.
        initFragment();
        initAdapter();
    }


    private void initFragment() {

        mFragments.add(MyOfferFragment.newInstance(0));
        mFragments.add(MyOfferFragment.newInstance(1));
        mFragments.add(MyOfferFragment.newInstance(2));
        mFragments.add(MyOfferFragment.newInstance(3));

    }

    private void initAdapter() {
        mTabEntities = new ArrayList<>();
        // One entry per label gives four tabs; both numeric arguments are 0.
        for (int i = 0; i < TAB_TEXT.length; i++) {
            mTabEntities.add(new TabEntity(TAB_TEXT[i], 0, 0));
        }

        // Passes the labels, the frame container id and the fragments together, so labels and
        // fragments must stay in the same order and count.
        myOfferTabLayout.setTabData(mTabEntities, this, R.id.myOfferFrameLayout, mFragments);
        myOfferTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                myOfferTabLayout.setCurrentTab(position);
                // Tell the offer list pages which tab is now selected
                JSONObject jsonObject = new JSONObject();
                // Choosing the third tab, for example, posts {"msg":10016,"data":2} as a JSON
                // string.
                jsonObject.put("msg", 10016);
                jsonObject.put("data", position);
                EventBus.getDefault().post(new MessageEvent(jsonObject.toJSONString()));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_offer;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.black)
    public void onViewClicked() {
        // Bound to the back image by @OnClick; closing the activity is its only effect.
        finish();
    }
}
