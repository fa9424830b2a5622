/*
 * Lists the users who follow the stored account, twenty per page, which FansListPresenter fetches
 * and CircleFansListAdapter shows. Each row's button follows back or unfollows through
 * FollowPresenter. Both presenters report back to this activity, so list answers, follow answers
 * and errors all meet the same page and loadingMore state. initEventAndData attaches both
 * presenters before initAdapter builds the row callback that uses followPresenter, and before the
 * first page is requested. Pulling down resets to page 1, reaching the end asks for the next page,
 * and each successful follow change reloads from page 1.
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
import com.zalbetro.ntocc.driver.service.contract2.FansListContract;
import com.zalbetro.ntocc.driver.service.presenter2.FansListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.FollowPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.CircleFansListAdapter;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;

/**
 * 我的粉丝: the users who follow the driver, page by page; each row follows back or unfollows.
 */
public class CircleFansListActivity extends BaseMvpActivity implements FansListContract.View, FollowContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.no_fans)
    LinearLayout noFans;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    /**
     * Created and attached in initEventAndData and null until then, so getData must not run before
     * that method.
     */
    private FansListPresenter fansListPresenter = null;
    private FollowPresenter followPresenter = null;
    private CircleFansListAdapter circleFansListAdapter = null;

    /**
     * 1-based page; page 1 replaces the list, a later page is appended.
     */
    int page = 1;
    /**
     * Page size sent with every list request.
     */
    int count = 20;
    /**
     * True only between a load-more request and the next list answer or error. onError uses it so
     * that only a failed load-more steps page back.
     */
    private boolean loadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_fans_list;
    }

    @Override
    protected void initEventAndData() {
        title.setText("我的粉丝");
        fansListPresenter = new FansListPresenter(this);
        fansListPresenter.attachView(this);
        fansListPresenter.initData();
        followPresenter = new FollowPresenter(this);
        followPresenter.attachView(this);
        followPresenter.initData();
        initAdapter();
        getData();
    }

    final void getData() {
        // Asks for the current page. The answer arrives in onGetFansListSuccess or onError, where
        // page decides between replacing the list and appending to it.
        fansListPresenter.getFansList(MySharedPreferences.getToken(), "2", page, count);
    }

    private void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(mLayoutManager);
        xRecyclerView.setRefreshHeader(new CustomRefreshHeader(this));
        xRecyclerView.setLoadingMoreProgressStyle(0);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);
        // The row's isFollow says whether the driver already follows this fan back.
        circleFansListAdapter = new CircleFansListAdapter(this, (p, fans) -> {
            if (fans.getIsFollow() == 1) {
                followPresenter.unFollow(MySharedPreferences.getToken(), "2", fans.getUserId());
            } else {
                followPresenter.follow(MySharedPreferences.getToken(), "2", fans.getUserId());
            }
        });
        xRecyclerView.setAdapter(circleFansListAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After delayMillis the page resets to 1 and reloads, so the answer replaces the
                // whole list. The refresh header is stopped right after the request is sent, not
                // when the answer arrives.
                new Handler().postDelayed(() -> {
                    page = 1;
                    getData();
                    // The view field is null once the bindings are cleared, and the delayed task
                    // may run after that.
                    if (xRecyclerView != null) {
                        xRecyclerView.refreshComplete();
                    }
                }, delayMillis);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // Example: with pages 1 and 2 shown, page becomes 3. loadingMore is set before
                    // the request so that a failure can step back to 2.
                    page++;
                    loadingMore = true;
                    getData();
                    if (xRecyclerView != null) {
                        xRecyclerView.loadMoreComplete();
                    }
                }, delayMillis);
            }
        });
    }

    @Override
    public void onGetFansListSuccess(FansList list) {
        // Any list answer ends the load-more, whether or not it brought rows.
        loadingMore = false;
        // The count shown is the server's total, not the number of rows loaded.
        total.setText("共" + list.getTotal() + "位粉丝");
        if (page == 1) {
            // The empty view is decided only on page 1. An empty later page only means the end was
            // reached.
            noFans.setVisibility(list.getList().isEmpty() ? View.VISIBLE : View.GONE);
            circleFansListAdapter.setListAll(list.getList());
        } else {
            if (list.getList().isEmpty()) {
                toast("无更多数据");
            } else {
                circleFansListAdapter.addItemsToLast(list.getList());
            }
        }
    }

    @Override
    public void onUnFollowSuccess() {
        toast("已取消关注");
        // Reloading from page 1 picks up the row's new follow state. Any pages loaded beyond the
        // first are dropped until the user scrolls again.
        page = 1;
        getData();
    }

    @Override
    public void onFollowSuccess() {
        toast("关注成功");
        page = 1;
        getData();
    }

    @Override
    public void onError(String msg) {
        // Example: loading page 3 fails, page returns to 2, and the next load-more asks for 3
        // again. A failed refresh or first load stays at 1.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        toast(msg);
    }

    @OnClick(R.id.black)
    public void onViewClicked(View view) {
        finish();
    }
}
