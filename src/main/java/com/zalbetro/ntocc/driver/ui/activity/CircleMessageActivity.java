/*
 * Shows the user's circle messages in a paged pull-to-refresh list. Setup attaches a presenter to
 * this view and asks for page 1 with 20 items per page. Pull-to-refresh resets page to 1 and
 * load-more increments it, and both send the request again after a delay. The presenter answers
 * through onGetCircleMsgListSuccess, which replaces the list on page 1 and appends on later pages,
 * or through onError, which steps page back after a failed load-more.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.CircleMsg;
import com.zalbetro.ntocc.driver.service.contract2.CircleMsgListContract;
import com.zalbetro.ntocc.driver.service.presenter2.CircleMsgListPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.CircleMessageAdapter;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;

public class CircleMessageActivity extends BaseMvpActivity implements CircleMsgListContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.noDataMsg)
    LinearLayout noDataMsg;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    private CircleMessageAdapter circleMessageAdapter = null;
    private CircleMsgListPresenter circleMsgListPresenter = null;

    /**
     * page is the 1-based page number the next request asks for; the loading callbacks change it
     * and the result handlers read it, while count is the fixed page size.
     */
    int page = 1;
    int count = 20;

    @Override
    protected void initEventAndData() {
        title.setText("圈子消息");
        circleMsgListPresenter = new CircleMsgListPresenter(this);
        circleMsgListPresenter.attachView(this);
        circleMsgListPresenter.initData();

        getData();
        initAdapter();
    }

    final void getData() {
        circleMsgListPresenter.getCircleMsgList(MySharedPreferences.getToken(), "2", page, count);
    }

    private void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setAutoMeasureEnabled(true);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(mLayoutManager);
        CustomRefreshHeader mRefreshHeader = new CustomRefreshHeader(this);
        xRecyclerView.setRefreshHeader(mRefreshHeader);
        xRecyclerView.setLoadingMoreProgressStyle(0);

        xRecyclerView.setLoadingMoreEnabled(true);

        xRecyclerView.setPullRefreshEnabled(true);

        circleMessageAdapter = new CircleMessageAdapter(this);
        xRecyclerView.setAdapter(circleMessageAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The null check covers views that were unbound before the delayed task ran;
                // refreshComplete is called right after the request is sent, without waiting for
                // the response.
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
                    // Example: with pages 1 and 2 shown, this asks for page 3; if that fails,
                    // onError sets page back to 2, so the next load-more asks for page 3 again.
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
    public void onGetCircleMsgListSuccess(CircleMsg model) {
        // page still holds the value the request was sent with, so page 1 means a fresh load: the
        // empty-state view follows whether the list is empty, and the adapter contents are
        // replaced.
        if (page == 1) {
            if (model.getList().isEmpty()) {
                noDataMsg.setVisibility(View.VISIBLE);
            } else {
                noDataMsg.setVisibility(View.GONE);
            }
            circleMessageAdapter.setListAll(model.getList());
        } else {
            if (model.getList().isEmpty()) {
                toast("无更多数据");
            } else {
                circleMessageAdapter.addItemsToLast(model.getList());
            }
        }
    }

    @Override
    public void onError(String message) {
        // Only load-more pages are rolled back; a failed first page leaves page at 1.
        if (page > 1) page--;

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_message;
    }

    @OnClick(R.id.black)
    public void onViewClicked() {
        finish();
    }
}
