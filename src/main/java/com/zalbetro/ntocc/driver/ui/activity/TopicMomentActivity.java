/*
 * Shows one topic's header and a paged, pull-to-refresh list of its moments, and keeps each
 * moment's like state in step with like requests and with results returned from the moment detail
 * screen. initEventAndData reads the topic number from the launching intent, attaches three
 * presenters, then asks for the topic header and the first page of moments; the presenters answer
 * through the View callbacks below. The page field is shared between the loading listener and
 * onGetOpenMomentListSuccess, where page 1 replaces the list and any higher page appends to it. A
 * like goes out with the moment's number stored in mLikeNumber, so the success callback knows
 * which item to update.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.IsLike;
import com.zalbetro.ntocc.driver.service.bean2.MomentList;
import com.zalbetro.ntocc.driver.service.bean2.TopicList;
import com.zalbetro.ntocc.driver.service.contract2.CircleLikeContract;
import com.zalbetro.ntocc.driver.service.contract2.OpenMomentListContract;
import com.zalbetro.ntocc.driver.service.contract2.OpenTopicListContract;
import com.zalbetro.ntocc.driver.service.presenter2.CircleLikePresenter;
import com.zalbetro.ntocc.driver.service.presenter2.OpenMomentListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.OpenTopicListPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.CircleAdapter;
import com.zalbetro.ntocc.driver.ui.fragment.CircleFragment;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * 话题详情页
 */

