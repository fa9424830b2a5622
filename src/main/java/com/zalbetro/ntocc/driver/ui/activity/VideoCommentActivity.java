/*
 * Shows the comment list for one video moment in a panel at the bottom of the screen, with a
 * second panel for the replies to one comment. onCreate reads the moment from the intent and wires
 * two presenters, two input dialogs and two lists, then getData requests the first page. The
 * presenter callbacks below fill the lists. The loading listener, the send dialogs and the report
 * popup share the page, lvNumber and reportNumber fields. Closing the panel or pressing back
 * returns the latest comment total to the caller.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.CircleComment;
import com.zalbetro.ntocc.driver.service.bean2.MomentList;
import com.zalbetro.ntocc.driver.service.contract2.CircleCommentContract;
import com.zalbetro.ntocc.driver.service.contract2.CircleCommentListContract;
import com.zalbetro.ntocc.driver.service.presenter2.CircleCommentListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.CircleCommentPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.CircleCommentAdapter;
import com.zalbetro.ntocc.driver.ui.adapter.CircleSecCommentAdapter;
import com.zalbetro.ntocc.driver.ui.fragment.CircleVideoFragment;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.CircleReportPopupView;
import com.zalbetro.ntocc.driver.ui.widget.CommentDialog;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

public class VideoCommentActivity extends Activity implements CircleCommentListContract.View, CircleCommentContract.View {
    @BindView(R.id.xRecyclerViewComment)
    XRecyclerView xRecyclerViewComment;
    @BindView(R.id.llCommentMoment)
    LinearLayout llCommentMoment;
    @BindView(R.id.commentBackName)
    TextView commentBackName;
    @BindView(R.id.secCommentQtyTitle)
    TextView secCommentQtyTitle;
    @BindView(R.id.secClose)
    GlideImageView secClose;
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
    @BindView(R.id.noCommentData)
    LinearLayout noCommentData;
    @BindView(R.id.noSecCommentData)
    LinearLayout noSecCommentData;
    @BindView(R.id.commentQtyTitle)
    TextView commentQtyTitle;
    @BindView(R.id.close)
    GlideImageView close;

    /**
     * Moment read from the launch intent; every request and the reply screen use its number, and
     * onCreate finishes early when it is absent.
     */
    MomentList.ListBean moment = null;

    CircleCommentAdapter circleCommentAdapter = null;
    CircleSecCommentAdapter circleSecCommentAdapter = null;

    CommentDialog commentDiolog = null;
    CommentDialog secCommentDiolog = null;

    CircleCommentListPresenter circleCommentListPresenter = null;
    CircleCommentPresenter circleCommentPresenter = null;

    /**
     * Current page of the top-level list, starting at 1 with count items per request; the loading
     * listener resets it to 1 or increments it, and onGetCircleCommentListSuccess checks for page
     * 1 to choose replace over append.
     */
    int page = 1;
    int count = 20;
    /**
     * lvNumber fills the fifth argument of reply posts and is set back to null when the reply
     * panel closes; reportNumber holds the number of the last long-pressed comment, for the report
     * screen.
     */
    String lvNumber = null;
    String reportNumber = null;

    int backIsLike = -1;
    int backLikeNumber = -1;
    /**
     * Stays -1 until a list response arrives, then holds its total; close and back return this
     * value, so a panel closed before any response reports -1.
     */
    int backCommentNumber = -1;

    private CircleCommentAdapter.IButtonControl buttonControl = (type, ack) -> {
        // 14007: avatar tapped, 14009: open the replies of a comment
        if (type == 14007){
            // Tapping one's own avatar (user id equal to the stored one) opens the user's own
            // moments; any other id is passed on so that user's moments can load.
            if (ack.getUserId() == MySharedPreferences.getUserId()){
                GlobalUtil.startActivity(VideoCommentActivity.this, MyMomentActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("Bundle_Other_Moment", ack.getUserId());
                GlobalUtil.startActivity(VideoCommentActivity.this, OtherMomentActivity.class, bundle);
            }
        } else if (type == 14009){
            Bundle bundle = new Bundle();
            // The reply screen receives both the moment and the tapped comment as serialized
            // extras.
            bundle.putSerializable("Bundle_Moment", moment);
            bundle.putSerializable("Bundle_Comment", ack);


            GlobalUtil.startActivity(VideoCommentActivity.this, VideoSecCommentActivity.class, bundle);
        }
    };

    private CircleSecCommentAdapter.IButtonControl buttonControl1 = (type, ack) -> {
        // Only the avatar type is handled; any other type from a reply row is ignored.
        if (type == 14007){
            if (ack.getUserId() == MySharedPreferences.getUserId()){
                GlobalUtil.startActivity(VideoCommentActivity.this, MyMomentActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("Bundle_Other_Moment", ack.getUserId());
                GlobalUtil.startActivity(VideoCommentActivity.this, OtherMomentActivity.class, bundle);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_comment);

        ButterKnife.bind(this);

        AppManager.getInstance().addActivity(this);

        // Anchors the window to the bottom edge at full width, with its height following the
        // content, so the activity appears as a bottom panel over the caller.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        moment = (MomentList.ListBean) getIntent().getSerializableExtra("Bundle_Moment");

        // Returning before the presenters exist keeps every later step, each of which dereferences
        // moment, from running without one.
        if (moment == null){
            this.finish();
            return;
        }

        // Each presenter is built, attached to this view and initialised before getData sends the
        // first request.
        circleCommentListPresenter = new CircleCommentListPresenter(this);
        circleCommentListPresenter.attachView(this);
        circleCommentListPresenter.initData();

        circleCommentPresenter = new CircleCommentPresenter(this);
        circleCommentPresenter.attachView(this);
        circleCommentPresenter.initData();


        commentDiolog = new CommentDialog(this, R.style.dialog_center);
        commentDiolog.setmOnTextSendListener(new CommentDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // Top-level comment: null goes where the reply dialog passes lvNumber, alongside
                // the stored token and last known location.
                circleCommentPresenter.circleComment(MySharedPreferences.getToken(),
                        "2", moment.getNumber(), msg, null, MySharedPreferences.getLocationLon(), MySharedPreferences.getLocationLat(), null);

            }
        });

        secCommentDiolog = new CommentDialog(this, R.style.dialog_center);
        secCommentDiolog.setmOnTextSendListener(new CommentDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // Same call as the top-level dialog except that lvNumber fills the fifth argument.
                circleCommentPresenter.circleComment(MySharedPreferences.getToken(),
                        "2", moment.getNumber(), msg, lvNumber, MySharedPreferences.getLocationLon(), MySharedPreferences.getLocationLat(), null);
            }
        });

        initAdapter();
        getData();

    }

    /**
     * Requests the current page, count items at a time, for this moment; called at start, by the
     * loading listener and after a top-level post succeeds.
     */
    final void getData(){
        circleCommentListPresenter.getCircleCommentList(MySharedPreferences.getToken(), "2", moment.getNumber(), 1, null, page, count);
    }


    private void initAdapter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerViewComment.setLayoutManager(mLinearLayoutManager);
        // Top-level list: pull-to-refresh and load-more are both on, driven by the
        // VideoCommentLoadingListener set below.
        xRecyclerViewComment.setRefreshHeader(new CustomRefreshHeader(this));
        xRecyclerViewComment.setLoadingMoreProgressStyle(0);
        xRecyclerViewComment.setLoadingMoreEnabled(true);
        xRecyclerViewComment.setPullRefreshEnabled(true);

        circleCommentAdapter = new CircleCommentAdapter(this, buttonControl);
        xRecyclerViewComment.setAdapter(circleCommentAdapter);

        circleCommentAdapter.setOnItemLongClickListener(new BaseRecyclerViewAdapter.OnItemLongClickListener<CircleComment.ListBean>() {
            @Override
            public void onItemLongClick(View holder, CircleComment.ListBean bean, int position) {
                // The number is stored before the popup opens because the report action reads
                // reportNumber later rather than receiving it.
                reportNumber = bean.getNumber();

                showPopupView();
            }
        });

        xRecyclerViewComment.setLoadingListener(new VideoCommentLoadingListener(this));

        LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(this);
        mLinearLayoutManager2.setAutoMeasureEnabled(true);
        mLinearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerViewSecComment.setLayoutManager(mLinearLayoutManager2);
        xRecyclerViewSecComment.setRefreshHeader(new CustomRefreshHeader(this));
        xRecyclerViewSecComment.setLoadingMoreProgressStyle(0);
        // The reply list has refresh and load-more off; its rows change only when
        // onGetCircleSecCommentListSuccess replaces them.
        xRecyclerViewSecComment.setLoadingMoreEnabled(false);
        xRecyclerViewSecComment.setPullRefreshEnabled(false);

        circleSecCommentAdapter = new CircleSecCommentAdapter(this, buttonControl1);
        xRecyclerViewSecComment.setAdapter(circleSecCommentAdapter);

        circleSecCommentAdapter.setOnItemLongClickListener(new BaseRecyclerViewAdapter.OnItemLongClickListener<CircleComment.ListBean>() {
            @Override
            public void onItemLongClick(View holder, CircleComment.ListBean bean, int position) {
                reportNumber = bean.getNumber();

                showPopupView();
            }
        });

    }


    @OnClick({R.id.close, R.id.llCommentMoment, R.id.secClose, R.id.llSecCommentComment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:


                // Sets the latest comment total as the result, under
                // CircleVideoFragment.Video_REQUEST_CODE, before finishing, just as the back key
                // does.
                Intent intent = new Intent();
                intent.putExtra("commentNumber", backCommentNumber);
                setResult(CircleVideoFragment.Video_REQUEST_CODE, intent);

                this.finish();

                break;
            case R.id.llCommentMoment:


                commentDiolog.show();

                break;
            case R.id.secClose:

                // Hides the reply panel and clears lvNumber, so the reply dialog sends null in
                // that position until it is set again.
                llSecComment.setVisibility(View.GONE);

                lvNumber = null;

                break;
            case R.id.llSecCommentComment:
                secCommentDiolog.show();

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back mirrors the close button: a result carrying backCommentNumber, then finish; false
        // is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {


            Intent intent = new Intent();
            intent.putExtra("commentNumber", backCommentNumber);
            setResult(CircleVideoFragment.Video_REQUEST_CODE, intent);

            this.finish();
        }

        return false;
    }

    /**
     * The report popup last shown, which screenControl dismisses after either choice.
     */
    CircleReportPopupView popupView = null;

    private CircleReportPopupView.IButtonControl screenControl = new CircleReportPopupView.IButtonControl() {
        @Override
        public void yes() {
            // Opens the report screen for the last long-pressed comment with report type 2, then
            // dismisses the popup.
            Bundle bundle = new Bundle();
            bundle.putString("Bundle_Circle_Report", reportNumber);
            bundle.putInt("Bundle_Circle_Report_Type", 2);
            GlobalUtil.startActivity(VideoCommentActivity.this, CircleReportActivity.class, bundle);

            if (popupView != null){
                popupView.dismiss();
            }

        }

        @Override
        public void cancel() {
            if (popupView != null){
                popupView.dismiss();
            }

        }
    };

    private void showPopupView(){
        // Because the field is reset first, a fresh popup is built on every long press rather than
        // reused.
        popupView = null;

        if (popupView == null){

            // Keyboard auto-open and shifting for the keyboard are off, the callbacks do nothing,
            // and the custom view routes its two buttons to screenControl.
            popupView = (CircleReportPopupView) new XPopup.Builder(this)
                    .autoOpenSoftInput(false)
                    .moveUpToKeyboard(false)
                    .setPopupCallback(new SimpleCallback(){
                        @Override
                        public void onDismiss() {}

                        @Override
                        public void onShow() {}
                    })
                    .asCustom(new CircleReportPopupView(this, screenControl));

        }

        popupView.show();
    }

    @Override
    public void onGetCircleCommentListSuccess(CircleComment circleComment) {
        // Page 1 replaces the rows and shows the empty-state view when the list is empty; later
        // pages are appended, e.g. page 2 adds its rows after the first 20.
        if (page == 1) {
            if (circleComment.getList().size() > 0) {
                noCommentData.setVisibility(View.GONE);
                xRecyclerViewComment.setVisibility(View.VISIBLE);

            } else {
                noCommentData.setVisibility(View.VISIBLE);
                xRecyclerViewComment.setVisibility(View.GONE);
            }

            circleCommentAdapter.setListAll(circleComment.getList());

        } else {
            circleCommentAdapter.addItemsToLast(circleComment.getList());
        }

        // Every response sets the total, whatever its page, so a reload after posting updates both
        // the title and the value returned on close.
        backCommentNumber = circleComment.getTotal();
        commentQtyTitle.setText("共"+circleComment.getTotal()+"条评论");
    }

    @Override
    public void onGetCircleSecCommentListSuccess(CircleComment circleComment) {
        // Opens the reply panel and shows the total in both the title and the counter before
        // replacing the reply rows; an empty list swaps in the empty-state view.
        llSecComment.setVisibility(View.VISIBLE);

        secCommentQtyTitle.setText(circleComment.getTotal()+"条回复");
        secCommentQty.setText(circleComment.getTotal()+"");

        if (circleComment.getList().size() > 0) {
            noSecCommentData.setVisibility(View.GONE);
            xRecyclerViewSecComment.setVisibility(View.VISIBLE);
        } else {
            noSecCommentData.setVisibility(View.VISIBLE);
            xRecyclerViewSecComment.setVisibility(View.GONE);
        }

        circleSecCommentAdapter.setListAll(circleComment.getList());
    }


    @Override
    public void onCircleCommentSuccess() {
        // Reloads with the current page value after a top-level post succeeds.
        getData();
    }

    @Override
    public void onCircleSecCommentSuccess(String commentCategoryNumber) {
        // After a reply succeeds, requests page 1 with 1000 in the count position, filtered by the
        // returned category number, instead of using page and count.
        circleCommentListPresenter.getCircleCommentList(MySharedPreferences.getToken(), "2", moment.getNumber(), 1, commentCategoryNumber, 1, 1000);

    }

    @Override
    public void onError(String errMsg) {

    }



}
