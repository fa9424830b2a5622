/*
 * Shows the user's points-shop orders in a paged list with pull-to-refresh and load-more. onResume
 * resets to page 1 and requests count entries through PointOrderListPresenter.
 * onGetPointOrderListSuccess replaces the list for page 1 and appends for later pages, while
 * onError steps the page back after a failed load-more. Pull-down and load-more send their request
 * after a 1000 ms delay, and tapping an order opens PointShopOrderDetailActivity with that order
 * under "Bundle_Point_Order".
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.PointOrderList;
import com.zalbetro.ntocc.driver.service.contract2.PointOrderListContract;
import com.zalbetro.ntocc.driver.service.presenter2.PointOrderListPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.PointShopOrderAdapter;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;

/***
 * 积分订单
 */
public class PointShopOrderActivity extends BaseMvpActivity implements PointOrderListContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.noPointOrderData)
    LinearLayout noPointOrderData;

    PointShopOrderAdapter pointShopOrderAdapter = null;
    private PointOrderListPresenter pointOrderListPresenter = null;
    /**
     * One-based page number shared by onResume, refresh, load-more and the callbacks, which read
     * it to decide whether to replace or append.
     */
    int page = 1;
    /**
     * Page size sent with every request.
     */
    int count = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_order;
    }

    @Override
    protected void initEventAndData() {
        title.setText("订单列表");

        pointOrderListPresenter = new PointOrderListPresenter(this);
        pointOrderListPresenter.attachView(this);
        // The presenter must exist before getData runs, since getData calls it without a null
        // check.
        pointOrderListPresenter.initData();

        initAdapter();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is fetched in onResume, so it reloads each time the page comes back into view,
        // starting again from page 1.
        page = 1;
        getData();
    }

    /**
     * Requests the page currently stored in page, so callers set or change page before calling it.
     */
    final void getData() {
        pointOrderListPresenter.pointOrderList(MySharedPreferences.getToken(), "2", page, count);
    }

    @OnClick(R.id.black)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
        }
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        // Both gestures are enabled, and their listener below drives the paging state.
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);
        // 刷新与加载更多的进度样式
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the UI thread, so the delayed runnable runs there and
                // can touch views.
                new Handler().postDelayed(() -> {
                    page = 1;
                    getData();
                    // unbind nulls this field, so a runnable that fires after the screen is torn
                    // down skips the completion call.
                    if (xRecyclerView != null) {
                        // The refresh indicator stops as soon as the request is sent, not when its
                        // response arrives.
                        xRecyclerView.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // The page moves forward before the request, for example from 2 to 3; onError
                    // moves it back if that load fails.
                    page++;

                    getData();
                    if (xRecyclerView != null) {
                        xRecyclerView.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        pointShopOrderAdapter = new PointShopOrderAdapter(this);
        xRecyclerView.setAdapter(pointShopOrderAdapter);
        // Opens the detail screen with the tapped order; bean is that row's order object.
        pointShopOrderAdapter.setOnItemClickListener((view, bean, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("Bundle_Point_Order", bean);
            GlobalUtil.startActivity(PointShopOrderActivity.this, PointShopOrderDetailActivity.class, bundle);
        });

    }

    @Override
    public void onError() {
        // After a failed load-more from 2 to 3, page returns to 2, so the next load-more asks for
        // page 3 again; page never drops below 1.
        if (page > 1) page--;
    }

    @Override
    public void onGetPointOrderListSuccess(PointOrderList pointOrderList) {
        // Page 1 replaces the whole list, and an empty result shows the no-orders placeholder.
        if (page == 1) {
            if (pointOrderList.getList().isEmpty()) {
                noPointOrderData.setVisibility(View.VISIBLE);
            } else {
                noPointOrderData.setVisibility(View.GONE);
            }
            pointShopOrderAdapter.setListAll(pointOrderList.getList());
        } else {
            // A later page that comes back empty only shows the no-more-data toast, and appending
            // an empty list changes nothing.
            if (pointOrderList.getList().isEmpty()) {
                toast("无更多数据");
            }
            pointShopOrderAdapter.addItemsToLast(pointOrderList.getList());
        }
    }
}
