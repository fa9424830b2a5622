/*
 * Shows one category of messages in three tabs. The category arrives as the "Bundle_Msg_type"
 * string extra; it chooses the title and is passed to each of three MyMessageFragment instances,
 * one per tab position. Selecting a tab switches the visible fragment and posts the tab position
 * on the default EventBus as a MessageEvent.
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
import com.zalbetro.ntocc.driver.ui.fragment.MyMessageFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

//我的消息
public class MyMessageActivity extends BaseMvpActivity {
    /**
     * Static, so it is shared by every instance of this screen; initAdapter replaces it with a new
     * list each time it runs.
     */
    private static ArrayList<CustomTabEntity> mTabEntities;
    /**
     * Order must match mFragments: tab i shows TAB_TEXT[i] and the fragment created with position
     * i.
     */
    private static final String[] TAB_TEXT = {"全部", "未读", "已读"};
    @BindView(R.id.id_toolbar)
    Toolbar idToolbar;
    @BindView(R.id.myMessageTabLayout)
    CommonTabLayout myMessageTabLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.right_title_img)
    ImageView rightTitleImg;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.myMessageFrameLayout)
    FrameLayout myMessageFrameLayout;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String readType = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initEventAndData() {
        readType = getIntent().getStringExtra("Bundle_Msg_type");
        // A missing extra closes the screen and returns before any fragment or tab is created.
        if (readType == null) {
            finish();
            return;
        }
        // Values other than "1" to "4" keep the layout's default title but still build the tabs
        // and fragments.
        if (readType.equals("1")) {
            title.setText("配货消息");
        } else if (readType.equals("2")) {
            title.setText("运单消息");
        } else if (readType.equals("3")) {
            title.setText("认证消息");
        } else if (readType.equals("4")) {
            title.setText("其他消息");
        }
        initFragment();
        initAdapter();
    }

    private void initFragment() {
        // The first argument is the tab position 0, 1 or 2, matched to TAB_TEXT by index.
        mFragments.add(MyMessageFragment.newInstance(0, readType));
        mFragments.add(MyMessageFragment.newInstance(1, readType));
        mFragments.add(MyMessageFragment.newInstance(2, readType));
    }


    private void initAdapter() {
        mTabEntities = new ArrayList<>();
        for (int i = 0; i < TAB_TEXT.length; i++) {
            mTabEntities.add(new TabEntity(TAB_TEXT[i], 0, 0));
        }
        // setTabData takes the fragment list, so initFragment must run before initAdapter or the
        // tabs would have no pages.
        myMessageTabLayout.setTabData(mTabEntities, this, R.id.myMessageFrameLayout, mFragments);
        myMessageTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                myMessageTabLayout.setCurrentTab(position);
                // Example: tapping the second tab posts a MessageEvent whose string is {"msg":1},
                // from which subscribers read the selected position.
                JSONObject object = new JSONObject();
                object.put("msg", position);
                EventBus.getDefault().post(new MessageEvent(object.toJSONString()));
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @OnClick(R.id.black)
    public void onViewClicked() {
        finish();
    }
}
