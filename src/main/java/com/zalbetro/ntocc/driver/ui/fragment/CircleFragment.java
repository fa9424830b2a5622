/*
 * Drives a two-tab feed screen: one tab shows a pull-to-refresh, paginated list of moments, and
 * the other shows a vertical pager of full-height videos. Both tabs load through the same list
 * presenter; the video request passes "3" as an extra argument and uses its own page counter. A
 * second presenter toggles likes. Loaded moments are kept in mMomentList so that like replies and
 * results from the detail screen can find a moment by its number, update its like and comment
 * fields, and refresh the list adapter. In the video tab, a scroll listener restarts playback and
 * updates the overlay text whenever the pager settles on a different item.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpFragment;
import com.zalbetro.ntocc.driver.base.BaseRecAdapter;
import com.zalbetro.ntocc.driver.base.BaseRecViewHolder;
import com.zalbetro.ntocc.driver.base.MyVideoPlayer;
import com.zalbetro.ntocc.driver.service.bean2.IsLike;
import com.zalbetro.ntocc.driver.service.bean2.MomentList;
import com.zalbetro.ntocc.driver.service.contract2.CircleLikeContract;
import com.zalbetro.ntocc.driver.service.contract2.OpenMomentListContract;
import com.zalbetro.ntocc.driver.service.presenter2.CircleLikePresenter;
import com.zalbetro.ntocc.driver.service.presenter2.OpenMomentListPresenter;
import com.zalbetro.ntocc.driver.ui.activity.MomentDetailActivity;
import com.zalbetro.ntocc.driver.ui.activity.OtherMomentActivity;
import com.zalbetro.ntocc.driver.ui.activity.SearchMomentActivity;
import com.zalbetro.ntocc.driver.ui.activity.SubmitMomentActivity;
import com.zalbetro.ntocc.driver.ui.activity.TopicMomentActivity;
import com.zalbetro.ntocc.driver.ui.adapter.CircleAdapter;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both the moment-list contract and the like contract, so the presenters
 * report back through the callbacks below.
 */
public class CircleFragment extends BaseMvpFragment implements OpenMomentListContract.View,CircleLikeContract.View {

