/*
 * Shows a paged, pull-to-refresh list of score records, loading each page through
 * ScoreListPresenter. initEventAndData creates and attaches the presenter, builds the adapter and
 * then requests page 1. Refresh and load-more gestures change page and call getData again, and
 * results come back through onGetScoreListSuccess or onError. The shared page field decides
 * whether a result replaces the list or is appended to it.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.ScoreList;
import com.zalbetro.ntocc.driver.service.contract2.ScoreListContract;
import com.zalbetro.ntocc.driver.service.presenter2.ScoreListPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.CreditDetailAdapter;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;

public class CreditDetailActivity extends BaseMvpActivity implements ScoreListContract.View {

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
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.no_order)
    LinearLayout noOrder;

    private CreditDetailAdapter creditDetailAdapter=null;
    private ScoreListPresenter scoreListPresenter=null;
    /**
     * Page sent with the next request: it starts at 1, is reset to 1 on refresh, goes up by one on
     * load-more and comes back down on error; count is the fixed page size of 20.
     */
    int page=1;
    private int count=20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_detail;
    }

    @Override
    protected void initEventAndData() {
        title.setText("信用明细");
        scoreListPresenter=new ScoreListPresenter(this);
        scoreListPresenter.attachView(this);
        scoreListPresenter.initData();
        initAdapter();
        getData();
    }

    final void getData(){
        // Sends the stored token, the fixed argument "2", the current page and count; this class
        // handles the reply in onGetScoreListSuccess or onError.
        scoreListPresenter.getScoreList(MySharedPreferences.getToken(),"2",page,count);
    }

    @OnClick(R.id.black)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.black:
                finish();
                break;
            default:
                break;
        }
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setRefreshHeader(new CustomRefreshHeader(this));
        xRecyclerView.setLoadingMoreProgressStyle(0);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);
        creditDetailAdapter = new CreditDetailAdapter(this);
        xRecyclerView.setAdapter(creditDetailAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both gestures act only after delayMillis; the null check covers the case where
                // unbind has already cleared xRecyclerView when the delayed task runs.
                new Handler().postDelayed(() -> {
                    page = 1;
                    getData();
                    if (xRecyclerView != null) {
                        xRecyclerView.refreshComplete();

                    }
                }, delayMillis);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // Example: with pages 1 and 2 shown, load-more sets page to 3 and asks for
                    // page 3 at 20 records per page.
                    page++;
                    getData();
                    if (xRecyclerView != null) {
                        xRecyclerView.loadMoreComplete();

                    }
                }, delayMillis);
            }
        });
    }


    @Override
    public void onError() {
        // Undoes the load-more increment so the next load-more retries the same page; page 1 is
        // never lowered. Example: a failure on page 3 returns page to 2, and the next load-more
        // asks for 3 again.
        if (page > 1) page--;

    }

    @Override
    public void onGetScoreListSuccess(ScoreList dataList) {
        // Page 1 replaces the whole list and shows the empty view only when there are no records.
        // Later pages only append, and an empty later page shows a toast and leaves the list
        // unchanged.
        if(page==1){
            if(dataList.getList().isEmpty()){
                noOrder.setVisibility(View.VISIBLE);
            }else{
                noOrder.setVisibility(View.GONE);
            }
            creditDetailAdapter.setListAll(dataList.getList());

        }else{
            if(dataList.getList().isEmpty()){
                toast("无更多数据");
            }else{
                creditDetailAdapter.addItemsToLast(dataList.getList());
            }

        }

    }
}
