/*
 * Shows the driver's own page: avatar, name, verification badge, follow and fans counts, and two
 * switchable lists holding the user's moments and the moments they liked. Eight presenters are
 * created once, and every onResume refreshes the profile, the verification detail, the counts and
 * page 1 of both lists. Each success callback writes its result into fields and views. Paging
 * lives in page and page2, which the loading listeners and the tab clicks change before calling
 * getData or getLikeData. Like, delete and visibility actions first record their target in
 * mLikeNumber or nowMoment, so the later callback knows which item to patch or which list to
 * reload.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthDriverDetail;
import com.zalbetro.ntocc.driver.service.bean2.IsLike;
import com.zalbetro.ntocc.driver.service.bean2.MomentList;
import com.zalbetro.ntocc.driver.service.bean2.MomentUser;
import com.zalbetro.ntocc.driver.service.bean2.UserInfo;
import com.zalbetro.ntocc.driver.service.contract2.AutoAuthDriverDetailContract;
import com.zalbetro.ntocc.driver.service.contract2.CircleLikeContract;
import com.zalbetro.ntocc.driver.service.contract2.DelMomentContract;
import com.zalbetro.ntocc.driver.service.contract2.GetUserContract;
import com.zalbetro.ntocc.driver.service.contract2.MomentUserContract;
import com.zalbetro.ntocc.driver.service.contract2.MyLikeMomentListContract;
import com.zalbetro.ntocc.driver.service.contract2.MyMomentListContract;
import com.zalbetro.ntocc.driver.service.contract2.VisibleMomentContract;
import com.zalbetro.ntocc.driver.service.presenter2.AutoAuthDriverDetailPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.CircleLikePresenter;
import com.zalbetro.ntocc.driver.service.presenter2.DelMomentPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.GetUserPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.MomentUserPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.MyLikeMomentListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.MyMomentListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.VisibleMomentPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.CircleAdapter;
import com.zalbetro.ntocc.driver.ui.adapter.MyCircleAdapter;
import com.zalbetro.ntocc.driver.ui.fragment.CircleFragment;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.MomentMorePopupView;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.MomentVisiblePopupView;
import com.zalbetro.ntocc.driver.ui.widget.AuthCheckDialog;
import com.zalbetro.ntocc.driver.ui.widget.AuthFailDialog;
import com.zalbetro.ntocc.driver.ui.widget.AuthNotDialog;
import com.zalbetro.ntocc.driver.ui.widget.AuthSuccessDialog;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的动态
 */
