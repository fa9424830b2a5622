/*
 * Shows one first-level comment on a moment together with its replies, and lets the user post a
 * reply or report one. initEventAndData reads the comment and moment from the intent, fills the
 * header views, creates two presenters bound to this view, builds the list, then requests the
 * replies. The list presenter answers through onGetCircleSecCommentListSuccess, which updates the
 * counts and switches between the list and the empty placeholder. Text sent from the comment
 * dialog goes through circleCommentPresenter, and its success callback fetches the replies again.
 * A long press on a reply stores its number in reportNumber, and the report popup's confirm action
 * passes that number to CircleReportActivity.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.CircleComment;
import com.zalbetro.ntocc.driver.service.bean2.MomentList;
import com.zalbetro.ntocc.driver.service.contract2.CircleCommentContract;
import com.zalbetro.ntocc.driver.service.contract2.CircleCommentListContract;
import com.zalbetro.ntocc.driver.service.presenter2.CircleCommentListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.CircleCommentPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.CircleSecCommentAdapter;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.CircleReportPopupView;
import com.zalbetro.ntocc.driver.ui.widget.CommentDialog;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

/**
 * Implements both contracts so each presenter can call back into this screen; only the reply-list
 * and reply-posted callbacks do any work.
 */
public class VideoSecCommentActivity extends BaseMvpActivity implements CircleCommentListContract.View, CircleCommentContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commentBackName)
    TextView commentBackName;
    @BindView(R.id.secHeader)
    GlideImageView secHeader;
    @BindView(R.id.secName)
    TextView secName;
    @BindView(R.id.secTime)
    TextView secTime;
    @BindView(R.id.secCommentQty)
    TextView secCommentQty;
    @BindView(R.id.secContent)
    TextView secContent;
    @BindView(R.id.xRecyclerViewSecComment)
    XRecyclerView xRecyclerViewSecComment;
    @BindView(R.id.llSecCommentComment)
    LinearLayout llSecCommentComment;
    @BindView(R.id.llSecComment)
    RelativeLayout llSecComment;
    @BindView(R.id.noSecCommentData)
    LinearLayout noSecCommentData;
    CircleSecCommentAdapter circleSecCommentAdapter = null;
    CommentDialog secCommentDiolog = null;
    CircleCommentListPresenter circleCommentListPresenter = null;
    CircleCommentPresenter circleCommentPresenter = null;
    int page = 1;
    int count = 20;
    /**
     * Both moment and comment come from the intent; getData, the send listener and the refetch
     * after posting all dereference them, so the check in initEventAndData must keep them
     * non-null.
     */
    MomentList.ListBean moment = null;
    CircleComment.ListBean comment = null;
    /**
     * Number of the reply most recently long-pressed; screenControl.yes reads it when the report
     * is confirmed.
     */
    String reportNumber = null;

    @Override
    protected void initEventAndData() {
        // The extra keys must match the ones the caller put into the intent, or both lookups
        // return null and the screen closes at once.
        comment = (CircleComment.ListBean) getIntent().getSerializableExtra("Bundle_Comment");
        moment = (MomentList.ListBean) getIntent().getSerializableExtra("Bundle_Moment");
        // Closes the screen before any view or presenter is touched, because every later step
        // reads fields from both objects.
        if (comment == null || moment == null) {
            finish();
            return;
        }
        // The placeholder avatar shows while the image loads and when it fails; the circle-crop
        // options are applied to the same request.
        RequestOptions headerOption = new RequestOptions().placeholder(R.mipmap.shipper_header);
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(this)
                .load(comment.getUserProfileUrl())
                .apply(options)
                .apply(headerOption)
                .into(secHeader);
        // Starts from the reply count carried by the intent object;
        // onGetCircleSecCommentListSuccess overwrites it with the server total.
        title.setText(comment.getReplyQty()+"条回复");
        secCommentQty.setText(comment.getReplyQty() + "");
        secName.setText(comment.getUserNickname());
        secTime.setText(DateUtil.getTimeAgo(comment.getTime()));
        secContent.setText(comment.getContent());
        commentBackName.setText("回复" + comment.getUserNickname());
        // Each presenter is given this view through attachView and then initialised, before any
        // request is made through it.
        circleCommentListPresenter = new CircleCommentListPresenter(this);
        circleCommentListPresenter.attachView(this);
        circleCommentListPresenter.initData();
        circleCommentPresenter = new CircleCommentPresenter(this);
        circleCommentPresenter.attachView(this);
        circleCommentPresenter.initData();
        secCommentDiolog = new CommentDialog(this, R.style.dialog_center);
        secCommentDiolog.setmOnTextSendListener(new CommentDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String txt) {
                // A reply is always attached to comment's lv1Number under the current moment, with
                // the token and last saved longitude and latitude read from preferences at send
                // time.
                circleCommentPresenter.circleComment(MySharedPreferences.getToken(), "2", moment.getNumber(), txt, comment.getLv1Number(), MySharedPreferences.getLocationLon(), MySharedPreferences.getLocationLat(), null);
            }
        });
        // initAdapter must run before getData because the list callback writes into
        // circleSecCommentAdapter.
        initAdapter();
        getData();
    }

    private void getData() {
        // Requests the replies under this comment; apart from the token and the two identifiers,
        // every argument is a fixed literal, and onCircleSecCommentSuccess repeats the same
        // request.
        circleCommentListPresenter.getCircleCommentList(MySharedPreferences.getToken(), "2", moment.getNumber(), 1, comment.getLv1Number(), 1, 1000);
    }

    private void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the list take the height of its content inside the page layout.
        mLayoutManager.setAutoMeasureEnabled(true);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerViewSecComment.setLayoutManager(mLayoutManager);
        CustomRefreshHeader header = new CustomRefreshHeader(this);
        xRecyclerViewSecComment.setRefreshHeader(header);
        xRecyclerViewSecComment.setLoadingMoreProgressStyle(0);
        // Load-more and pull-to-refresh are both turned off, so the list reloads only through
        // getData or after a reply is posted.
        xRecyclerViewSecComment.setLoadingMoreEnabled(false);
        xRecyclerViewSecComment.setPullRefreshEnabled(false);
        // buttonControl1 is a field initializer, so it is already assigned at construction, before
        // initEventAndData runs.
        circleSecCommentAdapter = new CircleSecCommentAdapter(this, buttonControl1);
        xRecyclerViewSecComment.setAdapter(circleSecCommentAdapter);
        // A long press saves the pressed reply's number before opening the popup, so the report
        // action knows which reply to send.
        circleSecCommentAdapter.setOnItemLongClickListener((BaseRecyclerViewAdapter.OnItemLongClickListener<CircleComment.ListBean>) (view, comment1, position) -> {
            reportNumber = comment1.getNumber();
            showPopupView();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_sec_comment;
    }


    // 14007: 点击头像
    private CircleSecCommentAdapter.IButtonControl buttonControl1 = (type, companyPermission) -> {
        // Only type 14007 is handled; any other type reaching this callback does nothing. Tapping
        // your own avatar opens MyMomentActivity; tapping anyone else's opens OtherMomentActivity
        // with their user id under Bundle_Other_Moment.
        if (type == 14007) {
            if (companyPermission.getUserId() == MySharedPreferences.getUserId()) {
                GlobalUtil.startActivity(VideoSecCommentActivity.this, MyMomentActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("Bundle_Other_Moment", companyPermission.getUserId());
                GlobalUtil.startActivity(VideoSecCommentActivity.this, OtherMomentActivity.class, bundle);
            }
        }
    };


    /**
     * The binding class routes clicks on both ids to this method.
     */
    @OnClick({R.id.black, R.id.llSecCommentComment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.llSecCommentComment:
                // Opens the dialog built in initEventAndData; the text it sends is posted through
                // its onTextSend listener.
                secCommentDiolog.show();
                break;
        }
    }

    /**
     * This screen takes no action on first-level comment list results.
     */
    @Override
    public void onGetCircleCommentListSuccess(CircleComment circleComment) {

    }

    @Override
    public void onGetCircleSecCommentListSuccess(CircleComment circleComment) {
        // The server total replaces the count from the intent in both the title and the counter,
        // for example 3 giving "3条回复".
        title.setText(circleComment.getTotal()+"条回复");
        secCommentQty.setText("" + circleComment.getTotal());
        if (circleComment.getList().size() > 0) {
            noSecCommentData.setVisibility(View.GONE);
            xRecyclerViewSecComment.setVisibility(View.VISIBLE);
        } else {
            noSecCommentData.setVisibility(View.VISIBLE);
            xRecyclerViewSecComment.setVisibility(View.GONE);
        }
        // Replaces the adapter's whole contents with the returned list instead of appending.
        circleSecCommentAdapter.setListAll(circleComment.getList());
    }

    /**
     * Errors from either presenter are ignored, and the views keep whatever they last showed.
     */
    @Override
    public void onError(String msg) {

    }

    @Override
    public void onCircleCommentSuccess() {

    }

    /**
     * Shows a success toast, then reloads the replies using the parent number the presenter
     * returns rather than comment's lv1Number.
     */
    @Override
    public void onCircleSecCommentSuccess(String parentNumber) {
        toast("评论成功");
        circleCommentListPresenter.getCircleCommentList(MySharedPreferences.getToken(), "2", moment.getNumber(), 1, parentNumber, 1, 1000);
    }

    // 举报弹窗
    CircleReportPopupView popupView = null;

    private void showPopupView() {
        // The popup is reset on each call, so every long press builds a new CircleReportPopupView
        // wired to screenControl.
        popupView = null;
        if (popupView == null)
            popupView = (CircleReportPopupView) new XPopup.Builder(this)
                    .autoOpenSoftInput(false)
                    .moveUpToKeyboard(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {
                        }
                        @Override
                        public void onDismiss() {

                        }
                    })
                    .asCustom(new CircleReportPopupView(this, screenControl));
        // Shows the popup; it closes through screenControl's yes or cancel.
        popupView.show();
    }

    /**
     * Built as a field initializer, so it exists before showPopupView passes it to the popup.
     */
    private CircleReportPopupView.IButtonControl screenControl = new CircleReportPopupView.IButtonControl() {
        @Override
        public void yes() {
            Bundle bundle = new Bundle();
            // The report screen receives the saved reply number and the report type 2.
            bundle.putString("Bundle_Circle_Report", reportNumber);
            bundle.putInt("Bundle_Circle_Report_Type", 2);
            GlobalUtil.startActivity(VideoSecCommentActivity.this, CircleReportActivity.class, bundle);
            // The popup is dismissed after the report activity has been started.
            if (popupView != null)
                popupView.dismiss();
        }

        @Override
        public void cancel() {
            // Cancel only closes the popup; reportNumber keeps its value until the next long
            // press.
            if (popupView != null)
                popupView.dismiss();
        }
    };
}
