/*
 * Hosts the complaint and suggestion screens as two tabs over one frame layout. Setup sets the
 * titles and creates a ComplainFragment and a SuggestFragment, in that order. It then builds one
 * tab entry per TAB_TEXT label and hands the labels, the container id and the fragments to the tab
 * layout, which shows the fragment for the selected tab. The back view closes the screen and the
 * right-hand title opens the history screen.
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
import com.zalbetro.ntocc.driver.ui.fragment.ComplainFragment;
import com.zalbetro.ntocc.driver.ui.fragment.SuggestFragment;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;

import java.util.ArrayList;

/**
 * Describe：投诉建议页面
 */

public class ComplainSuggestActivity extends BaseMvpActivity {
    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.id_toolbar)
    Toolbar idToolbar;
    @BindView(R.id.mySuggestTabLayout)
    CommonTabLayout mySuggestTabLayout;//tab切换栏
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_title_img)
    ImageView rightTitleImg;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.mySuggestFrameLayout)
    FrameLayout mySuggestFrameLayout;//内容填充帧布局
    /**
     * The order must match TAB_TEXT: index 0 is the complaint fragment and index 1 the suggestion
     * fragment, since tabs and fragments are passed as parallel lists.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private static final String TAB_TEXT[] = {"投诉", "建议"};
    /**
     * The list is static, but each initAdapter call builds a new one, so a later instance replaces
     * it rather than adding to it.
     */
    private static ArrayList<CustomTabEntity> mTabEntities;

    /**
     * 初始化标题、碎片与标签栏
     */
    @Override
    protected void initEventAndData() {
        title.setText("投诉建议");
        rightTitle.setText("历史");
        initFragment();
        initAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_suggest;
    }

    /**
     * 初始化碎片
     */
    private void initFragment() {
        mFragments.add(ComplainFragment.newInstance());
        mFragments.add(SuggestFragment.newInstance());
    }

    /**
     * 填充标签数据并绑定碎片
     */
    private void initAdapter() {
        mTabEntities = new ArrayList<>();
        for (int i = 0; i < TAB_TEXT.length; i++) {
            mTabEntities.add(new TabEntity(TAB_TEXT[i], 0, 0));
        }
        // initFragment runs before this in initEventAndData, so the fragment list already holds
        // both fragments when it is handed over.
        mySuggestTabLayout.setTabData(mTabEntities, this, R.id.mySuggestFrameLayout, mFragments);
        mySuggestTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab sets it current explicitly; reselecting the current tab does
                // nothing.
                mySuggestTabLayout.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @OnClick({R.id.black, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.right_title:
                GlobalUtil.startActivity(this, ComplainSuggestHistoryActivity.class);
                break;

        }
    }
}
