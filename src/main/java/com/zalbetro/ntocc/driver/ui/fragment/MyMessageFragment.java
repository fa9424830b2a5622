/*
 * Lists the user's messages with pull-to-refresh and paging, filtered by a type and by a readType
 * derived from state. newInstance stores state and type in the arguments; initEventAndData reads
 * them back, maps state to readType, registers with EventBus, sets up the presenter and the list,
 * and loads page 1. onGetMsgListSuccess replaces the rows for page 1 and appends them otherwise,
 * keeping mMsgList matched with the adapter's rows. A tap reaches buttonControl, which either
 * fetches the detail or collapses the row. EventBus messages are handed with this fragment to
 * EventBusJsonTools, and eventData reloads from page 1.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpFragment;
import com.zalbetro.ntocc.driver.service.bean.MessageEvent;
import com.zalbetro.ntocc.driver.service.bean2.MsgDetail;
import com.zalbetro.ntocc.driver.service.bean2.MsgList;
import com.zalbetro.ntocc.driver.service.contract.EventCallBack;
import com.zalbetro.ntocc.driver.service.contract2.MsgContract;
import com.zalbetro.ntocc.driver.service.presenter.EventBusJsonTools;
import com.zalbetro.ntocc.driver.service.presenter2.MsgPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.MyMessageAdapter;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyMessageFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyMessageFragment extends BaseMvpFragment implements EventCallBack, MsgContract.View {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    @BindView(R.id.noDataMsg)
    LinearLayout noDataMsg;

    /**
     * This field, not the page argument of onGetMsgListSuccess, decides there whether a response
     * replaces or extends the list.
     */
    int page = 1;
    private int count = 20;
    private int state = 0;
    /**
     * readType comes from state: null for 0, 0 for 1 and 1 for any other value; either field may
     * be null when it is sent.
     */
    private Integer readType = null,
            type = null;

    MyMessageAdapter myMessageAdapter = null;
    MsgPresenter msgPresenter = null;
    /**
     * Index in mMsgList of the row last tapped; onGetMsgDetailSuccess writes into that row, so a
     * second tap before the first detail arrives moves that detail to the newer row.
     */
    private int mPosition = 0;
    MsgList mMsgList = null;

    public MyMessageFragment() {
        // Required empty public constructor
    }

    public static MyMessageFragment newInstance(int state, String stype) {
        MyMessageFragment fragment = new MyMessageFragment();
        fragment.state = state;
        // stype must parse as an integer or a NumberFormatException is thrown; the values also go
        // into the arguments, which Android keeps when it recreates the fragment.
        fragment.type = Integer.parseInt(stype);
        Bundle args = new Bundle();
        args.putInt("state", state);
        args.putInt("type", fragment.type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_message;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initEventAndData() {
        // Registering here is paired with the unregister in onDestroyView, so each created view
        // registers once.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            state = getArguments().getInt("state", state);
            // If the key is absent, getInt gives 0, not null.
            type = getArguments().getInt("type");
        }
        if (state == 0) {
            this.readType = null;
        } else if (state == 1) {
            this.readType = 0;
        } else {
            this.readType = 1;
        }
        msgPresenter = new MsgPresenter(getContext());
        msgPresenter.attachView(this);
        msgPresenter.initData();
        initAdapter();
        getData();
    }

    final void getData() {
        msgPresenter.getMsgList(MySharedPreferences.getToken(), "2", type, readType, page, count);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        xRecyclerView.setLoadingMoreProgressStyle(0);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);
        myMessageAdapter = new MyMessageAdapter(getActivity(), buttonControl);
        xRecyclerView.setAdapter(myMessageAdapter);

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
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
                // page goes up before the request, so the first load-more asks for page 2 with 20
                // items and the response is appended; an empty page leaves page at its raised
                // value.
                new Handler().postDelayed(() -> {
                    page++;
                    getData();
                    if (xRecyclerView != null) {
                        xRecyclerView.loadMoreComplete();
                    }
                }, delayMillis);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(MessageEvent mResult) {
        String msg = mResult.getMsg();
        EventBusJsonTools mJsonTools = new EventBusJsonTools();
        mJsonTools.setEventData(this, msg);
    }

    /**
     * The lambda's mPosition parameter hides the field, hence this.mPosition. i equal to 1
     * requests the detail; any other value collapses the row locally, which needs mMsgList from a
     * page-1 response. notifyItemChanged adds one to the index because XRecyclerView places its
     * refresh header row before the data.
     */
    private MyMessageAdapter.IButtonControl buttonControl = (mPosition, bean, i) -> {
        this.mPosition 	= mPosition;
        if (i == 1) {
            msgPresenter.getMsgDetail(bean.getNumber(), MySharedPreferences.getToken(), "2");
        } else {
            mMsgList.getList().get(mPosition).setOpen(false);
            myMessageAdapter.notifyItemChanged(mPosition + 1);
        }
    };


    @Override
    public void eventData(int state, String title) {
        // Any event resets paging and reloads page 1 with the current type and readType.
        this.state = state;
        page = 1;
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This unregister pairs with the register in initEventAndData.
        EventBus.getDefault().unregister(this);
        KProgressHUDDialogUtils.cancel();
    }

    @Override
    public void onGetMsgListSuccess(MsgList mList, int page) {
        // On page 1 the adapter and mMsgList are replaced together, but only while an activity is
        // attached. Later pages append the same items to both so that row indices stay aligned,
        // and an empty later page only shows a toast.
        if (this.page == 1) {
            if (getActivity() != null) {
                if (mList.getList().isEmpty()) {
                    noDataMsg.setVisibility(View.VISIBLE);
                } else {
                    noDataMsg.setVisibility(View.GONE);
                }
                myMessageAdapter.setListAll(mList.getList());
                this.mMsgList = mList;
            }
        } else {
            if (mList.getList().isEmpty()) {
                toast("无更多数据");
            } else {
                myMessageAdapter.addItemsToLast(mList.getList());
                this.mMsgList.getList().addAll(mList.getList());
            }
        }
    }

    @Override
    public void onGetMsgDetailSuccess(MsgDetail mMsgDetail) {
        // Marks the row at mPosition open, stores its detail text, sets isRead to 1 and redraws it
        // with the same header offset.
        mMsgList.getList().get(mPosition).setOpen(true);
        mMsgList.getList().get(mPosition).setDetail(mMsgDetail.getContent());
        mMsgList.getList().get(mPosition).setIsRead(1);
        myMessageAdapter.notifyItemChanged(mPosition + 1);
    }

    @Override
    public void onError() {

    }
}
