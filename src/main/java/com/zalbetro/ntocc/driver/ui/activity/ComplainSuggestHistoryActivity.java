/*
 * Shows the complaint and suggestion history as two tabs, each backed by a
 * ComplainSuggestHistoryFragment created with index 0 or 1. initEventAndData builds the fragments
 * before the tab data, because setTabData takes the fragment list and switches the fragments
 * inside the frame layout. Selecting a tab also posts the tab index on the default EventBus.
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

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean.TabEntity;
import com.zalbetro.ntocc.driver.ui.fragment.ComplainSuggestHistoryFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 投诉建议历史列表
 */
public class ComplainSuggestHistoryActivity extends BaseMvpActivity {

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
    @BindView(R.id.mySuggestHistoryTabLayout)
    CommonTabLayout mySuggestHistoryTabLayout;
    @BindView(R.id.mySuggestHistoryFrameLayout)
    FrameLayout mySuggestHistoryFrameLayout;

    /**
     * Tab captions in display order; each index matches the fragment index given to newInstance.
     */
    private static final String[] TAB_TEXT = new String[]{"投诉", "建议"};
    /**
     * Static, so it is shared by every instance of this activity and replaced with a new list each
     * time initAdapter runs.
     */
    private static ArrayList<CustomTabEntity> mTabEntities;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_suggest_history;
    }

    @Override
    protected void initEventAndData() {
        title.setText("历史投诉建议");
        initFragment();
        initAdapter();
    }

    @OnClick(R.id.black)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            default:
        }
    }


    private void initFragment() {
        mFragments.add(ComplainSuggestHistoryFragment.newInstance(0));
        mFragments.add(ComplainSuggestHistoryFragment.newInstance(1));
    }

    private void initAdapter() {
        mTabEntities = new ArrayList<>();
        for (int i = 0; i < TAB_TEXT.length; i++) {
            // Each tab gets only its caption, with 0 for the two other TabEntity arguments.
            mTabEntities.add(new TabEntity(TAB_TEXT[i], 0, 0));
        }

        mySuggestHistoryTabLayout.setTabData(mTabEntities, this, R.id.mySuggestHistoryFrameLayout, mFragments);
        mySuggestHistoryTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mySuggestHistoryTabLayout.setCurrentTab(position);
                // Posts the selected index wrapped as JSON; for example, choosing the second tab
                // posts a MessageEvent carrying {"msg":1}.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("msg",position);
                EventBus.getDefault().post(new MessageEvent(jsonObject.toJSONString()));
            }

            // Tapping the already selected tab does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
