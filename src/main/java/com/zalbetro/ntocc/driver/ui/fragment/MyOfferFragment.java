/*
 * Shows a paged list of the driver's offers, filtered by a tab state, and lets each offer be
 * cancelled. initEventAndData sets up two presenters, builds the pull-to-refresh list and requests
 * page 1. Pull-to-refresh and load-more reset or advance page and call getData, and
 * onGetOfferOrderSuccess replaces the adapter content when page is 1 or appends otherwise. The
 * page field is the cursor shared between requests and responses, so every path that reloads from
 * the top sets it to 1 before calling getData. EventBus messages and a successful cancel also
 * trigger a page-1 reload.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpFragment;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean2.OfferOrder;
import com.zalbetro.ntocc.driver.service.contract.EventCallBack;
import com.zalbetro.ntocc.driver.service.contract2.CancelOfferContract;
import com.zalbetro.ntocc.driver.service.contract2.OfferOrderListContract;
import com.zalbetro.ntocc.driver.service.presenter.EventBusJsonTools;
import com.zalbetro.ntocc.driver.service.presenter2.CancelOfferPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.OfferOrderListPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.MyOfferAdapter;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyOfferFragment extends BaseMvpFragment implements EventCallBack, OfferOrderListContract.View, CancelOfferContract.View {
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    @BindView(R.id.noDataOffer)
    LinearLayout noDataOffer;

    MyOfferAdapter myOfferAdapter = null;
    OfferOrderListPresenter offerOrderListPresenter = null;
    CancelOfferPresenter cancelOfferPresenter = null;

    int page = 1;
    private int pageCount = 10;
    /**
     * Tab index given to newInstance; getData maps values 0 to 3 onto the status filter.
     */
    private int state = 0;

    private String mStatus = null;
    /**
     * Row button callback from the adapter. It cancels the offer by its match number, and the list
     * reloads in onCancelOfferSuccess. It needs cancelOfferPresenter, which exists only after
     * initEventAndData.
     */
    private MyOfferAdapter.IButtonControl buttonControl = (position, offer) -> {
        cancelOfferPresenter.cancelOffer(MySharedPreferences.getToken(), "2", offer.getMatchNumber());
    };

    public static MyOfferFragment newInstance(int state) {
        MyOfferFragment fragment = new MyOfferFragment();
        fragment.state = state;
        Bundle args = new Bundle();
        // The tab is also kept in the arguments, so it survives fragment recreation, when the
        // field would be back to 0. initEventAndData reads it back.
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initEventAndData() {
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            state = getArguments().getInt("state", state);
        }

        offerOrderListPresenter = new OfferOrderListPresenter(getContext());
        offerOrderListPresenter.attachView(this);
        offerOrderListPresenter.initData();

        cancelOfferPresenter = new CancelOfferPresenter(getContext());
        cancelOfferPresenter.attachView(this);
        cancelOfferPresenter.initData();

        initAdapter();
        getData();
    }

    final void getData() {
        //按页签状态选择查询的状态码
        if (state == 0) {
            mStatus = null;
        } else if (state == 1) {
            mStatus = "1";
        } else if (state == 2) {
            mStatus = "2";
        } else if (state == 3) {
            mStatus = "11";
        }
        // Requests pageCount (10) rows of the current page, so callers must set page first.
        offerOrderListPresenter.getOfferOrderList(MySharedPreferences.getToken(), "2", null, mStatus, page, pageCount);
    }

    private void initAdapter() {
        //下拉刷新
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setAutoMeasureEnabled(true);
        manager.setOrientation(OrientationHelper.VERTICAL);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        xRecyclerView.setLoadingMoreProgressStyle(0);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);
        myOfferAdapter = new MyOfferAdapter(getActivity(), buttonControl);
        xRecyclerView.setAdapter(myOfferAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The delayed runnable can run after the views are unbound, which sets
                // xRecyclerView to null, hence the check.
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
                    // Incremented before the request so onGetOfferOrderSuccess sees a page above 1
                    // and appends instead of replacing.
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
    protected int getLayoutId() {
        return R.layout.fragment_my_offer;
    }


    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        String msg = event.getMsg();
        EventBusJsonTools eventBusJsonTools = new EventBusJsonTools();
        // Parses msg and calls back eventData on this fragment.
        eventBusJsonTools.setEventData(this, msg);
    }

    @Override
    public void eventData(int messageWhat, String eventData) {
        if (messageWhat == 10016) {
            // Reloads only the tab whose state matches the payload. A non-numeric payload makes
            // parseInt throw NumberFormatException.
            if (state == Integer.parseInt(eventData)) {
                page = 1;
                getData();
            }
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        KProgressHUDDialogUtils.cancel();
    }

    @Override
    public void onGetOfferOrderSuccess(OfferOrder data) {
        // Page 1 means a fresh load: toggle the empty placeholder, then replace the whole list.
        // The getActivity check skips the placeholder when the fragment is detached.
        if (page == 1) {
            if (getActivity() != null) {
                if (data.getList().isEmpty()) {
                    noDataOffer.setVisibility(View.VISIBLE);
                } else {
                    noDataOffer.setVisibility(View.GONE);
                }
            }
            myOfferAdapter.setListAll(data.getList());
        } else {
            if (data.getList().isEmpty()) {
                toast("无更多数据");
            }
            myOfferAdapter.addItemsToLast(data.getList());
        }
    }

    @Override
    public void onCancelOfferSuccess() {
        toast("取消报价成功");
        // Restarts from page 1 so the cancelled offer's new state replaces the old list.
        page = 1;
        getData();
    }
}