    Unbinder unbinder;
    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    @BindView(R.id.tab2Line)
    View tab2Line;
    @BindView(R.id.tab1Line)
    View tab1Line;
    @BindView(R.id.addMoment)
    ImageView addMoment;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rlMoment)
    RelativeLayout rlMoment;
    @BindView(R.id.videoHeader)
    GlideImageView videoHeader;
    @BindView(R.id.videoTitle)
    TextView videoTitle;
    @BindView(R.id.videoTopic)
    TextView videoTopic;
    @BindView(R.id.videoLike)
    ImageView videoLike;
    @BindView(R.id.videoLikeNumber)
    TextView videoLikeNumber;
    @BindView(R.id.videoComment)
    ImageView videoComment;
    @BindView(R.id.videoCommentNumber)
    TextView videoCommentNumber;
    @BindView(R.id.videoRepost)
    ImageView videoRepost;
    @BindView(R.id.videoContent)
    TextView videoContent;
    @BindView(R.id.videoTime)
    TextView videoTime;
    @BindView(R.id.videoAddress)
    TextView videoAddress;
    @BindView(R.id.rlVideo)
    RelativeLayout rlVideo;
    @BindView(R.id.rv_page)
    RecyclerView rvPage;
    @BindView(R.id.tab1Text)
    TextView tab1Text;
    @BindView(R.id.tab2Text)
    TextView tab2Text;
    @BindView(R.id.llVideoTopic)
    LinearLayout llVideoTopic;
    /**
     * Both presenters are created in initEventAndData; any request made before that would hit a
     * null reference.
     */
    private OpenMomentListPresenter openMomentListPresenter = null;
    private CircleLikePresenter circleLikePresenter = null;
    private CircleAdapter circleAdapter = null;
    /**
     * Page number for the moment list. Refresh resets it to 1 and load-more increments it before
     * requesting, and onGetOpenMomentListSuccess reads it to decide between replacing and
     * appending.
     */
    int page = 1;
    /**
     * Page size shared by the moment and video requests.
     */
    int count = 20;
    /**
     * Request code used both when opening the moment detail screen and when matching its result in
     * onActivityResult.
     */
    public static int Moment_REQUEST_CODE = 10066;

    /**
     * Holds every moment loaded so far across pages, so lookups by moment number can reach items
     * from any page.
     */
    private List<com.zalbetro.ntocc.driver.service.bean2.MomentList.ListBean> mMomentList;
    /**
     * The video whose text, counters and avatar are shown in the overlay; set to the first video
     * on load and to the settled item after each swipe.
     */
    private MomentList.ListBean nowVideoMoment = null;

    public static CircleFragment newInstance() {
        return new CircleFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle;
    }

    /**
     * The order matters here: the presenters are attached first, because getData and getVideoData
     * use them. initAdapter also runs before the requests are sent, so that circleAdapter exists
     * when the first list arrives.
     */
    @Override
    protected void initEventAndData() {
        openMomentListPresenter = new OpenMomentListPresenter(getActivity());
        openMomentListPresenter.attachView(this);
        openMomentListPresenter.initData();

        circleLikePresenter = new CircleLikePresenter(getActivity());
        circleLikePresenter.attachView(this);
        circleLikePresenter.initData();

        initAdapter();
        getData();
        getVideoData();
        addListener();
    }
     /**
      * Sends a request for the current page of moments, passing the stored token and nulls for the
      * unused filters.
      */
     void  getData(){

        openMomentListPresenter.getOpenMomentList(MySharedPreferences.getToken(), "2", page, count, null,
                null, null, null, null, null);
    }

    /**
     * Page counter for the video feed, kept separate from page so that list paging does not shift
     * the video pager. onGetOpenMomentVideoListSuccess treats a value of 1 as a fresh start.
     */
    int videoPage = 1;
    /**
     * Uses the same presenter call as getData, but passes "3" in the seventh argument and
     * videoPage as the page number.
     */
    private void getVideoData(){

        openMomentListPresenter.getOpenMomentList(MySharedPreferences.getToken(), "2", videoPage, count, null,
                null, "3", null, null, null);
    }

    /**
     * Sets up the moment list with a vertical layout, a custom refresh header, and both
     * pull-to-refresh and load-more, then wires item clicks to the detail screen.
     */
    private void initAdapter(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        xRecyclerView.setLoadingMoreProgressStyle(0);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);
        circleAdapter = new CircleAdapter(getActivity(),buttonControl);
        xRecyclerView.setAdapter(circleAdapter);
        // Opens the detail screen for a result, so that like and comment changes made there can be
        // written back in onActivityResult.
        circleAdapter.setOnItemClickListener((view, data, position) -> {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MomentDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("Bundle_Moment", data);
            intent.putExtras(bundle);
            startActivityForResult(intent, Moment_REQUEST_CODE);
        });
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The delayed task resets to page 1 before requesting, so the reply replaces the
                // list. refreshComplete is called once the request has been sent, not when the
                // reply arrives. The null check covers views that are gone by the time the delay
                // runs.
                new Handler().postDelayed(() -> {
                    page = 1;
                    getData();
                    if(xRecyclerView != null)xRecyclerView.refreshComplete();
                },delayMillis);
            }

            @Override
            public void onLoadMore() {
                // Increments page before requesting. For example, with page 1 loaded, this asks
                // for page 2, and the reply is appended instead of replacing the list.
                new Handler().postDelayed(() -> {
                    page ++ ;
                    getData();

                    if(xRecyclerView != null)xRecyclerView.loadMoreComplete();
                },delayMillis);
            }
        });
    }

    /**
     * Routes adapter button codes to their actions. 14001 opens the author's moments by user id;
     * 14006 opens the topic screen; 14005 previews url1 as external media; 14004 sends a like. Any
     * other code does nothing.
     */
    private CircleAdapter.IButtonControl buttonControl = (code, bean) -> {
        if (code == 14001) {

            Bundle bundle = new Bundle();
            bundle.putInt("Bundle_Other_Moment", bean.getUserId());
            GlobalUtil.startActivity(getActivity(), OtherMomentActivity.class, bundle);

        } else if (code == 14006) {  //话题

            GlobalUtil.startActivity(getActivity(), TopicMomentActivity.class);

        } else if (code == 14005) {  //点击图片/视频

            PictureSelector.create(CircleFragment.this).externalPictureVideo(
                    bean.getUrl1());

        } else if (code == 14004) {  //点赞
            // The moment number is stored before the request, because the like reply carries only
            // the new state, and onGetCircleLikeSuccess needs this number to find the moment.
            mLikeNumber = bean.getNumber();
            circleLikePresenter.circleLike(MySharedPreferences.getToken(),"2",bean.getNumber());

        }
    };

    /**
     * Tab 1 shows the moment list with dark text and a light status bar, and stops any playing
     * video. Tab 2 shows the video pager with white text and a white search icon, and clears the
     * status bar flags.
     */
    @OnClick({R.id.addMoment, R.id.search, R.id.tab1, R.id.tab2, R.id.videoLike, R.id.videoComment, R.id.videoRepost,
            R.id.videoContent, R.id.llVideoTopic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                tab1Line.setVisibility(View.VISIBLE);
                tab1Text.setTextSize(18);
                tab1Text.setTextColor(getResources().getColor(R.color.text_333));
                tab2Line.setVisibility(View.GONE);
                tab2Text.setTextSize(16);
                tab2Text.setTextColor(getResources().getColor(R.color.text_666));
                rlMoment.setVisibility(View.VISIBLE);
                rlVideo.setVisibility(View.GONE);
                search.setImageDrawable(getResources().getDrawable(R.mipmap.circle_search_gray));
                MyVideoPlayer.releaseAllVideos();
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case R.id.tab2:
                tab2Line.setVisibility(View.VISIBLE);
                tab2Text.setTextSize(18);
                tab2Text.setTextColor(getResources().getColor(R.color.white));
                tab1Line.setVisibility(View.GONE);
                tab1Text.setTextSize(16);
                tab1Text.setTextColor(getResources().getColor(R.color.white));
                rlMoment.setVisibility(View.GONE);
                rlVideo.setVisibility(View.VISIBLE);
                search.setImageDrawable(getResources().getDrawable(R.mipmap.circle_search_white));
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                break;
            case R.id.addMoment:  //添加新的动态
                GlobalUtil.startActivity(getActivity(),SubmitMomentActivity.class);
                break;
            case R.id.search: //搜索
                GlobalUtil.startActivity(getActivity(),SearchMomentActivity.class);
                break;
            default:
                break;
        }
    }
    @Override
    public void onError() {

    }

    @Override
    public void onError(String str) {

    }

    @Override
    public void onGetOpenMomentListSuccess(MomentList data) {
        // Mirrors the adapter's full list: page 1 starts it again and later pages append, so like
        // updates and detail results can match moments from any loaded page.
        if (page == 1 || mMomentList == null) mMomentList = new ArrayList<>();
        // A null list from the reply adds nothing to mMomentList.
        if (data.getList() != null) mMomentList.addAll(data.getList());
        // Page 1 replaces the adapter contents. A later page is appended, and an empty page
        // triggers the "no more data" toast.
        if (page == 1) {
            if (data != null) circleAdapter.setListAll(data.getList());
        } else {
            if (data.getList().isEmpty()) toast("无更多数据");
            circleAdapter.addItemsToLast(data.getList());
        }
    }

    private String mLikeNumber = null;
    @Override
    public void onGetCircleLikeSuccess(IsLike data) {
        // Nothing is updated until a like has been sent from this screen, because mLikeNumber
        // starts out null.
        if ( mLikeNumber != null ) {
            int like = data.getIsLike();
            // A reply of 1 marks every moment with the matching number as liked and adds one to
            // its count; any other value unlikes it and subtracts one. For example, a like count
            // of 5 becomes 6 after liking, or 4 after unliking.
            if ( like == 1 ){
                for (int i = 0; i < mMomentList.size(); i++) {
                    if(mMomentList.get(i).getNumber().equals(mLikeNumber)){
                        mMomentList.get(i).setIsLike(1);
                        mMomentList.get(i).setLikeQty(mMomentList.get(i).getLikeQty() + 1);
                        // The adapter is refreshed after the beans in mMomentList are changed. The
                        // change shows in the list because these beans are the objects that came
                        // from the list replies.
                        circleAdapter.notifyDataSetChanged();
                    }
                }
            }else {
                for (int i = 0; i < mMomentList.size(); i++) {
                    if(mMomentList.get(i).getNumber().equals(mLikeNumber)){
                        mMomentList.get(i).setIsLike(0);
                        mMomentList.get(i).setLikeQty(mMomentList.get(i).getLikeQty() - 1);
                        circleAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private List<MomentList.ListBean> videoList;
    @Override
    public void onGetOpenMomentVideoListSuccess(MomentList data) {
        // Page 1 rebuilds videoList, shows the first video in the overlay when the list is not
        // empty, and recreates the pager. Any other page is appended to the existing list.
        if (videoPage == 1) {
            videoList = new ArrayList<>();
            videoList.addAll(data.getList());
            if (!videoList.isEmpty()) {
                nowVideoMoment = videoList.get(0);
                showNowVideoMoment();
            }
            initView();
        }else {
            videoList.addAll(data.getList());
        }
    }

    /**
     * Builds the video pager. PagerSnapHelper stops each fling on a single item, and the
     * full-height items make each stop show exactly one video.
     */
    private void initView() {
        //实例化Adapter并给RecyclerView添加适配器
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvPage);

        videoAdapter = new ListVideoAdapter(videoList);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvPage.setLayoutManager(layoutManager);
        rvPage.setAdapter(videoAdapter);
    }

    private PagerSnapHelper snapHelper;
    private ListVideoAdapter videoAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Adapter position of the video that was last settled on; it starts at 0, matching the first
     * video shown after page 1 loads.
     */
    private int currentPosition;
    /**
     * Binds each moment in videoList to a full-height video page.
     */
    class ListVideoAdapter extends BaseRecAdapter<MomentList.ListBean, VideoViewHolder> {

        public ListVideoAdapter(List<com.zalbetro.ntocc.driver.service.bean2.MomentList.ListBean> ts) {
            super(ts);
        }

        @Override
        public void onHolder(VideoViewHolder holder, com.zalbetro.ntocc.driver.service.bean2.MomentList.ListBean t, int position) {
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT; //item 高度填满 RecyclerView

            // Binding sets the player to url1 with an empty title, starts playback at once, and
            // loads the cover image as the player's thumbnail.
            holder.mp_video.setUp(t.getUrl1(), "", 0);
            holder.mp_video.startVideo();
            Glide.with(context).load(t.getCoverUrl()).into(holder.mp_video.thumbImageView);
        }

        @Override
        public VideoViewHolder onCreateHolder() {
            return new VideoViewHolder(getViewByRes(R.layout.item_page2));
        }
    }

    /**
     * Keeps the MyVideoPlayer from the item layout, so the scroll listener can start playback on
     * the settled page.
     */
    public class VideoViewHolder extends BaseRecViewHolder {
        public MyVideoPlayer mp_video;
        public View rootView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            mp_video = (MyVideoPlayer) itemView.findViewById(R.id.mp_video);
        }
    }
    /**
     * Reacts only when scrolling comes to rest. Work done at that point runs once per swipe, not
     * once for each scroll frame.
     */
    private void addListener(){
        //给RecyclerView设置监听（惯性滑动状态监听）
        rvPage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //得到当前显示的VideoView
                        View view = snapHelper.findSnapView(layoutManager);
                        //得到当前view的position
                        int newPosition = recyclerView.getChildAdapterPosition(view);
                        //判断将要播放的是否是当前的视频
                        if (currentPosition != newPosition) {
                            //释放掉正在播放的视频
                            MyVideoPlayer.releaseAllVideos();
                            //自动播放当前被选中的item的视频
                            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                            // The holder is checked for its type before casting. Only then is
                            // playback started and the overlay refreshed.
                            if (holder != null && holder instanceof VideoViewHolder) {
                                VideoViewHolder viewHolder = (VideoViewHolder) holder;
                                viewHolder.mp_video.startVideo();
                                // The adapter position doubles as the index into videoList,
                                // because the pager adapter was built from that same list. For
                                // example, swiping from the first item to the second gives
                                // newPosition 1, which releases the old player, starts the new
                                // one, and shows videoList.get(1).
                                nowVideoMoment = videoList.get(newPosition);
                                showNowVideoMoment();
                            }
                        }
                        //更新当前选中的item 的position
                        currentPosition = newPosition;
                        break;

                    default: {
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i1) {

            }
        });
    }

    //系统状态到后台
    @Override
    public void onPause() {
        // Releasing every player here stops playback while the fragment is not in the foreground.
        super.onPause();
        MyVideoPlayer.releaseAllVideos();
    }

    /**
     * The counters are concatenated with "" so that setText receives a string; a bare int would be
     * read as a resource id. The avatar is loaded as a circle, with a placeholder image shown
     * until it arrives.
     */
    private void showNowVideoMoment(){
        videoTitle.setText(nowVideoMoment.getContent());
        videoLikeNumber.setText(nowVideoMoment.getLikeQty()+"");
        videoCommentNumber.setText(nowVideoMoment.getCommentQty()+"");
        videoHeader.placeholder(R.mipmap.shipper_header).loadCircle(nowVideoMoment.getUserProfileUrl());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies changes from the detail screen only when the result carries a moment number.
        if ( requestCode == Moment_REQUEST_CODE && data != null && data.getStringExtra("number") != null){
            String number =  data.getStringExtra("number");
            // Each field is copied only when its extra is present, because -1 is treated as
            // absent. For example, a result with likeNumber 7 and no isLike changes only that
            // moment's like count, to 7.
            for (int i = 0; i < mMomentList.size(); i++) {
                if(mMomentList.get(i).getNumber().equals(number)){
                    if (data.getIntExtra("isLike",-1) != -1)mMomentList.get(i).setIsLike(data.getIntExtra("isLike",-1));
                    if (data.getIntExtra("likeNumber",-1) != -1)mMomentList.get(i).setLikeQty(data.getIntExtra("likeNumber",-1));
                    if (data.getIntExtra("commentNumber",-1) != -1)mMomentList.get(i).setCommentQty(data.getIntExtra("commentNumber",-1));
                    circleAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
