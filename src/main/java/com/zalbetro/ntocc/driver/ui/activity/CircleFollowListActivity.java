/*
 * Lists the users the stored account follows, twenty per page, through FollowListPresenter and
 * CircleFollowListAdapter. Each row's button unfollows through FollowPresenter. Both presenters
 * report to this activity, so list answers, unfollow answers and errors share the page and
 * listRequestPending state. initEventAndData attaches both presenters before the adapter callback
 * that calls followPresenter is built, and before the first page is requested. A refresh returns
 * to page 1, reaching the end asks for the next page, and a successful unfollow reloads from page
 * 1.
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
import com.zalbetro.ntocc.driver.service.bean2.FansList;
import com.zalbetro.ntocc.driver.service.contract2.FollowContract;
import com.zalbetro.ntocc.driver.service.contract2.FollowListContract;
import com.zalbetro.ntocc.driver.service.presenter2.FollowListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.FollowPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.CircleFollowListAdapter;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;

/**
 * 我的关注: the users the driver follows, page by page, with an unfollow button on each row.
 */
public class CircleFollowListActivity extends BaseMvpActivity implements FollowListContract.View, FollowContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.no_follow)
    LinearLayout noFollow;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    private FollowListPresenter followListPresenter = null;
    private FollowPresenter followPresenter = null;
    private CircleFollowListAdapter circleFollowListAdapter = null;

    /**
     * 1-based page; page 1 replaces the list, a later page is appended.
     */
    int page = 1;
    int count = 20;
    /**
     * Set by every getData and cleared by the list answer or by the next error. An unfollow error
     * that arrives while no list request is out therefore leaves page alone.
     */
    private boolean listRequestPending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_follow_list;
    }

    @Override
    protected void initEventAndData() {
        title.setText("我的关注");
        followListPresenter = new FollowListPresenter(this);
        followListPresenter.attachView(this);
        followListPresenter.initData();
        followPresenter = new FollowPresenter(this);
        followPresenter.attachView(this);
        followPresenter.initData();
        initAdapter();
        getData();
    }

    final void getData() {
        // Set before the request, so an error that answers it can undo a page step.
        listRequestPending = true;
        followListPresenter.getFollowList(MySharedPreferences.getToken(), "2", page, count);
    }

    private void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(mLayoutManager);
        xRecyclerView.setRefreshHeader(new CustomRefreshHeader(this));
        xRecyclerView.setLoadingMoreProgressStyle(0);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);
        // Every row here is followed, so its button always unfollows.
        circleFollowListAdapter = new CircleFollowListAdapter(this, (p, fans) ->
                followPresenter.unFollow(MySharedPreferences.getToken(), "2", fans.getUserId()));
        xRecyclerView.setAdapter(circleFollowListAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After delayMillis the list returns to page 1 and reloads. The header is stopped
                // as soon as the request is sent, not when it answers.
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
                    // Moves forward one page before asking. If the request fails, onError steps
                    // back through listRequestPending.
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
    public void onGetFollowListSuccess(FansList list) {
        listRequestPending = false;
        // The count shown is the server's follow total, not the rows loaded.
        total.setText("共关注" + list.getTotal() + "人");
        if (page == 1) {
            // The empty view is decided on page 1 only. A later empty page only reports the end.
            noFollow.setVisibility(list.getList().isEmpty() ? View.VISIBLE : View.GONE);
            circleFollowListAdapter.setListAll(list.getList());
        } else {
            if (list.getList().isEmpty()) {
                toast("无更多数据");
            } else {
                circleFollowListAdapter.addItemsToLast(list.getList());
            }
        }
    }

    @Override
    public void onUnFollowSuccess() {
        toast("已取消关注");
        // The unfollowed user must leave the list, so it reloads from page 1 and drops any later
        // pages already loaded.
        page = 1;
        getData();
    }

    /**
     * This screen's rows only call unFollow, so no follow result needs handling here.
     */
    @Override
    public void onFollowSuccess() {

    }

    @Override
    public void onError(String msg) {
        // Example: loading page 4 fails while a request is pending, so page returns to 3. A failed
        // page 1 stays at 1, and an unfollow error with no list request out only shows its
        // message.
        if (listRequestPending) {
            listRequestPending = false;
            if (page > 1) {
                page--;
            }
        }
        toast(msg);
    }

    @OnClick(R.id.black)
    public void onViewClicked(View view) {
        finish();
    }
}
