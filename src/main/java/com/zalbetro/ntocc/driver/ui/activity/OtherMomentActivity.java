/*
 * Shows another user's profile (name, avatar, follow and fan counts, follow state) above a paged
 * list of that user's moments. Four presenters are created with this activity as their view, and
 * their results come back through the contract callbacks. initEventAndData reads the user id, sets
 * up the presenters and builds the list. Each onResume re-fetches the profile, and fetches the
 * first page of moments only while page is 1. mMomentList and circleAdapter are kept in step so
 * that like results and values returned from the detail screen can update the matching item by its
 * number.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.IsLike;
import com.zalbetro.ntocc.driver.service.bean2.MomentList;
import com.zalbetro.ntocc.driver.service.bean2.MomentUser;
import com.zalbetro.ntocc.driver.service.contract2.CircleLikeContract;
import com.zalbetro.ntocc.driver.service.contract2.FollowContract;
import com.zalbetro.ntocc.driver.service.contract2.MomentOtherUserContract;
import com.zalbetro.ntocc.driver.service.contract2.OpenMomentListContract;
import com.zalbetro.ntocc.driver.service.presenter2.CircleLikePresenter;
import com.zalbetro.ntocc.driver.service.presenter2.FollowPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.MomentOtherUserPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.OpenMomentListPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.CircleAdapter;
import com.zalbetro.ntocc.driver.ui.fragment.CircleFragment;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class OtherMomentActivity extends BaseMvpActivity implements OpenMomentListContract.View, MomentOtherUserContract.View, FollowContract.View, CircleLikeContract.View {


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.user_head)
    GlideImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;

    @BindView(R.id.driverAuth)
    ImageView driverAuth;
    @BindView(R.id.driverAuthed)
    ImageView driverAuthed;

    @BindView(R.id.follow)
    TextView follow;

    @BindView(R.id.tab1)
    RelativeLayout tab1;
    @BindView(R.id.tab2)
    RelativeLayout tab2;

    @BindView(R.id.tab1Line)
    View tab1Line;
    @BindView(R.id.tab1Text)
    TextView tab1Text;
    @BindView(R.id.tab2Line)
    View tab2Line;
    @BindView(R.id.tab2Text)
    TextView tab2Text;

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    @BindView(R.id.BtnFollow)
    LinearLayout BtnFollow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_moment;
    }

    private OpenMomentListPresenter openMomentListPresenter = null;
    /**
     * On page 1 the result replaces the list, even when it is empty. On later pages an empty
     * result means there is no more data. mMomentList and
     * circleAdapter are updated together because the like and result handlers look items up in
     * mMomentList.
     */
    @Override
    public void onGetOpenMomentListSuccess(MomentList bean) {
        if (page == 1) {
            mMomentList = bean.getList();
            circleAdapter.setListAll(bean.getList());
        } else {
            if (bean.getList().isEmpty()) {
                toast("无更多数据");
            } else {
                mMomentList.addAll(bean.getList());
                circleAdapter.addItemsToLast(bean.getList());
            }
        }
    }

    @Override
    public void onGetOpenMomentVideoListSuccess(MomentList bean) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onError(String error) {

    }

    private MomentOtherUserPresenter momentOtherUserPresenter = null;
    @Override
    public void onGetMomentOtherUserSuccess(MomentUser momentData) {
        // A null profile closes the screen instead of leaving empty fields.
        if (momentData == null) {
            finish();
            return;
        }
        // Appending "" turns the count into text, so setText shows it as text rather than treating
        // an int as a string resource id.
        tvFollow.setText(momentData.getFollowQty()+"");
        tvFans.setText(momentData.getFansQty()+"");
        userName.setText(momentData.getNickname());
        userHead.placeholder(R.mipmap.shipper_header).loadCircle(momentData.getProfileUrl());
        // isFollow is set only here, from the server's flag, and onViewClicked reads it to choose
        // follow or unfollow. BtnFollow is hidden while already following and shown otherwise.
        if (momentData.getIsFollow() == 1) {
            isFollow = 1;
            follow.setText("取消关注");
            follow.setTextColor(getResources().getColor(R.color.text_333));
            follow.setBackground(getResources().getDrawable(R.drawable.background_white_r20_storke_40));
            BtnFollow.setVisibility(View.GONE);
        } else {
            isFollow = 0;
            follow.setText("关注他");
            follow.setTextColor(getResources().getColor(R.color.white));
            follow.setBackground(getResources().getDrawable(R.drawable.btn_blue_r20));
            BtnFollow.setVisibility(View.VISIBLE);
        }
    }


    private FollowPresenter followPresenter = null;
    @Override
    public void onFollowSuccess() {
        toast("关注成功");
        // Re-fetches the profile with the same arguments as onResume, so the button text, isFollow
        // and the fan count reflect the server's new state.
        momentOtherUserPresenter.getMomentOtherUser(MySharedPreferences.getToken(), "2", userId);
    }

    @Override
    public void onUnFollowSuccess() {
        toast("已取消关注");
        momentOtherUserPresenter.getMomentOtherUser(MySharedPreferences.getToken(), "2", userId);
    }

    private CircleLikePresenter circleLikePresenter = null;
    @Override
    public void onGetCircleLikeSuccess(IsLike isLike) {
        // mLikeNumber is set when a like button is tapped. If it is still null, no like was sent
        // from this screen and nothing is changed. The matching item is moved by one in the
        // direction the server reports. For example, likeQty 5 becomes 6 when isLike is 1 and 4
        // when it is 0.
        if (mLikeNumber != null) {
            if (isLike.getIsLike() == 1) {
                for (int i = 0; i < mMomentList.size(); i++) {
                    if (mMomentList.get(i).getNumber().equals(mLikeNumber)) {
                        mMomentList.get(i).setIsLike(1);
                        mMomentList.get(i).setLikeQty(mMomentList.get(i).getLikeQty()+1);
                        circleAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                for (int i = 0; i < mMomentList.size(); i++) {
                    if (mMomentList.get(i).getNumber().equals(mLikeNumber)) {
                        mMomentList.get(i).setIsLike(0);
                        mMomentList.get(i).setLikeQty(mMomentList.get(i).getLikeQty()-1);
                        circleAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 动态列表
     */
    private List<MomentList.ListBean> mMomentList;
    private CircleAdapter circleAdapter = null;
    /**
     * page starts at 1 and is changed by OtherMomentLoadingListener before it calls getData. count
     * is the page size sent with every request.
     */
    int page = 1;
    int count = 20;
    String mLikeNumber = null;
    /**
     * userId comes from the intent and is sent with every profile, follow and list request.
     * isFollow is 1 while following and 0 otherwise.
     */
    Integer userId = null;
    int isFollow = 0;
    @Override
    protected void initEventAndData() {

        // getIntExtra returns the default -1 when the extra is absent, so -1 is the case that
        // shows the error and finishes. The boxed value itself is never null here.
        userId = getIntent().getIntExtra("Bundle_Other_Moment", -1);
        if (userId == null || userId == -1) {
            toast("获取数据错误!");
            finish();
        }

        //获取用户信息
        momentOtherUserPresenter = new MomentOtherUserPresenter(this);
        // onResume calls momentOtherUserPresenter and openMomentListPresenter directly, so they
        // must be created here before the screen resumes.
        momentOtherUserPresenter.attachView(this);
        momentOtherUserPresenter.initData();

        //获取动态列表
        openMomentListPresenter = new OpenMomentListPresenter(this);
        openMomentListPresenter.attachView(this);
        openMomentListPresenter.initData();

        //关注
        followPresenter = new FollowPresenter(this);
        followPresenter.attachView(this);
        followPresenter.initData();

        //点赞
        circleLikePresenter = new CircleLikePresenter(this);
        circleLikePresenter.attachView(this);
        circleLikePresenter.initData();

        // Run after the presenters are set up. onGetOpenMomentListSuccess uses circleAdapter, so
        // the adapter must exist before the first list request is sent from onResume.
        initAdapter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the result from MomentDetailActivity, which toDetail starts with this request
        // code. Each extra that is missing reads as -1 and is skipped, so only supplied values
        // overwrite. For example, likeNumber 7 sets likeQty to 7, while a missing commentNumber
        // leaves commentQty unchanged.
        if (requestCode == CircleFragment.Moment_REQUEST_CODE && data != null) {
            if (data.getStringExtra("number") != null) {
                String number = data.getStringExtra("number");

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
                        circleAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //获取用户信息
        momentOtherUserPresenter.getMomentOtherUser(MySharedPreferences.getToken(), "2", userId);

        //获取动态列表
        if (page == 1) {
            getData();
        }
    }

    final void getData() {
        // Only page, count and userId vary between calls; the other filter arguments are always
        // null. The method is package-private so OtherMomentLoadingListener can call it.
        openMomentListPresenter.getOpenMomentList(MySharedPreferences.getToken(), "2", page, count, null, null, null, userId, null, null);
    }


    private void initAdapter() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A vertical list that auto-measures, with a custom refresh header; both pull-to-refresh
        // and load-more are turned on.
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshHeader(new CustomRefreshHeader(this));
        xRecyclerView.setLoadingMoreProgressStyle(0);
        xRecyclerView.setLoadingMoreEnabled(true); // 是否加载更多
        xRecyclerView.setPullRefreshEnabled(true); // 是否下拉刷新

        // buttonControl is declared further down but is a field initializer. It is assigned when
        // the activity is constructed, so it is already non-null when initAdapter runs.
        circleAdapter = new CircleAdapter(this, buttonControl);
        xRecyclerView.setAdapter(circleAdapter);

        // Tapping a whole item opens the same detail screen as the reply button.
        circleAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<MomentList.ListBean>) (view, object, position) -> {
            toDetail(object);
        });

        // Pull-to-refresh and load-more are handled in OtherMomentLoadingListener, which changes page
        // before it calls getData.
        xRecyclerView.setLoadingListener(new OtherMomentLoadingListener(this));
    }

    // Button codes come from CircleAdapter: 14003 reply, 14004 like, 14005 media, 14006 topic
    private CircleAdapter.IButtonControl buttonControl = (buttonState, bean) -> {
        switch (buttonState){
            case 14003:
                toDetail(bean);
                break;
            case 14004:
                // The moment number is recorded before the request so that onGetCircleLikeSuccess
                // knows which item to update.
                mLikeNumber = bean.getNumber();
                circleLikePresenter.circleLike(MySharedPreferences.getToken(), "2", bean.getNumber());
                break;
            case 14005:
                // Plays the moment's url1 through PictureSelector's external viewer.
                PictureSelector.create(OtherMomentActivity.this)
                        .externalPictureVideo(bean.getUrl1());
                break;
            case 14006:
                // Opens TopicMomentActivity for the moment's hashtag number.
                Bundle bundle1 = new Bundle();
                bundle1.putString("Bundle_Topic_Number", bean.getHashtagNumber());
                GlobalUtil.startActivity(OtherMomentActivity.this, TopicMomentActivity.class, bundle1);
                break;
            default:
                break;
        }
    };

    /**
     * The moment is passed as a Serializable extra. It is started for a result with
     * Moment_REQUEST_CODE so that onActivityResult can copy changed like and comment counts back
     * into the list.
     */
    private void toDetail(MomentList.ListBean bean) {
        Intent intent = new Intent();
        intent.setClass(OtherMomentActivity.this, MomentDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Bundle_Moment", bean);
        intent.putExtras(bundle);
        startActivityForResult(intent, CircleFragment.Moment_REQUEST_CODE);
    }

    @OnClick({R.id.BtnFollow, R.id.follow, R.id.black, R.id.tab1, R.id.tab2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.BtnFollow:
            case R.id.follow:
                if (isFollow == 1) {
                    followPresenter.unFollow(MySharedPreferences.getToken(), "2", userId);
                } else {
                    followPresenter.follow(MySharedPreferences.getToken(), "2", userId);
                }
                break;
            case R.id.black:
                finish();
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
            default:
                break;
        }
    }


    /**
     * tvFollow and tvFans are filled from the profile response in onGetMomentOtherUserSuccess.
     */
    @BindView(R.id.tvFollow)
    TextView tvFollow;
    @BindView(R.id.llFollow)
    LinearLayout llFollow;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.llFans)
    LinearLayout llFans;


}
