/*
 * Lets the user pick a topic and hands it back to the caller. Startup creates and attaches the
 * presenter, sets up the list and requests topics. The presenter answers through
 * onGetOpenTopicListSuccess, which gives the returned list to the adapter. The search button
 * repeats the request with the trimmed text as a title filter. Tapping a row returns that topic
 * and closes the screen.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.TopicList;
import com.zalbetro.ntocc.driver.service.contract2.OpenTopicListContract;
import com.zalbetro.ntocc.driver.service.presenter2.OpenTopicListPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.ChooseTopicAdapter;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class ChooseTopicActivity extends BaseMvpActivity implements OpenTopicListContract.View {

    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.edtSearchText)
    EditText edtSearchText;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    private OpenTopicListPresenter openTopicListPresenter = null;
    private ChooseTopicAdapter chooseTopicAdapter = null;
    private List<TopicList.ListBean> topicList = null;
    /**
     * The title filter sent with each request; null means no filter is applied.
     */
    private String title = null;
    /**
     * Page stays 1 and count is 1000, so one request is meant to bring the whole list. Paging is
     * turned off in initAdapter.
     */
    private int page = 1;
    private int count = 1000;

    @Override
    protected void initEventAndData() {

        // The view must be attached before initData and any request. initAdapter must run before
        // getData so the success callback has an adapter to fill.
        openTopicListPresenter = new OpenTopicListPresenter(this);
        openTopicListPresenter.attachView(this);
        openTopicListPresenter.initData();
        initAdapter();
        getData();
    }

    private void getData() {
        openTopicListPresenter.getOpenTopicList(MySharedPreferences.getToken(), "2", page, count, title, null);
    }

    @OnClick({R.id.black, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.tvSearch:
                // Whitespace-only input counts as empty. For example, "   " trims to length 0, so
                // title becomes null and the unfiltered list is fetched again.
                if (edtSearchText.getText().toString().trim().length() <= 0) {
                    title = null;
                    getData();
                } else {
                    title = edtSearchText.getText().toString().trim();
                    getData();
                }
                break;
        }

    }

    private void initAdapter() {
        LinearLayoutManager mStaggeredGridLayoutManager = new LinearLayoutManager(this);
        mStaggeredGridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        xRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        // Load-more and pull-to-refresh are both off because the single request of up to 1000
        // items is the only source of rows.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        chooseTopicAdapter = new ChooseTopicAdapter(this);
        xRecyclerView.setAdapter(chooseTopicAdapter);
        chooseTopicAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<TopicList.ListBean>) (view1, data, i) -> {
            Intent intent = new Intent();

            // The tapped row's topic object travels as the extra, so the caller reads
            // "Bundle_Topic" after checking for result code 22222.
            intent.putExtra("Bundle_Topic", data);
            setResult(22222, intent);
            finish();
        });
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onGetOpenTopicListSuccess(TopicList topicList) {
        // The list is kept and replaces what the adapter shows, so a search shows only the rows
        // returned for the new filter.
        this.topicList = topicList.getList();
        chooseTopicAdapter.setListAll(this.topicList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_topic;
    }
}
