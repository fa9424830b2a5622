/*
 * Searches public moments by the text in edtSearchText and shows them in a paged, pull-to-refresh
 * list; two tabs choose the type sent with the request. A search or tab tap resets page to 1 and
 * calls getData(), while load-more raises page. The presenter's success callbacks then replace or
 * append the adapter's items and keep mMomentList in step. Like taps go through
 * circleLikePresenter and are applied to mMomentList on response, found by mLikeNumber. Changes
 * made on the detail screen come back through onActivityResult.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.IsLike;
import com.zalbetro.ntocc.driver.service.bean2.MomentList;
import com.zalbetro.ntocc.driver.service.contract2.CircleLikeContract;
import com.zalbetro.ntocc.driver.service.contract2.OpenMomentListContract;
import com.zalbetro.ntocc.driver.service.presenter2.CircleLikePresenter;
import com.zalbetro.ntocc.driver.service.presenter2.OpenMomentListPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.CircleAdapter;
import com.zalbetro.ntocc.driver.ui.fragment.CircleFragment;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class SearchMomentActivity extends BaseMvpActivity implements OpenMomentListContract.View, CircleLikeContract.View {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tab1Text)
    TextView tab1Text;
    @BindView(R.id.tab1Line)
    View tab1Line;
    @BindView(R.id.tab2Text)
    TextView tab2Text;
    @BindView(R.id.tab2Line)
    View tab2Line;
    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    @BindView(R.id.edtSearchText)
    EditText edtSearchText;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.noMomentData)
    LinearLayout noMomentData;

    private OpenMomentListPresenter openMomentListPresenter = null;
    private CircleLikePresenter circleLikePresenter = null;
    private CircleAdapter circleAdapter = null;
    private List<MomentList.ListBean> mMomentList;

    /**
     * Tab filter for the list request: null for tab1 and "3" for tab2. It is kept between
     * searches, so the search button reuses the last tab chosen.
     */
    String type = null;
    /**
     * page is the page being requested and loadedPage the last page that came back successfully;
     * onError(String) rolls page back to loadedPage. count is the page size sent with each
     * request.
     */
    int page = 1;
    int count = 20;
    int loadedPage = 1;
    /**
     * Number of the moment whose like was last toggled; onGetCircleLikeSuccess reads it to find
     * the entry to update.
     */
    String mLikeNumber = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_moment;
    }

    /**
     * Both presenters are attached before initAdapter() because the adapter callbacks call into
     * them. This method sends no request, so the list stays empty until a search or tab tap.
     */
    @Override
    protected void initEventAndData() {
        openMomentListPresenter = new OpenMomentListPresenter(this);
        openMomentListPresenter.attachView(this);
        openMomentListPresenter.initData();

        circleLikePresenter = new CircleLikePresenter(this);
        circleLikePresenter.attachView(this);
        circleLikePresenter.initData();

        initAdapter();
    }

    /**
     * Every load goes through here with the current page, count and type. A blank search box shows
     * a toast and sends nothing, leaving page as the caller set it.
     */
    final void getData() {
        if (edtSearchText.getText().toString().trim().length() <= 0){
            toast("\u8bf7\u8f93\u5165\u641c\u7d22\u5185\u5bb9");
            return;
        }
        openMomentListPresenter.getOpenMomentList(MySharedPreferences.getToken(), "2",
                page, count, null, null, type,
                null, edtSearchText.getText().toString().trim(), null);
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
        // buttonControl is a field initialised with the object, so it is already set when the
        // adapter is built here.
        circleAdapter = new CircleAdapter(this, buttonControl);
        xRecyclerView.setAdapter(circleAdapter);

        circleAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<MomentList.ListBean>) (view, item, position) -> {
            toDetail(item);
        });

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The delayed task may run after the view fields are gone, hence the null check.
                // refreshComplete() is called as soon as the request is sent, not when the
                // response arrives.
                new Handler().postDelayed(() -> {
                    page = 1;
                    getData();
                    if (xRecyclerView != null)
                        xRecyclerView.refreshComplete();
                }, delayMillis);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // Example: after page 1 loads, load-more sends page 2 with the same type and
                    // text; if that fails, onError(String) resets page to 1, so the next load-more
                    // asks for page 2 again.
                    page += 1;
                    getData();
                    if (xRecyclerView != null)
                        xRecyclerView.loadMoreComplete();
                }, delayMillis);
            }
        });
    }

    /**
     * The lambda's type parameter is the adapter's button code and shadows the type field, which
     * is left untouched here. Codes without a branch, and 14002, do nothing.
     */
    private CircleAdapter.IButtonControl buttonControl = (type, item) -> {
        if (type == 14001) {
            Bundle bundle = new Bundle();
            bundle.putInt("Bundle_Other_Moment", item.getUserId());
            GlobalUtil.startActivity(SearchMomentActivity.this, OtherMomentActivity.class, bundle);
        } else if (type == 14006) {
            Bundle bundle = new Bundle();
            bundle.putString("Bundle_Topic_Number", item.getHashtagNumber());
            GlobalUtil.startActivity(SearchMomentActivity.this, TopicMomentActivity.class, bundle);
        } else if (type == 14005){
            PictureSelector.create(SearchMomentActivity.this).externalPictureVideo(item.getUrl1());
        } else if (type == 14002){
            // no action for this button
        } else if (type == 14003) {
            toDetail(item);
        } else if (type == 14004){
            // mLikeNumber is set before the request so the response handler knows which moment to
            // update; a second tap before the first response replaces it.
            mLikeNumber = item.getNumber();
            circleLikePresenter.circleLike(MySharedPreferences.getToken(), "2", item.getNumber());
        }
    };

    /**
     * The whole list item is passed serialised, and any changes come back to onActivityResult
     * under CircleFragment.Moment_REQUEST_CODE.
     */
    private void toDetail(MomentList.ListBean item){
        Intent intent = new Intent();
        intent.setClass(SearchMomentActivity.this, MomentDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Bundle_Moment", item);
        intent.putExtras(bundle);
        startActivityForResult(intent, CircleFragment.Moment_REQUEST_CODE);
    }

    @OnClick({R.id.back, R.id.tab1, R.id.tab2, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Each tab restyles both tabs and sets type before checking the search box, so with an
            // empty box the tab still switches and the next search uses its type.
            case R.id.tab1:
                tab1Line.setVisibility(View.VISIBLE);
                tab1Text.setTextSize(18f);
                tab1Text.setTextColor(getResources().getColor(R.color.text_333));
                tab2Line.setVisibility(View.GONE);
                tab2Text.setTextSize(16f);
                tab2Text.setTextColor(getResources().getColor(R.color.text_666));
                type = null;
                if (edtSearchText.getText().toString().trim().length() <= 0) {
                    toast("\u8bf7\u8f93\u5165\u641c\u7d22\u5185\u5bb9");
                    return;
                }
                page = 1;
                getData();
                break;
            case R.id.tab2:
                tab2Line.setVisibility(View.VISIBLE);
                tab2Text.setTextSize(18f);
                tab2Text.setTextColor(getResources().getColor(R.color.text_333));
                tab1Line.setVisibility(View.GONE);
                tab1Text.setTextSize(16f);
                tab1Text.setTextColor(getResources().getColor(R.color.text_666));
                type = "3";
                if (edtSearchText.getText().toString().trim().length() <= 0){
                    toast("\u8bf7\u8f93\u5165\u641c\u7d22\u5185\u5bb9");
                    return;
                }
                page = 1;
                getData();
                break;
            case R.id.tvSearch:
                page = 1;
                getData();
                break;
        }
    }

    @Override
    public void onGetOpenMomentListSuccess(MomentList result) {
        // mMomentList is replaced by a non-empty first page and extended by later ones, so an empty
        // result keeps the previous list for like updates.
        loadedPage = page;
        // Example with count 20: a page 1 of 20 items becomes mMomentList; a page 2 of 5 items is
        // appended, giving 25 entries for like lookups.
        if (result.getList().size() > 0) {
            if (page > 1 && mMomentList != null) {
                mMomentList.addAll(result.getList());
            } else {
                mMomentList = result.getList();
            }
        }
        // On page 1 the adapter is reset to this result even when it is empty, and the empty view
        // replaces the list.
        if (page == 1) {
            if (result.getList().size() > 0) {
                noMomentData.setVisibility(View.GONE);
                xRecyclerView.setVisibility(View.VISIBLE);
            } else {
                noMomentData.setVisibility(View.VISIBLE);
                xRecyclerView.setVisibility(View.GONE);
            }
            circleAdapter.setListAll(result.getList());
            circleAdapter.notifyDataSetChanged();
        } else {
            // A later page with no items shows a toast; the empty list is still passed to
            // addItemsToLast.
            if (result.getList().isEmpty()) {
                toast("\u65e0\u66f4\u591a\u6570\u636e");
            }
            circleAdapter.addItemsToLast(result.getList());
        }
    }

    /**
     * Pages like onGetOpenMomentListSuccess, except that mMomentList changes only when a page has
     * items. Page 1 replaces it; later pages append to it and to the adapter. An empty later page
     * only shows a toast.
     */
    @Override
    public void onGetOpenMomentVideoListSuccess(MomentList result) {
        loadedPage = page;
        if (page == 1) {
            if (result.getList().size() > 0) {
                mMomentList = result.getList();
                noMomentData.setVisibility(View.GONE);
                xRecyclerView.setVisibility(View.VISIBLE);
            } else {
                noMomentData.setVisibility(View.VISIBLE);
                xRecyclerView.setVisibility(View.GONE);
            }
            circleAdapter.setListAll(result.getList());
            circleAdapter.notifyDataSetChanged();
        } else {
            if (result.getList().isEmpty()) {
                toast("\u65e0\u66f4\u591a\u6570\u636e");
            } else {
                mMomentList.addAll(result.getList());
                circleAdapter.addItemsToLast(result.getList());
            }
        }
    }

    @Override
    public void onGetCircleLikeSuccess(IsLike result) {
        // isLike 1 marks the moment liked and adds one to its count; any other value marks it
        // unliked and subtracts one. Each entry with a matching number changes, e.g. a likeQty of
        // 4 becomes 5 on a like or 3 on an unlike.
        if (mLikeNumber != null) {
            if (result.getIsLike() == 1) {
                for (int i = 0; i < mMomentList.size(); i++) {
                    if (mMomentList.get(i).getNumber().equals(mLikeNumber) ) {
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

    /**
     * Errors leave the list and the empty view in their previous state, and a failed later page is
     * requested again by the next load-more.
     */
    @Override
    public void onError(String msg) {
        // Example: with loadedPage 2, a failed load-more for page 3 sets page back to 2.
        if (page > loadedPage) page = loadedPage;

    }

    /**
     * This error callback does nothing, so page keeps the value of the failed request.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with a number extra are applied. isLike, likeNumber and commentNumber are
        // each copied to the matching moment only when present, since -1 means absent. Example:
        // number M1 with likeNumber 7 and no isLike sets that moment's likeQty to 7 and keeps its
        // isLike.
        if (requestCode == CircleFragment.Moment_REQUEST_CODE){
            if (data != null && data.getStringExtra("number") != null){
                String number = data.getStringExtra("number");
                for (int i = 0; i < mMomentList.size(); i++) {
                    if (mMomentList.get(i).getNumber().equals(number) ) {
                        if (data.getIntExtra("isLike", -1) != -1){
                            mMomentList.get(i).setIsLike(data.getIntExtra("isLike", -1));
                        }
                        if (data.getIntExtra("likeNumber", -1) != -1){
                            mMomentList.get(i).setLikeQty(data.getIntExtra("likeNumber", -1));
                        }
                        if (data.getIntExtra("commentNumber", -1) != -1){
                            mMomentList.get(i).setCommentQty(data.getIntExtra("commentNumber", -1));
                        }
                        circleAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