public class MyMomentActivity extends BaseMvpActivity implements MyMomentListContract.View, MyLikeMomentListContract.View, GetUserContract.View, AutoAuthDriverDetailContract.View, MomentUserContract.View, CircleLikeContract.View, DelMomentContract.View, VisibleMomentContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.driverAuth)
    ImageView driverAuth;
    @BindView(R.id.driverAuthed)
    ImageView driverAuthed;
    @BindView(R.id.user_head)
    GlideImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.tab1)
    RelativeLayout tab1;
    @BindView(R.id.tab2)
    RelativeLayout tab2;
    @BindView(R.id.tab1Text)
    TextView tab1Text;
    @BindView(R.id.tab2Text)
    TextView tab2Text;
    @BindView(R.id.tab1Line)
    View tab1Line;
    @BindView(R.id.tab2Line)
    View tab2Line;
    /**
     * Tab containers; a tab click shows one of them and hides the other.
     */
    @BindView(R.id.llMoment)
    LinearLayout llMoment;
    @BindView(R.id.llLike)
    LinearLayout llLike;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.xRecyclerView2)
    XRecyclerView xRecyclerView2;
    /**
     * Shown in place of the list when page 1 comes back empty.
     */
    @BindView(R.id.noMomentData)
    LinearLayout noMomentData;
    @BindView(R.id.noLikeData)
    LinearLayout noLikeData;
    @BindView(R.id.llFans)
    LinearLayout llFans;
    @BindView(R.id.llFollow)
    LinearLayout llFollow;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvFollow)
    TextView tvFollow;
    private MyMomentListPresenter myMomentListPresenter = null;
    private MyLikeMomentListPresenter myLikeMomentListPresenter = null;
    private GetUserPresenter getUserPresenter = null;
    private AutoAuthDriverDetailPresenter autoAuthDriverDetailPresenter = null;
    private MomentUserPresenter momentUserPresenter = null;
    private CircleLikePresenter circleLikePresenter = null;
    /**
     * Package-visible because MomentMoreControl sends the delete request through it.
     */
    DelMomentPresenter delMomentPresenter = null;
    private VisibleMomentPresenter visibleMomentPresenter = null;
    //当前司机信息
    private AutoAuthDriverDetail mAutoAuthDriverDetail = null;
    private MyCircleAdapter myCircleAdapter = null;
    private CircleAdapter circleAdapter = null;
    /**
     * Current page of the own-moments list, starting at 1. getData sends it along with count.
     */
    int page = 1;
    /**
     * Paging counter for the liked list, sent by getLikeData.
     */
    int page2 = 1;
    /**
     * Page size used by both list requests.
     */
    int count = 20;
    /**
     * Number of the moment whose like was last toggled. onGetCircleLikeSuccess matches items
     * against it and does nothing while it is null.
     */
    String mLikeNumber = null;
    /**
     * Chooses which list onGetCircleLikeSuccess updates.
     */
    int momentOrLike = 0;//动态为0 喜欢为1
    /**
     * Moment picked through the more button. MomentMoreControl and the visibility popup read its
     * number and visibility, so it must be set before either popup opens.
     */
    MomentList.ListBean nowMoment = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_moment;
    }

    /**
     * Each presenter is built, attached to this view and initialised. onResume calls five of them
     * directly, so they must exist before it runs. The cached avatar URL and nickname are shown at
     * once, before fresh user info arrives.
     */
    @Override
    protected void initEventAndData() {
        title.setText("我的主页");
        getUserPresenter = new GetUserPresenter(this);
        getUserPresenter.attachView(this);
        getUserPresenter.initData();

        autoAuthDriverDetailPresenter = new AutoAuthDriverDetailPresenter(this);
        autoAuthDriverDetailPresenter.attachView(this);
        autoAuthDriverDetailPresenter.initData();

        myMomentListPresenter = new MyMomentListPresenter(this);
        myMomentListPresenter.attachView(this);
        myMomentListPresenter.initData();

        myLikeMomentListPresenter = new MyLikeMomentListPresenter(this);
        myLikeMomentListPresenter.attachView(this);
        myLikeMomentListPresenter.initData();

        momentUserPresenter = new MomentUserPresenter(this);
        momentUserPresenter.attachView(this);
        momentUserPresenter.initData();

        circleLikePresenter = new CircleLikePresenter(this);
        circleLikePresenter.attachView(this);
        circleLikePresenter.initData();

        delMomentPresenter = new DelMomentPresenter(this);
        delMomentPresenter.attachView(this);
        delMomentPresenter.initData();

        visibleMomentPresenter = new VisibleMomentPresenter(this);
        visibleMomentPresenter.attachView(this);
        visibleMomentPresenter.initData();

        userHead.placeholder(R.mipmap.shipper_header).loadCircle(MySharedPreferences.getHeadUrl());
        userName.setText(MySharedPreferences.getNickName());
        initAdapter();
    }

    /**
     * Runs on every return to the foreground, including after the detail, submit and auth screens.
     * It resets both page counters and reloads page 1 of both lists plus all profile data. Android
     * delivers onActivityResult before onResume, so any patch made there is followed by this full
     * reload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //拉取个人信息
        getUserPresenter.getUser("2", MySharedPreferences.getToken());
        autoAuthDriverDetailPresenter.getAutoAuthDriverDetail("2", MySharedPreferences.getToken());
        momentUserPresenter.getMomentUser(MySharedPreferences.getToken(), "2");
        page = 1;
        page2 = 1;
        getData();
        getLikeData();
    }

    /**
     * Asks for page `page` with count items; the reply lands in onGetMyMomentListSuccess.
     */
    final void getData() {
        myMomentListPresenter.getMyMomentList(MySharedPreferences.getToken(), "2", page, count);
    }

    /**
     * Asks for page `page2` of liked moments; the reply lands in onGetMyLikeMomentListSuccess.
     */
    final void getLikeData() {
        myLikeMomentListPresenter.getMyLikeMomentList(MySharedPreferences.getToken(), "2", page2, count);
    }

    /**
     * Sets up both XRecyclerViews alike: vertical layout, custom refresh header, and pull-refresh
     * and load-more turned on. Each list then gets its own adapter, button callback and loading
     * listener. Tapping a row in either list opens its detail through toDetail.
     */
    private void initAdapter() {
        //我的动态
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(this);
        xRecyclerView.setRefreshHeader(refreshHeader);
        xRecyclerView.setLoadingMoreProgressStyle(0);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);

        // buttonControl and buttonControl2 are field initialisers, so they are already assigned
        // during construction, before this method runs.
        myCircleAdapter = new MyCircleAdapter(this, buttonControl);
        xRecyclerView.setAdapter(myCircleAdapter);
        myCircleAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<MomentList.ListBean>) (view, data, position) -> toDetail(data));
        xRecyclerView.setLoadingListener(new MyMomentLoadingListener(this));
        //我的点赞
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setAutoMeasureEnabled(true);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView2.setLayoutManager(layoutManager2);
        CustomRefreshHeader refreshHeader2 = new CustomRefreshHeader(this);
        xRecyclerView2.setRefreshHeader(refreshHeader2);
        xRecyclerView2.setLoadingMoreProgressStyle(0);
        xRecyclerView2.setLoadingMoreEnabled(true);
        xRecyclerView2.setPullRefreshEnabled(true);

        circleAdapter = new CircleAdapter(this, buttonControl2);
        xRecyclerView2.setAdapter(circleAdapter);
        circleAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<MomentList.ListBean>) (view, data, position) -> toDetail(data));
        xRecyclerView2.setLoadingListener(new MyLikeLoadingListener(this));
    }

    //动态回调
    private MyCircleAdapter.IButtonControl buttonControl = (position, bean) -> {
        // The adapter passes a fixed code in position rather than a row index. 14006 opens the
        // topic screen for the moment's hashtag, 14005 plays url1, 14002 does nothing, 14003 opens
        // the detail, 14004 toggles the like, and 14011 opens the more popup.
        if (position == 14006) {
            Bundle bundle = new Bundle();
            bundle.putString("Bundle_Topic_Number", bean.getHashtagNumber());
            GlobalUtil.startActivity(this, TopicMomentActivity.class, bundle);
        } else if (position == 14005) {
            PictureSelector.create(this).externalPictureVideo(bean.getUrl1());
        } else if (position == 14002) {
            //评论按钮不处理
        } else if (position == 14003) {
            toDetail(bean);
        } else if (position == 14004) {
            // momentOrLike 0 plus mLikeNumber make onGetCircleLikeSuccess patch the matching item
            // in mMomentList instead of reloading.
            momentOrLike = 0;
            mLikeNumber = bean.getNumber();
            circleLikePresenter.circleLike(MySharedPreferences.getToken(), "2", bean.getNumber());
        } else if (position == 14011) {
            // Set before the popup is shown because every popup action works on this moment.
            nowMoment = bean;
            showPopupView();
        }
    };

    //我的点赞回调
    private CircleAdapter.IButtonControl buttonControl2 = (position, bean) -> {
        // Same codes as buttonControl, except there is no 14011 branch, so that code does nothing
        // for liked moments.
        if (position == 14006) {
            Bundle bundle = new Bundle();
            bundle.putString("Bundle_Topic_Number", bean.getHashtagNumber());
            GlobalUtil.startActivity(this, TopicMomentActivity.class, bundle);
        } else if (position == 14005) {
            PictureSelector.create(this).externalPictureVideo(bean.getUrl1());
        } else if (position == 14002) {
            //评论按钮不处理
        } else if (position == 14003) {
            toDetail(bean);
        } else if (position == 14004) {
            // Here the liked list is reloaded from page 1 right after the toggle is sent, and
            // again when the like result arrives.
            momentOrLike = 1;
            mLikeNumber = bean.getNumber();
            circleLikePresenter.circleLike(MySharedPreferences.getToken(), "2", bean.getNumber());
            page2 = 1;
            getLikeData();
        }
    };

    @Override
    public void onError(String msg) {
    }

    /**
     * Errors reported through these callbacks leave all views as they were.
     */
    @Override
    public void onError() {
    }

    //实名认证结果
    @Override
    public void onGetUserInfoSuccess(UserInfo userInfo) {
        // An empty field is stored as an empty string, so an old cached value is overwritten
        // rather than kept.
        if (!TextUtils.isEmpty(userInfo.getHeadUrl())) {
            MySharedPreferences.put("SP_user_headUrl", userInfo.getHeadUrl());
        } else {
            MySharedPreferences.put("SP_user_headUrl", "");
        }

        // The avatar is reloaded from the preference just written, with the usual placeholder.
        userHead.placeholder(R.mipmap.shipper_header).loadCircle(MySharedPreferences.getHeadUrl());
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            MySharedPreferences.put("SP_user_nickName", userInfo.getNickname());
        } else {
            MySharedPreferences.put("SP_user_nickName", "");
        }
        if (!TextUtils.isEmpty(userInfo.getRealName())) {
            MySharedPreferences.put("SP_user_realName", userInfo.getRealName());
        } else {
            MySharedPreferences.put("SP_user_realName", "");
        }
        // The nickname is shown if present; otherwise the real name just cached is shown, and that
        // may also be empty.
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            userName.setText(MySharedPreferences.getNickName());
        } else {
            userName.setText(MySharedPreferences.getRealName());
        }
        // Only driverStatus 10 counts as verified. isAuth mirrors the badge and decides in
        // onViewClicked whether a moment may be added.
        if (userInfo.getDriverStatus() == 10) {//已认证
            driverAuthed.setVisibility(View.VISIBLE);
            driverAuth.setVisibility(View.GONE);
            isAuth = 1;
        } else {//未认证
            driverAuthed.setVisibility(View.GONE);
            driverAuth.setVisibility(View.VISIBLE);
            isAuth = 0;
        }
    }

    @Override
    public void onGetDriverSuccess(AutoAuthDriverDetail driverDetail) {
        // Read by the driverAuth click. It stays null until this callback runs, and while null
        // that click shows the first-step dialog.
        mAutoAuthDriverDetail = driverDetail;
    }

    @OnClick({R.id.black, R.id.tab1, R.id.tab2, R.id.driverAuth, R.id.driverAuthed, R.id.llFollow, R.id.llFans, R.id.addMoment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addMoment:
                // isAuth starts at 0, so until user info reports verification this button shows
                // the not-verified dialog.
                if (isAuth == 0) {
                    new AuthNotDialog(this, R.style.CommomDialog, (dialog, which) -> {
                        if (which == 1) {//去认证
                            GlobalUtil.startActivity(MyMomentActivity.this, AuthDriverActivity.class);
                            dialog.dismiss();
                        } else if (which == 2) {//取消
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    GlobalUtil.startActivity(MyMomentActivity.this, SubmitMomentActivity.class);
                }
                break;
            case R.id.black:
                finish();
                break;
            case R.id.llFollow:
                GlobalUtil.startActivity(MyMomentActivity.this, CircleFollowListActivity.class);
                break;
            case R.id.llFans:
                GlobalUtil.startActivity(MyMomentActivity.this, CircleFansListActivity.class);
                break;
            //去认证
            case R.id.driverAuth:
                // Branches on the stored driver detail. Null leads to the first auth step,
                // logStatus 2 to the vehicle step, and 11 to the failure dialog with the server's
                // reason. Any other status shows nothing.
                if (mAutoAuthDriverDetail == null) {//未认证去一审
                    new AuthNotDialog(this, R.style.CommomDialog, (dialog, which) -> {
                        if (which == 1) {//去认证
                            GlobalUtil.startActivity(MyMomentActivity.this, AuthDriverActivity.class);
                            dialog.dismiss();
                        } else if (which == 2) {//取消
                            dialog.dismiss();
                        }
                    }).show();
                } else if (mAutoAuthDriverDetail.getLogStatus() == 2) {//一审通过去二审
                    new AuthCheckDialog(this, R.style.CommomDialog, (dialog, which) -> {
                        if (which == 1) {//去认证
                            GlobalUtil.startActivity(MyMomentActivity.this, AuthCarActivity.class);
                            dialog.dismiss();
                        } else if (which == 2) {//取消
                            dialog.dismiss();
                        }
                    }).show();
                } else if (mAutoAuthDriverDetail.getLogStatus() == 11) {//审核失败
                    new AuthFailDialog(this, R.style.CommomDialog, "失败原因：" + mAutoAuthDriverDetail.getReason(), (dialog, which) -> {
                        if (which == 1) {//去认证
                            Bundle bundle = new Bundle();
                            bundle.putInt("SPAutoAuthDriverRe", 1);//再次认证
                            GlobalUtil.startActivity(MyMomentActivity.this, AuthDriverActivity.class, bundle);
                            dialog.dismiss();
                        } else if (which == 2) {//取消
                            dialog.dismiss();
                        }
                    }).show();
                }
                break;
            //已认证
            case R.id.driverAuthed:
                new AuthSuccessDialog(this, R.style.CommomDialog, (dialog, which) -> {
                    if (which == 1) {
                        //查看认证信息
                        GlobalUtil.startActivity(MyMomentActivity.this, AuthDriverDetailActivity.class);
                        dialog.dismiss();
                    } else if (which == 2) {//关闭
                        dialog.dismiss();
                    }
                }).show();
                break;
            //动态
            case R.id.tab1:
                // Each tab click moves the underline, the larger size and the darker colour to the
                // chosen tab. It then shows that tab's container and reloads its first page.
                tab1Line.setVisibility(View.VISIBLE);
                tab1Text.setTextSize(18);
                tab1Text.setTextColor(getResources().getColor(R.color.text_333));

                tab2Line.setVisibility(View.GONE);
                tab2Text.setTextSize(16);
                tab2Text.setTextColor(getResources().getColor(R.color.text_666));

                llMoment.setVisibility(View.VISIBLE);
                llLike.setVisibility(View.GONE);
                page = 1;
                getData();
                break;
            //喜欢
            case R.id.tab2:
                tab2Line.setVisibility(View.VISIBLE);
                tab2Text.setTextSize(18);
                tab2Text.setTextColor(getResources().getColor(R.color.text_333));

                tab1Line.setVisibility(View.GONE);
                tab1Text.setTextSize(16);
                tab1Text.setTextColor(getResources().getColor(R.color.text_666));
                llLike.setVisibility(View.VISIBLE);
                llMoment.setVisibility(View.GONE);
                page2 = 1;
                getLikeData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetMyMomentListSuccess(MomentList data) {
        // mMomentList is replaced by a non-empty first page and extended by later non-empty
        // pages, so an empty page keeps the previous list.
        if (data.getList().size() > 0) {
            if (page == 1 || mMomentList == null)
                mMomentList = new ArrayList<>(data.getList());
            else
                mMomentList.addAll(data.getList());
        }

        // The view follows the page number. Page 1 either replaces the adapter items or shows the
        // empty view, and later pages are appended. For example, with count 20, a page 3 of 7
        // items adds 7 rows to both mMomentList and the adapter.
        if (page == 1) {
            if (data.getList().size() > 0) {
                noMomentData.setVisibility(View.GONE);
                xRecyclerView.setVisibility(View.VISIBLE);
                myCircleAdapter.setListAll(data.getList());
            } else {
                noMomentData.setVisibility(View.VISIBLE);
                xRecyclerView.setVisibility(View.GONE);
            }
        } else {
            if (data.getList().isEmpty()) {//最后一页了
                toast("无更多数据");
            }
            myCircleAdapter.addItemsToLast(data.getList());
        }
    }

    @Override
    public void onGetMyLikeMomentListSuccess(MomentList data) {
        // A non-empty first page replaces mLikeList. Otherwise the list is only created when
        // missing, so an empty first page keeps the old items while the empty view is shown.
        if (page2 == 1 && data.getList().size() > 0)
            mLikeList = new ArrayList<>(data.getList());
        else if (mLikeList == null)
            mLikeList = new ArrayList<>();

        if (page2 == 1) {
            if (data.getList().size() > 0) {
                noLikeData.setVisibility(View.GONE);
                xRecyclerView2.setVisibility(View.VISIBLE);
                circleAdapter.setListAll(data.getList());
            } else {
                noLikeData.setVisibility(View.VISIBLE);
                xRecyclerView2.setVisibility(View.GONE);
            }
        } else {
            // Unlike the moments list, an empty later page leaves both mLikeList and the adapter
            // untouched.
            if (data.getList().isEmpty()) {//最后一页了
                toast("无更多数据");
            } else {
                mLikeList.addAll(data.getList());
                circleAdapter.addItemsToLast(data.getList());
            }
        }
    }

    /**
     * Built from the same page data given to the adapters. onGetCircleLikeSuccess and
     * onActivityResult search them by moment number.
     */
    private List<MomentList.ListBean> mMomentList;
    private List<MomentList.ListBean> mLikeList;

    //当前司机认证状态
    private int isAuth = 0;

    @Override
    public void onGetMomentUserSuccess(MomentUser momentUser) {
        // Counts are turned into strings first, because TextView.setText with a bare int treats it
        // as a resource id.
        tvFollow.setText(momentUser.getFollowQty() + "");
        tvFans.setText(momentUser.getFansQty() + "");
    }

    @Override
    public void onGetCircleLikeSuccess(IsLike isLike) {
        // momentOrLike picks the list that receives the result. For own moments, every item with
        // the liked number gets the new isLike and has likeQty moved by one. A moment with 4 likes
        // shows 5 after isLike 1, or 3 after any other value.
        if (mLikeNumber != null) {
            if (momentOrLike == 0) {//我的动态
                if (isLike.getIsLike() == 1) {//点赞
                    for (int i = 0; i < mMomentList.size(); i++) {
                        if (mMomentList.get(i).getNumber().equals(mLikeNumber)) {
                            mMomentList.get(i).setIsLike(1);
                            mMomentList.get(i).setLikeQty(mMomentList.get(i).getLikeQty() + 1);
                            myCircleAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    for (int i = 0; i < mMomentList.size(); i++) {
                        if (mMomentList.get(i).getNumber().equals(mLikeNumber)) {
                            mMomentList.get(i).setIsLike(0);
                            mMomentList.get(i).setLikeQty(mMomentList.get(i).getLikeQty() - 1);
                            myCircleAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {//我的喜欢
                // Liked moments are refetched from page 1 rather than patched in place.
                page2 = 1;
                getLikeData();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the detail screen patch only the matching item in mMomentList. Each extra
        // is applied only when present, since -1 is the default read here for a missing int.
        if (requestCode == CircleFragment.Moment_REQUEST_CODE) {
            if (data != null) {
                if (data.getStringExtra("number") != null) {
                    String number = data.getStringExtra("number");
                    // Nothing can be patched before a non-empty first page has loaded.
                    if (mMomentList == null)
                        return;
                    for (int i = 0; i < mMomentList.size(); i++) {
                        if (mMomentList.get(i).getNumber().equals(number)) {
                            if (data.getIntExtra("isLike", -1) != -1) {
                                mMomentList.get(i).setIsLike(data.getIntExtra("isLike", -1));
                            }
                            if (data.getIntExtra("likeNumber", -1) != -1) {
                                mMomentList.get(i).setLikeQty(data.getIntExtra("likeNumber", -1));
                            }
                            if (data.getIntExtra("commentNumber", -1) != -1) {
                                mMomentList.get(i).setCommentQty(data.getIntExtra("commentNumber", -1));
                            }
                            myCircleAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDelMomentSuccess() {
        toast("删除成功");
        //删除成功，重载数据
        page = 1;
        getData();
    }


    /**
     * Package-visible so MomentMoreControl can dismiss it.
     */
    MomentMorePopupView popupView = null;

    private void showPopupView() {
        // Clearing the field first means the null check always passes, so a new
        // MomentMorePopupView wired to screenControl is built on every call.
        popupView = null;
        if (popupView == null) {
            popupView = (MomentMorePopupView) new XPopup.Builder(this).autoOpenSoftInput(false).moveUpToKeyboard(false).setPopupCallback(new SimpleCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onDismiss() {

                }
            }).asCustom(new MomentMorePopupView(this, screenControl));
        }
        popupView.show();
    }

    /**
     * MomentMoreControl's constructor only stores the activity, and it reads activity fields
     * later, when a button is pressed.
     */
    private MomentMorePopupView.IButtonControl screenControl = new MomentMoreControl(this);


    //动态可见范围
    MomentVisiblePopupView visiblePopupView = null;

    /**
     * Called by MomentMoreControl.visible after the more popup closes. Like showPopupView, it
     * builds a new popup each time, opened with nowMoment's current visibility value.
     */
    final void showVisiblePopupView() {
        visiblePopupView = null;
        if (visiblePopupView == null) {
            visiblePopupView = (MomentVisiblePopupView) new XPopup.Builder(this).autoOpenSoftInput(false).moveUpToKeyboard(false).setPopupCallback(new SimpleCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onDismiss() {

                }
            }).asCustom(new MomentVisiblePopupView(this, visibleControl, nowMoment.getVisible()));
        }
        visiblePopupView.show();
    }

    private MomentVisiblePopupView.IButtonControl visibleControl = new MomentVisiblePopupView.IButtonControl() {
        @Override
        public void visible() {//公开
            if (visiblePopupView != null) {
                visiblePopupView.dismiss();
            }
            // Passes 1 here and 2 in unVisible, always for nowMoment's number.
            // onVisibleMomentSuccess then reloads page 1.
            visibleMomentPresenter.visibleMoment(MySharedPreferences.getToken(), "2", nowMoment.getNumber(), 1);
        }

        @Override
        public void unVisible() {//不公开
            if (visiblePopupView != null) {
                visiblePopupView.dismiss();
            }
            visibleMomentPresenter.visibleMoment(MySharedPreferences.getToken(), "2", nowMoment.getNumber(), 2);
        }

        @Override
        public void cancel() {
            if (visiblePopupView != null) {
                visiblePopupView.dismiss();
            }
        }
    };

    @Override
    public void onVisibleMomentSuccess(Integer integer) {
        // Page 1 is reloaded so the changed visibility shows in the list.
        toast("修改成功");
        page = 1;
        getData();
    }

    /**
     * 去详情
     */
    private void  toDetail(MomentList.ListBean bean){
        // The moment is passed as a Serializable under Bundle_Moment. Rows from either list use
        // CircleFragment.Moment_REQUEST_CODE, so their results all go to onActivityResult.
        Intent intent = new Intent();
        intent.setClass(this, MomentDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Bundle_Moment", bean);
        intent.putExtras(bundle);
        startActivityForResult(intent, CircleFragment.Moment_REQUEST_CODE);
    }
}