public class TopicMomentActivity extends BaseMvpActivity implements OpenMomentListContract.View, OpenTopicListContract.View, CircleLikeContract.View {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.tvTopicTitle)
    TextView tvTopicTitle;
    @BindView(R.id.tvTopicCount)
    TextView tvTopicCount;
    @BindView(R.id.tvTopicContent)
    TextView tvTopicContent;
    @BindView(R.id.tab1Line)
    View tab1Line;
    @BindView(R.id.tab1Text)
    TextView tab1Text;
    @BindView(R.id.tab1)
    RelativeLayout tab1;
    @BindView(R.id.tab2Line)
    View tab2Line;
    @BindView(R.id.tab2Text)
    TextView tab2Text;
    @BindView(R.id.tab2)
    RelativeLayout tab2;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.noMomentData)
    LinearLayout noMomentData;

    private OpenTopicListPresenter openTopicListPresenter=null;//获取话题列表
    private OpenMomentListPresenter openMomentListPresenter=null;//获取动态列表
    private CircleLikePresenter circleLikePresenter = null;//点赞或取消点赞

    private CircleAdapter circleAdapter=null;
    /**
     * Holds the beans currently shown; the like and detail-result handlers search it by number and
     * mutate the matching bean before redrawing.
     */
    private List<MomentList.ListBean> mMomentList;

    /**
     * page is 1-based and is advanced or reset by the loading listener; count is the page size
     * sent with both list requests.
     */
    int page=1, count=20;
    String topicNumber =null;//话题编号
    /**
     * Number of the last moment whose like button was tapped; it is not reset after the response,
     * and onGetCircleLikeSuccess does nothing while it is still null.
     */
    String mLikeNumber=null;


    //回调接口
    private CircleAdapter.IButtonControl buttonControl=(int id, MomentList.ListBean bean) -> {
        // Handles clicks inside a moment card by the id the adapter passes, each branch working on
        // the tapped bean.
        if (id == 14001) {//顶部司机头像
            Bundle bundle=new Bundle();
            bundle.putInt("Bundle_Other_Moment",bean.getUserId());
            GlobalUtil.startActivity(TopicMomentActivity.this, OtherMomentActivity.class,bundle);
        } else if (id == 14003) {//评论列表
            toDetail(bean);
        } else if (id == 14005) {//视频放大
            //播放视频
            PictureSelector.create(TopicMomentActivity.this)
                    .externalPictureVideo(bean.getUrl1());
        } else if (id == 14002) {

        } else if (id == 14004) {//点赞
            // The number is stored before the request so that onGetCircleLikeSuccess can find
            // which list item to flip.
            mLikeNumber=bean.getNumber();
            circleLikePresenter.circleLike(MySharedPreferences.getToken(),"2",bean.getNumber());

        }

    };

    @Override
    protected void initEventAndData() {
        topicNumber = getIntent().getStringExtra("Bundle_Topic_Number");

        if (topicNumber == null) {
            toast("获取数据错误!");
            finish();
        }

        // Each presenter is attached to this activity and initialised before any request is sent
        // through it.
        openTopicListPresenter = new OpenTopicListPresenter(TopicMomentActivity.this);
        openTopicListPresenter.attachView(this);
        openTopicListPresenter.initData();

        circleLikePresenter=new CircleLikePresenter(TopicMomentActivity.this);
        circleLikePresenter.attachView(this);
        circleLikePresenter.initData();


        openMomentListPresenter = new OpenMomentListPresenter(TopicMomentActivity.this);
        openMomentListPresenter.attachView(this);
        openMomentListPresenter.initData();

        // Asks for the topic whose number was passed in; onGetOpenTopicListSuccess shows the first
        // entry returned.
        openTopicListPresenter.getOpenTopicList(MySharedPreferences.getToken(), "2", page, count, null, topicNumber);

        // initAdapter runs before getData so circleAdapter already exists when the moment list
        // callback writes into it.
        initAdapter();
        getData();
    }

    /**
     * Requests the current page of moments for this topic; the same call serves the first load,
     * refresh and load-more, and the callback tells them apart by page.
     */
    final void getData() {
        openMomentListPresenter.getOpenMomentList(MySharedPreferences.getToken(), "2", page, count, topicNumber, null, null, null, null, null);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(TopicMomentActivity.this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshHeader(new CustomRefreshHeader(this));
        xRecyclerView.setLoadingMoreProgressStyle(0);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);
        circleAdapter=new CircleAdapter(TopicMomentActivity.this, buttonControl);
        xRecyclerView.setAdapter(circleAdapter);

        // Tapping anywhere on a card opens the same detail screen as the comment-list button.
        circleAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<MomentList.ListBean>) (vh, data, position) -> {
            toDetail(data);
        });

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After delayMillis, page goes back to 1 so the next response replaces the list
                // instead of appending; refreshComplete is called as soon as the request is sent,
                // not when its response arrives.
                new Handler().postDelayed(() -> {
                    page = 1;
                    getData();

                    // The delayed task can run after the view bindings have been cleared and
                    // xRecyclerView set to null, so it is checked first.
                    if (xRecyclerView != null)
                        xRecyclerView.refreshComplete();
                }, delayMillis);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // Pre-increment means that after the first page (page 1) a load-more asks for
                    // page 2, and the callback then appends it.
                    ++page;
                    getData();
                    if (xRecyclerView != null)
                        xRecyclerView.loadMoreComplete();
                }, delayMillis);
            }
        });

    }

    /**
     * Passes the whole bean as a Serializable and starts for a result with the request code that
     * onActivityResult matches.
     */
    private void toDetail(MomentList.ListBean bean) {
        Intent intent = new Intent();
        intent.setClass(TopicMomentActivity.this, MomentDetailActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("Bundle_Moment",bean);
        intent.putExtras(bundle);
        startActivityForResult(intent, CircleFragment.Moment_REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_moment;
    }

    /**
     * The tab cases only restyle: the chosen tab gets its underline, size 18 and text_333, the
     * other loses its underline and gets size 16 and text_666; no new request is made.
     */
    @OnClick({R.id.back, R.id.more, R.id.tab1, R.id.tab2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more:
                break;
            case R.id.tab1:
                tab1Line.setVisibility(View.VISIBLE);
                tab1Text.setTextSize(18);
                tab1Text.setTextColor(getResources().getColor(R.color.text_333));
                tab2Line.setVisibility(View.GONE);
                tab2Text.setTextSize(16);
                tab2Text.setTextColor(getResources().getColor(R.color.text_666));
                break;
            case R.id.tab2:
                tab2Line.setVisibility(View.VISIBLE);
                tab2Text.setTextSize(18);
                tab2Text.setTextColor(getResources().getColor(R.color.text_333));
                tab1Line.setVisibility(View.GONE);
                tab1Text.setTextSize(16);
                tab1Text.setTextColor(getResources().getColor(R.color.text_666));
                break;
        }
    }

    @Override
    public void onGetOpenMomentVideoListSuccess(MomentList list) {

    }

    @Override
    public void onGetOpenMomentListSuccess(MomentList list) {

        // mMomentList stays null until a first page arrives. The like and detail-result
        // handlers both read it.
        if (page==1){
            // A non-empty first page replaces the list and hides the empty view.
            if (list.getList().size()>0){
                mMomentList=list.getList();
                noMomentData.setVisibility(View.GONE);
                circleAdapter.setListAll(list.getList());
            }else {
                // An empty first page still replaces the adapter contents, so items shown before a
                // refresh are cleared, and the empty view appears.
                mMomentList=list.getList();
                circleAdapter.setListAll(list.getList());
                noMomentData.setVisibility(View.VISIBLE);
            }

        }else {
            // On later pages an empty result only shows a toast; otherwise the items go onto the
            // end of both mMomentList and the adapter.
            if (list.getList().isEmpty()){
                toast("无更多数据");
            }else {
                mMomentList.addAll(list.getList());
                circleAdapter.addItemsToLast(list.getList());
            }
        }
    }

    @Override
    public void onGetOpenTopicListSuccess(TopicList list) {
        // Only the first entry is used; for example a title "abc" is shown as "#abc", and the
        // header keeps its layout text if the list is empty.
        if (list.getList().size() >= 1) {
            tvTopicTitle.setText("#" + list.getList().get(0).getTitle());
            tvTopicCount.setText(list.getList().get(0).getParticipationQty() + "条内容");
            tvTopicContent.setText(list.getList().get(0).getContent());
        }
    }

    @Override
    public void onError() {

    }
    @Override
    public void onError(String msg) {

    }


    @Override
    public void onGetCircleLikeSuccess(IsLike like) {
        // isLike 1 marks the moment liked and raises likeQty (5 becomes 6); any other value marks
        // it unliked and lowers it (5 becomes 4); every item with a matching number is updated,
        // and the whole list is redrawn.
        if (mLikeNumber!=null){
            if (like.getIsLike()==1){
                for (int i=0;i<mMomentList.size();i++){
                    if (mMomentList.get(i).getNumber().equals(mLikeNumber)){
                        mMomentList.get(i).setIsLike(1);
                        mMomentList.get(i).setLikeQty(mMomentList.get(i).getLikeQty()+1);
                        circleAdapter.notifyDataSetChanged();
                    }
                }
            }else{
                for (int i=0;i<mMomentList.size();i++){
                    if (mMomentList.get(i).getNumber().equals(mLikeNumber)){
                        mMomentList.get(i).setIsLike(0);
                        mMomentList.get(i).setLikeQty(mMomentList.get(i).getLikeQty()-1);
                        circleAdapter.notifyDataSetChanged();

                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The detail screen sends back the moment number and, optionally, new values; -1 is the
        // default when an extra is missing, so only the values that were sent overwrite the bean.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CircleFragment.Moment_REQUEST_CODE) {
            if (data != null) {
                if (data.getStringExtra("number")!=null){
                    String number=data.getStringExtra("number");

                    //修改详情页面的  点赞、赞论数量、点赞是否  循环查找
                    for (int i=0;i<mMomentList.size();i++){
                        if (mMomentList.get(i).getNumber().equals(number)){
                            // For example, a result holding number and likeNumber 7 sets likeQty
                            // to 7 and leaves isLike and commentQty as they were.
                            if (data.getIntExtra("isLike",-1)!=-1){
                                mMomentList.get(i).setIsLike(data.getIntExtra("isLike",-1));
                            }
                            if (data.getIntExtra("likeNumber",-1)!=-1){
                                mMomentList.get(i).setLikeQty(data.getIntExtra("likeNumber",-1));
                            }
                            if (data.getIntExtra("commentNumber",-1)!=-1){
                                mMomentList.get(i).setCommentQty(data.getIntExtra("commentNumber",-1));
                            }
                            circleAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }
}
