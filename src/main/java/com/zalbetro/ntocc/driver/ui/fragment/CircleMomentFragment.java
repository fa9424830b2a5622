/*
 * Shows a paged, pull-to-refresh list of moments and lets the user like them, open their details,
 * topics, other users' moments and videos, and post a new one. initEventAndData attaches three
 * presenters, for the list, likes and the user, before building the adapter and loading page 1.
 * List replies reach onGetOpenMomentListSuccess, which replaces mMomentList on page 1 and appends
 * to it on later pages; page and loadMorePending carry the paging state between requests. Like
 * replies and results from MomentDetailActivity update matching entries in mMomentList in place
 * and redraw the adapter. Posting is gated on isAuth, which is refreshed on each resume.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpFragment;
import com.zalbetro.ntocc.driver.service.bean2.IsLike;
import com.zalbetro.ntocc.driver.service.bean2.MomentList;
import com.zalbetro.ntocc.driver.service.bean2.UserInfo;
import com.zalbetro.ntocc.driver.service.contract2.CircleLikeContract;
import com.zalbetro.ntocc.driver.service.contract2.GetUserContract;
import com.zalbetro.ntocc.driver.service.contract2.OpenMomentListContract;
import com.zalbetro.ntocc.driver.service.presenter2.CircleLikePresenter;
import com.zalbetro.ntocc.driver.service.presenter2.GetUserPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.OpenMomentListPresenter;
import com.zalbetro.ntocc.driver.ui.activity.AuthDriverActivity;
import com.zalbetro.ntocc.driver.ui.activity.MomentDetailActivity;
import com.zalbetro.ntocc.driver.ui.activity.OtherMomentActivity;
import com.zalbetro.ntocc.driver.ui.activity.SubmitMomentActivity;
import com.zalbetro.ntocc.driver.ui.activity.TopicMomentActivity;
import com.zalbetro.ntocc.driver.ui.adapter.CircleAdapter;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.ui.widget.AuthNotDialog;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class CircleMomentFragment extends BaseMvpFragment implements OpenMomentListContract.View, CircleLikeContract.View, GetUserContract.View {
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.noMomentData)
    LinearLayout noMomentData;
    @BindView(R.id.addMoment)
    ImageView addMoment;

    private OpenMomentListPresenter openMomentListPresenter = null;
    private CircleLikePresenter circleLikePresenter = null;
    GetUserPresenter getUserPresenter = null;
    private CircleAdapter circleAdapter = null;
    /**
     * Holds the moments that have been loaded. The like and detail-result handlers find entries in
     * it by moment number.
     */
    private List<MomentList.ListBean> mMomentList;
    /**
     * 1-based index of the page to request; count is the fixed page size of 20.
     */
    int page = 1;
    int count = 20;
    public static int Moment_REQUEST_CODE = 10066;
    /**
     * Number of the moment whose like was last requested; onGetCircleLikeSuccess applies the reply
     * to entries with this number.
     */
    String mLikeNumber = null;
    private int isAuth = 0;
    /**
     * True while a load-more request is outstanding, so a failure knows to step page back.
     */
    private boolean loadMorePending = false;

    public static CircleMomentFragment newInstance() {
        return new CircleMomentFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_moment;
    }

    @Override
    protected void initEventAndData() {
        // Presenters are attached before initAdapter and getData, because getData calls
        // openMomentListPresenter straight away and the adapter's like button uses
        // circleLikePresenter.
        openMomentListPresenter = new OpenMomentListPresenter(getActivity());
        openMomentListPresenter.attachView(this);
        openMomentListPresenter.initData();
        circleLikePresenter = new CircleLikePresenter(getActivity());
        circleLikePresenter.attachView(this);
        circleLikePresenter.initData();
        getUserPresenter = new GetUserPresenter(getActivity());
        getUserPresenter.attachView(this);
        getUserPresenter.initData();
        initAdapter();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getUserPresenter is only assigned in initEventAndData, so that must have run before this
        // resume.
        getUserPresenter.getUser("2", MySharedPreferences.getToken());
    }

    final void getData() {
        // page and count are read when the call is made, so callers set page first.
        openMomentListPresenter.getOpenMomentList(MySharedPreferences.getToken(), "2", page, count, null, null, "1,2", null, null, null);
    }

    private void toDetail(MomentList.ListBean listBean) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MomentDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Bundle_Moment", listBean);
        intent.putExtras(bundle);
        // Started for a result so onActivityResult, matching Moment_REQUEST_CODE, can copy like
        // and comment changes back into the list.
        startActivityForResult(intent, Moment_REQUEST_CODE);
    }

    private void initAdapter() {
        //RecyclerVew的布局管理器;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        //设置上拉加载样式
        xRecyclerView.setLoadingMoreProgressStyle(0);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);
        // buttonControl is a field initialised when the fragment is built, so it already exists
        // when the adapter receives it.
        circleAdapter = new CircleAdapter(getActivity(), buttonControl);
        xRecyclerView.setAdapter(circleAdapter);
        circleAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<MomentList.ListBean>) (view, data, position) -> {
            toDetail(data);
        });
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After delayMillis, page resets to 1 and the pending flag clears before the
                // request. refreshComplete runs right after the request is sent, not when data
                // arrives. The null check covers the view having been unbound during the delay.
                new Handler().postDelayed(() -> {
                    page = 1;
                    loadMorePending = false;
                    getData();
                    if (xRecyclerView != null) xRecyclerView.refreshComplete();
                }, delayMillis);
            }

            @Override
            public void onLoadMore() {
                // Example: on page 2, this sets page to 3 and pending to true. If that request
                // fails, onError(String) sets page back to 2, so the next pull asks for 3 again.
                new Handler().postDelayed(() -> {
                    page++;
                    loadMorePending = true;
                    getData();
                    if (xRecyclerView != null) xRecyclerView.loadMoreComplete();
                }, delayMillis);
            }
        });
    }

    @OnClick(R.id.addMoment)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addMoment:
                // Same gate as the circle header: position 1 opens AuthDriverActivity, position 2
                // only dismisses.
                if (isAuth == 0) {
                    new AuthNotDialog(getActivity(), R.style.CommomDialog, (dialog, position) -> {
                        if (position == 1) {
                            GlobalUtil.startActivity(getActivity(), AuthDriverActivity.class);
                            dialog.dismiss();
                        } else if (position == 2) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    GlobalUtil.startActivity(getActivity(), SubmitMomentActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Routes adapter button events by code to navigation, a like request or video playback; 14002
     * and unknown codes do nothing.
     */
    private CircleAdapter.IButtonControl buttonControl = (what, mData) -> {
        switch (what) {
            //用户动态
            case 14001:
                Bundle sellerIdBundle = new Bundle();
                sellerIdBundle.putInt("Bundle_Other_Moment", mData.getUserId());
                GlobalUtil.startActivity(getActivity(), OtherMomentActivity.class, sellerIdBundle);
                break;
            case 14002:
                break;
            //详情
            case 14003:
                toDetail(mData);
                break;
            //点赞
            case 14004:
                // The number is stored before the request so the reply handler knows which moment
                // to update.
                mLikeNumber = mData.getNumber();
                circleLikePresenter.circleLike(MySharedPreferences.getToken(), "2", mData.getNumber());
                break;
            //话题
            case 14006:
                Bundle mBundle = new Bundle();
                mBundle.putString("Bundle_Topic_Number", mData.getHashtagNumber());
                GlobalUtil.startActivity(getActivity(), TopicMomentActivity.class, mBundle);
                break;
            //视频播放
            case 14005:
                // Plays the moment's url1 through PictureSelector's external video player.
                PictureSelector.create(this).externalPictureVideo(mData.getUrl1());
                break;
            default:
                break;
        }
    };

    /**
     * Failures leave the list and like state as they were; a failed load-more steps page back.
     * A failed like leaves the page alone.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onError(String message) {
        // Only a failed load-more rolls page back; a failed refresh keeps page at 1.
        if (loadMorePending) {
            loadMorePending = false;
            page--;
        }
    }

    @Override
    public void onGetOpenMomentListSuccess(MomentList momentList) {
        // Cleared on any success so that a later error does not step page back.
        loadMorePending = false;
        // An empty first page shows the placeholder and clears the adapter and mMomentList.
        if (page == 1) {
            // On page 1 both branches replace mMomentList and the adapter contents; only the
            // placeholder visibility differs.
            if (momentList.getList().size() > 0) {
                mMomentList = momentList.getList();
                noMomentData.setVisibility(View.GONE);
                circleAdapter.setListAll(momentList.getList());
            } else {
                mMomentList = momentList.getList();
                circleAdapter.setListAll(momentList.getList());
                noMomentData.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty later page shows a toast saying there is no more data; addItemsToLast still
            // receives the list, empty or not.
            if (momentList.getList().isEmpty()) {
                toast("无更多数据");
            } else {
                mMomentList.addAll(momentList.getList());
            }
            circleAdapter.addItemsToLast(momentList.getList());
        }
    }

    @Override
    public void onGetOpenMomentVideoListSuccess(MomentList momentList) {

    }

    @Override
    public void onGetCircleLikeSuccess(IsLike isLike) {
        // Null until the first like click, so a like reply that arrives before any click changes
        // nothing.
        if (mLikeNumber != null) {
            // Example: with isLike 1, a likeQty of 5 becomes 6 and the entry is marked liked;
            // otherwise 5 becomes 4 and it is unmarked. Every entry with that number is updated.
            if (isLike.getIsLike() == 1) {
                for (int i = 0; i < mMomentList.size(); i++) {
                    if (mMomentList.get(i).getNumber().equals(mLikeNumber)) {
                        mMomentList.get(i).setIsLike(1);
                        mMomentList.get(i).setLikeQty(mMomentList.get(i).getLikeQty() + 1);
                        circleAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                for (int i = 0; i < mMomentList.size(); i++) {
                    if (mMomentList.get(i).getNumber().equals(mLikeNumber)) {
                        mMomentList.get(i).setIsLike(0);
                        mMomentList.get(i).setLikeQty(mMomentList.get(i).getLikeQty() - 1);
                        circleAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onGetUserInfoSuccess(UserInfo userInfo) {
        // Only status 10 lets addMoment open SubmitMomentActivity; any other value routes the
        // click to the dialog.
        if (userInfo.getDriverStatus() == 10) {
            isAuth = 1;
        } else {
            isAuth = 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Moment_REQUEST_CODE) {
            // Results without a number extra are ignored, as are other request codes.
            if (data != null && data.getStringExtra("number") != null) {
                String number = data.getStringExtra("number");
                for (int i = 0; i < mMomentList.size(); i++) {
                    if (mMomentList.get(i).getNumber().equals(number)) {
                        // getIntExtra returns -1 when the extra is absent, so only the extras that
                        // were sent overwrite fields. For example, a result carrying only
                        // commentNumber 7 sets the comment count to 7 and leaves the like state
                        // alone.
                        if (data.getIntExtra("isLike", -1) != -1) {
                            mMomentList.get(i).setIsLike(data.getIntExtra("isLike", -1));
                        }
                        if (data.getIntExtra("likeNumber", -1) != -1) {
                            mMomentList.get(i).setLikeQty(data.getIntExtra("likeNumber", -1));
                        }
                        if (data.getIntExtra("commentNumber", -1) != -1) {
                            mMomentList.get(i).setCommentQty(data.getIntExtra("commentNumber", -1));
                        }
                        circleAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
