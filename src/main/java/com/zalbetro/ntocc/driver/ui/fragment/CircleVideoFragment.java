/*
 * Shows a vertically paged feed of video moments, loaded in pages, and keeps one current moment
 * whose author, likes, comments, topic, city and cover are copied into overlay views and a share
 * poster. Six presenters are attached in initEventAndData, and each one reports back through the
 * contract callbacks. Those callbacks update shared fields such as videoList, nowVideoMoment,
 * page, videoPage and isAuth. When a scroll settles on a new item, the PagerSnapHelper-driven
 * listener releases all players, starts the snapped one and asks for the next page at the last
 * item. A share popup can forward the moment, send a WeChat webpage message or render a QR poster,
 * which the user can then save as a JPEG.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.sunfusheng.GlideImageView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpFragment;
import com.zalbetro.ntocc.driver.base.BaseRecAdapter;
import com.zalbetro.ntocc.driver.base.BaseRecViewHolder;
import com.zalbetro.ntocc.driver.base.MyVideoPlayer;
import com.zalbetro.ntocc.driver.service.bean2.CircleComment;
import com.zalbetro.ntocc.driver.service.bean2.IsLike;
import com.zalbetro.ntocc.driver.service.bean2.MomentList;
import com.zalbetro.ntocc.driver.service.bean2.UserInfo;
import com.zalbetro.ntocc.driver.service.contract2.CircleCommentContract;
import com.zalbetro.ntocc.driver.service.contract2.CircleCommentListContract;
import com.zalbetro.ntocc.driver.service.contract2.CircleLikeContract;
import com.zalbetro.ntocc.driver.service.contract2.GetUserContract;
import com.zalbetro.ntocc.driver.service.contract2.MomentForwardContract;
import com.zalbetro.ntocc.driver.service.contract2.OpenMomentListContract;
import com.zalbetro.ntocc.driver.service.presenter2.CircleCommentListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.CircleCommentPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.CircleLikePresenter;
import com.zalbetro.ntocc.driver.service.presenter2.GetUserPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.MomentForwardPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.OpenMomentListPresenter;
import com.zalbetro.ntocc.driver.ui.activity.AuthDriverActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyMomentActivity;
import com.zalbetro.ntocc.driver.ui.activity.OtherMomentActivity;
import com.zalbetro.ntocc.driver.ui.activity.TopicMomentActivity;
import com.zalbetro.ntocc.driver.ui.activity.VideoCommentActivity;
import com.zalbetro.ntocc.driver.ui.adapter.CircleCommentAdapter;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.MomentSharePopupView;
import com.zalbetro.ntocc.driver.ui.widget.AuthNotDialog;
import com.zalbetro.ntocc.driver.ui.widget.CommentDialog;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.SnackBarUtil;
import com.zalbetro.ntocc.driver.utils.Util;
import com.zalbetro.ntocc.driver.utils.thirdUtils.WXLoginUtil;
import com.zhouyou.recyclerview.XRecyclerView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the view for six presenters; both onError overloads are empty, so a failed request
 * leaves the screen unchanged.
 */
public class CircleVideoFragment extends BaseMvpFragment implements OpenMomentListContract.View, CircleLikeContract.View, MomentForwardContract.View,
        CircleCommentListContract.View, CircleCommentContract.View, GetUserContract.View {

    @BindView(R.id.rv_page)
    RecyclerView rvPage;
    @BindView(R.id.videoTitle)
    TextView videoTitle;
    @BindView(R.id.videoHeader)
    GlideImageView videoHeader;
    @BindView(R.id.videoLikeNumber)
    TextView videoLikeNumber;
    @BindView(R.id.videoCommentNumber)
    TextView videoCommentNumber;
    @BindView(R.id.videoContent)
    TextView videoContent;
    @BindView(R.id.videoImagePosterW)
    ImageView videoImagePosterW;
    @BindView(R.id.videoImagePosterH)
    ImageView videoImagePosterH;
    @BindView(R.id.videoTopic)
    TextView videoTopic;
    @BindView(R.id.videoAddress)
    TextView videoAddress;
    @BindView(R.id.videoTime)
    TextView videoTime;

    /**
     * Stays null until the first page arrives; page 1 replaces it and later pages are appended and
     * announced to videoAdapter by range.
     */
    private List<MomentList.ListBean> videoList;

    private ListVideoAdapter videoAdapter;
    /**
     * These presenters are created and attached in initEventAndData; the click handlers and
     * callbacks below call them on the assumption that this has already run.
     */
    private OpenMomentListPresenter openMomentListPresenter = null;
    private CircleLikePresenter circleLikePresenter = null;
    MomentForwardPresenter momentForwardPresenter = null;
    CircleCommentListPresenter circleCommentListPresenter = null;
    CircleCommentPresenter circleCommentPresenter = null;
    GetUserPresenter getUserPresenter = null;
    /**
     * This is a 1-based page number for video moments. It goes up when the snapped item is the
     * last one, and goes back down when that page comes back empty, so the next attempt asks for
     * the same page again.
     */
    int videoPage = 1;
    /**
     * Page size for both the video request and the comment request; with 2, each settle on the
     * last video asks for two more.
     */
    int count = 2;
    /**
     * The moment shown in the overlay and the target of like, share, comment and topic actions. It
     * is set from the first item of page 1 and then from each newly snapped position, and like and
     * comment results change it in place.
     */
    MomentList.ListBean nowVideoMoment = null;
    /**
     * Reset to 1 on pull-refresh, where the adapter contents are replaced, and incremented on
     * load-more, where results are appended.
     */
    int page = 1;//评论的页数
    /**
     * Built in initEventAndData; its send listener posts the typed text as a comment on
     * nowVideoMoment.
     */
    CommentDialog commentDiolog = null;
    CircleCommentAdapter circleCommentAdapter = null;

    @BindView(R.id.llVideoTopic)
    LinearLayout llVideoTopic;
    @BindView(R.id.llComment)
    RelativeLayout llComment;
    @BindView(R.id.xRecyclerViewComment)
    XRecyclerView xRecyclerViewComment;
    @BindView(R.id.videoRepost)
    ImageView videoRepost;
    @BindView(R.id.videoLike)
    ImageView videoLike;
    @BindView(R.id.videoComment)
    ImageView videoComment;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.noCommentData)
    LinearLayout noCommentData;
    @BindView(R.id.headerPoster)
    GlideImageView headerPoster;
    @BindView(R.id.namePoster)
    TextView namePoster;
    @BindView(R.id.timePoster)
    TextView timePoster;
    @BindView(R.id.contentPoster)
    TextView contentPoster;
    @BindView(R.id.xRecyclerViewPoster)
    XRecyclerView xRecyclerViewPoster;
    @BindView(R.id.llVideoImagePosterW)
    RelativeLayout llVideoImagePosterW;
    @BindView(R.id.llVideoImagePosterH)
    RelativeLayout llVideoImagePosterH;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.commentQtyTitle)
    TextView commentQtyTitle;

    @BindView(R.id.code)
    ImageView code;


    /**
     * Request code for VideoCommentActivity; onActivityResult matches it to read back the updated
     * comment count.
     */
    public static int Video_REQUEST_CODE = 10067;


    /**
     * Handles comment-row clicks from CircleCommentAdapter, and only type 14007 does anything. If
     * the row's user id equals the stored user id it opens the user's own moments page; otherwise
     * it opens the other-user page with that id in the bundle.
     */
    private CircleCommentAdapter.IButtonControl buttonControl = (type, bean) -> {
        if (type == 14007) {
            if (bean.getUserId() == MySharedPreferences.getUserId()) {
                GlobalUtil.startActivity(getActivity(), MyMomentActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("Bundle_Other_Moment", bean.getUserId());
                GlobalUtil.startActivity(getActivity(), OtherMomentActivity.class, bundle);
            }
        }
    };

    /**
     * Replaced on every showSharePopupView call; each share action dismisses it first when it is
     * set.
     */
    MomentSharePopupView sharePopupView = null;
    private MomentSharePopupView.IButtonControl shareScreenControl = new MomentSharePopupView.IButtonControl() {
        @Override
        public void repost() {//转发
            // When isAuth is 0 (it is set by onGetUserInfoSuccess), a dialog is shown and the
            // forward is not sent. Dialog button 1 opens driver verification and button 2 only
            // closes the dialog.
            if (isAuth == 0) {
                new AuthNotDialog(getActivity(), R.style.CommomDialog,
                        (dialog, which) -> {
                            if (which == 1) {
                                GlobalUtil.startActivity(getActivity(), AuthDriverActivity.class);
                                dialog.dismiss();
                            } else if (which == 2) {
                                dialog.dismiss();
                            }
                        }).show();
                return;
            }

            if (sharePopupView != null) {
                sharePopupView.dismiss();
            }
            // Forwards the current moment; success is reported in onMomentForwardSuccess.
            momentForwardPresenter.momentForward(MySharedPreferences.getToken(), "2", nowVideoMoment.getNumber(), 2);
        }

        @Override
        public void wxFriend() {//微信朋友
            if (sharePopupView != null) {
                sharePopupView.dismiss();
            }

            // Checks for the WeChat client through the shared API object before building anything,
            // so no request is sent without it.
            if (!WXLoginUtil.api.isWXAppInstalled()) {
                toast("您的设备未安装微信客户端");
            } else {
                // 初始化一个WXWebpageObject对象，填写分享的网页地址
                WXWebpageObject webpage = new WXWebpageObject();
                // The shared link carries the moment's number as a query parameter, and the same
                // link is used by wxCircle and poster.
                webpage.webpageUrl = "https://www.freight-share.example/tender?number=" + nowVideoMoment.getNumber();

                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = nowVideoMoment.getContent();
                msg.description = "来自" + nowVideoMoment.getUserNickName() + "的动态";

                Bitmap thumbBmp = null;
                // The thumbnail is the app logo scaled to 150 by 150 pixels before it is converted
                // to thumbData bytes.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                if (bmp != null) {
                    bmp.isRecycled();
                }
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
                req.message = msg;
                // WXSceneSession sends the message to a single chat; wxCircle builds the same
                // message and uses WXSceneTimeline instead.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                // 调用api接口发送数据到微信
                WXLoginUtil.api.sendReq(req);


            }
        }

        @Override
        public void wxCircle() {//微信朋友圈

            if (sharePopupView != null) {
                sharePopupView.dismiss();
            }
            if (!WXLoginUtil.api.isWXAppInstalled()) {
                toast("您的设备未安装微信客户端");
            } else {
                // 初始化一个WXWebpageObject对象，填写分享的网页地址
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = "https://www.freight-share.example/tender?number=" + nowVideoMoment.getNumber();

                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = nowVideoMoment.getContent();
                msg.description = "来自" + nowVideoMoment.getUserNickName() + "的动态";

                Bitmap thumbBmp = null;
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                if (bmp != null) {
                    bmp.isRecycled();
                }
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                // 调用api接口发送数据到微信
                WXLoginUtil.api.sendReq(req);

            }
        }

        @Override
        public void poster() {//保存图片

            if (sharePopupView != null) {
                sharePopupView.dismiss();
            }

            // Builds an 800 by 800 QR code of the moment's share link with the logo passed in,
            // shows it in the code view and reveals llSharePoster. Saving only happens later, when
            // savePoster is clicked.
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
            Bitmap bitmap = Util.createQRCodeBitmap("https://www.freight-share.example/tender?number=" + nowVideoMoment.getNumber(),
                    800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE, logo, 0.2F);

            code.setImageBitmap(bitmap);
            llSharePoster.setVisibility(View.VISIBLE);
        }

        @Override
        public void cancel() {
            if (sharePopupView != null) {
                sharePopupView.dismiss();
            }
        }
    };

    /**
     * Reads the whole URL into memory through 1024-byte buffers and decodes the bytes. It returns
     * null on any IOException, or whatever decodeByteArray gives for undecodable data. It blocks
     * on the network, so Android does not allow it on the main thread.
     */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        Bitmap bitmap = null;
        InputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new URL(url).openStream(), 1024);
            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            out = new BufferedOutputStream(dataStream, 1024);
            copy(in, out);
            // The flush pushes the buffered tail into dataStream before toByteArray; without it,
            // up to 1023 trailing bytes could be left out of the decoded data.
            out.flush();
            byte[] data = dataStream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies until read returns -1, writing only the count actually read, so a short final chunk
     * of, say, 300 bytes is not padded with old buffer contents.
     */
    private static void copy(InputStream in, OutputStream out)
            throws IOException {
        byte[] b = new byte[1024];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }

    public static CircleVideoFragment newInstance() {
        return new CircleVideoFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_video;
    }

    /**
     * Constructs, attaches and initializes each presenter before any request is made. It then asks
     * for the first video page, adds the scroll listener, sets up the comment list and wires the
     * comment dialog. The pager itself is built later, in initView, once the first page arrives.
     */
    @Override
    protected void initEventAndData() {

        openMomentListPresenter = new OpenMomentListPresenter(getActivity());
        openMomentListPresenter.attachView(this);
        openMomentListPresenter.initData();

        circleLikePresenter = new CircleLikePresenter(getActivity());
        circleLikePresenter.attachView(this);
        circleLikePresenter.initData();

        momentForwardPresenter = new MomentForwardPresenter(getActivity());
        momentForwardPresenter.attachView(this);
        momentForwardPresenter.initData();

        circleCommentListPresenter = new CircleCommentListPresenter(getActivity());
        circleCommentListPresenter.attachView(this);
        circleCommentListPresenter.initData();

        circleCommentPresenter = new CircleCommentPresenter(getActivity());
        circleCommentPresenter.attachView(this);
        circleCommentPresenter.initData();

        getUserPresenter = new GetUserPresenter(getActivity());
        getUserPresenter.attachView(this);
        getUserPresenter.initData();

        getVideoData();
        addListener();

        initAdapter();

        // The send callback posts a comment with the stored longitude and latitude; the result
        // arrives in onCircleCommentSuccess.
        commentDiolog = new CommentDialog(getContext(), R.style.dialog_center);
        commentDiolog.setmOnTextSendListener(new CommentDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                circleCommentPresenter.circleComment(MySharedPreferences.getToken(),"2",
                        nowVideoMoment.getNumber(),msg,null,
                        MySharedPreferences.getLocationLon(),MySharedPreferences.getLocationLat(),null);
            }
        });
    }

    /**
     * Fetches the user again on every resume, so isAuth follows any verification done in
     * AuthDriverActivity before returning.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserPresenter.getUser("2", MySharedPreferences.getToken());
    }

    /**
     * Requests page videoPage of size count. Results arrive in onGetOpenMomentVideoListSuccess,
     * which uses videoPage to decide between replacing and appending.
     */
    private void getVideoData() {
        openMomentListPresenter.getOpenMomentList(MySharedPreferences.getToken(),
                "2", videoPage, count, null,null,
                "3", null, null, null);
    }

    /**
     * Fetches comment page page for nowVideoMoment. The callback replaces the list when page is 1
     * and appends otherwise, so page must be set before calling.
     */
    final void getCommentData() {
        circleCommentListPresenter.getCircleCommentList(MySharedPreferences.getToken(),
                "2", nowVideoMoment.getNumber(), 1, null, page, count);
    }

    /**
     * Sets up the comment list with a vertical layout, the custom refresh header, pull-to-refresh
     * and load-more, and hands CircleCommentAdapter the buttonControl callback.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerViewComment.setLayoutManager(layoutManager);
        //这里用线性显示 类似于listview
        CustomRefreshHeader mRefreshHeaderView = new CustomRefreshHeader(getContext());
        xRecyclerViewComment.setRefreshHeader(mRefreshHeaderView);

        xRecyclerViewComment.setLoadingMoreProgressStyle(0);
        xRecyclerViewComment.setLoadingMoreEnabled(true);
        xRecyclerViewComment.setPullRefreshEnabled(true);

        circleCommentAdapter = new CircleCommentAdapter(getActivity(), buttonControl);
        xRecyclerViewComment.setAdapter(circleCommentAdapter);

        xRecyclerViewComment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After delayMillis, resets to page 1 and requests again. refreshComplete is
                // called as soon as the request is issued, and the null check covers the view
                // being unbound before the delay ends.
                new Handler().postDelayed(() -> {
                    page = 1;
                    getCommentData();
                    if (xRecyclerViewComment != null)
                        xRecyclerViewComment.refreshComplete();
                }, delayMillis);
            }

            @Override
            public void onLoadMore() {
                // After delayMillis, moves to the next comment page. The response is appended
                // because page is now above 1.
                new Handler().postDelayed(() -> {
                    page++;
                    getCommentData();
                    if (xRecyclerViewComment != null)
                        xRecyclerViewComment.loadMoreComplete();
                }, delayMillis);
            }
        });
    }

    /**
     * Routes every bound click; actions on the current moment mostly check nowVideoMoment first,
     * because it stays null until a non-empty first page arrives.
     */
    @OnClick({R.id.close, R.id.llCommentComment, R.id.savePoster, R.id.llVideoTopic, R.id.videoComment, R.id.videoHeader, R.id.videoLike, R.id.videoRepost, R.id.llSharePoster, R.id.llNoClick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.videoRepost:
                if (nowVideoMoment != null) {
                    showSharePopupView();
                }
                break;
            case R.id.videoLike:
                rvPage.performClick();
                if (nowVideoMoment != null) {
                    // The response, not this click, flips isLike and the count, in
                    // onGetCircleLikeSuccess.
                    circleLikePresenter.circleLike(MySharedPreferences.getToken(),
                            "2", nowVideoMoment.getNumber());
                }
                break;
            case R.id.videoComment:
                // Same verification gate as repost: unverified users get the dialog and the
                // comment screen is not opened.
                if (isAuth == 0) {
                    new AuthNotDialog(getActivity(), R.style.CommomDialog,
                            (dialog, which) -> {
                                if (which == 1) {
                                    GlobalUtil.startActivity(getActivity(), AuthDriverActivity.class);
                                    dialog.dismiss();
                                } else if (which == 2) {
                                    dialog.dismiss();
                                }
                            }).show();
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(getActivity(), VideoCommentActivity.class);
                Bundle bundle = new Bundle();
                // Passes the whole moment as Serializable; the activity's result extra
                // commentNumber comes back through onActivityResult.
                bundle.putSerializable("Bundle_Moment", nowVideoMoment);
                intent.putExtras(bundle);
                startActivityForResult(intent, Video_REQUEST_CODE);
                break;
            case R.id.close:
                llComment.setVisibility(View.GONE);
                break;
            case R.id.llCommentComment:
                commentDiolog.show();
                break;
            case R.id.videoHeader:
                if (nowVideoMoment != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("Bundle_Other_Moment", nowVideoMoment.getUserId());
                    GlobalUtil.startActivity(getActivity(), OtherMomentActivity.class, bundle1);
                }

                break;

            case R.id.savePoster:
                try {
                    // When write permission is missing, it may show a usage explanation snackbar
                    // and then requests WRITE_EXTERNAL_STORAGE with request code 1. The save
                    // itself is not run on this path, so it happens on a later tap.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                        if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
                            SnackBarUtil.show(getActivity(), llSharePoster, 0,
                                    "存储权限使用说明", "为您提供访问储存设备的文件系统以保存、读取或编辑文件等功能。");

                        }
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        saveImageToGallery(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Opens the topic page only when the moment has a hashtag number.
            case R.id.llVideoTopic:
                if (nowVideoMoment != null) {
                    if (nowVideoMoment.getHashtagNumber() != null) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("Bundle_Topic_Number", nowVideoMoment.getHashtagNumber());
                        GlobalUtil.startActivity(getActivity(), TopicMomentActivity.class, bundle1);
                    }
                }
                break;

            // llNoClick is in the click list but falls to default, so a tap on the poster card
            // does nothing, while a tap on the surrounding llSharePoster hides it.
            case R.id.llSharePoster:
                llSharePoster.setVisibility(View.GONE);
                break;
            default:

                break;
        }
    }

    /**
     * Builds a new XPopup around MomentSharePopupView on each call, with automatic soft-input
     * opening and move-up-to-keyboard turned off, then shows it. The show and dismiss callbacks do
     * nothing.
     */
    private void showSharePopupView() {
        sharePopupView = null;
        if (sharePopupView == null) {
            sharePopupView = (MomentSharePopupView) new XPopup.Builder(getContext())
                    .autoOpenSoftInput(false).moveUpToKeyboard(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss() {
                        }

                        @Override
                        public void onShow() {

                        }
                    }).asCustom(new MomentSharePopupView(getContext(), shareScreenControl));

        }
        sharePopupView.show();
    }

    /**
     * Appends the current milliseconds to type, so "webpage" at 12345 gives "webpage12345"; a null
     * type gives just the milliseconds.
     */
    final String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onMomentForwardSuccess() {
        toast("转发成功");
    }

    /**
     * The server reply decides the direction: 1 marks the moment liked and adds one, and any other
     * value clears it and subtracts one, so a likeQty of 5 becomes 6 or 4. showNowVideoMoment then
     * redraws every overlay field, including the like icon.
     */
    @Override
    public void onGetCircleLikeSuccess(IsLike isLike) {
        if (nowVideoMoment != null) {
            if (isLike.getIsLike() == 1) {
                nowVideoMoment.setIsLike(1);
                nowVideoMoment.setLikeQty(nowVideoMoment.getLikeQty() + 1);

                videoLike.setImageDrawable(getResources().getDrawable(R.mipmap.circle_liked_video));
            } else {
                nowVideoMoment.setIsLike(0);
                nowVideoMoment.setLikeQty(nowVideoMoment.getLikeQty() - 1);

                videoLike.setImageDrawable(getResources().getDrawable(R.mipmap.circle_like_video));
            }
        }
        showNowVideoMoment();
    }

    @Override
    public void onGetOpenMomentListSuccess(MomentList otherList) {

    }

    /**
     * On page 1, rebuilds videoList, shows the bottom bar, selects the first item and creates the
     * pager through initView; an empty first page only hides the bar. Later pages are appended and
     * an empty one rolls videoPage back. Any exception is caught and ignored, leaving the screen
     * as it was.
     */
    @Override
    public void onGetOpenMomentVideoListSuccess(MomentList momentList) {
        try {
            if (videoPage == 1) {
                videoList = new ArrayList<>();
                videoList.addAll(momentList.getList());
                if (videoList.size() > 0) {
                    rlBottom.setVisibility(View.VISIBLE);

                    nowVideoMoment = videoList.get(0);
                    showNowVideoMoment();
                    initView();
                } else {
                    rlBottom.setVisibility(View.GONE);
                }
            } else {
                if (momentList.getList().size() == 0) {
                    videoPage--;
                    toast("没有更多了");
                }
                // start is the old size, so 4 existing items plus 2 new ones gives
                // notifyItemRangeInserted(4, 2).
                int start = videoList.size();
                videoList.addAll(momentList.getList());
                videoAdapter.notifyItemRangeInserted(start, momentList.getList().size());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Copies nowVideoMoment into the overlay and into the share poster, so callers must set
     * nowVideoMoment before calling.
     */
    private void showNowVideoMoment() {
        videoTitle.setText(nowVideoMoment.getUserNickName());
        videoLikeNumber.setText(nowVideoMoment.getLikeQty() + "");

        videoCommentNumber.setText(nowVideoMoment.getCommentQty() + "");
        videoContent.setText(nowVideoMoment.getContent());
        videoHeader.placeholder(R.mipmap.shipper_header).loadCircle(nowVideoMoment.getUserProfileUrl());

        if (nowVideoMoment.getIsLike() == 1) {
            videoLike.setImageDrawable(getResources().getDrawable(R.mipmap.circle_liked_video));
        } else {
            videoLike.setImageDrawable(getResources().getDrawable(R.mipmap.circle_like_video));
        }

        // A null hashtag title hides the topic row; a null city name likewise hides the address
        // row, after setting a placeholder text.
        if (nowVideoMoment.getHashtagTitle() == null) {
            llVideoTopic.setVisibility(View.GONE);
        } else {
            videoTopic.setText(nowVideoMoment.getHashtagTitle());
            llVideoTopic.setVisibility(View.VISIBLE);
        }

        if (nowVideoMoment.getReleaseCityName() == null) {
            videoAddress.setText("未知");
            llAddress.setVisibility(View.GONE);
        } else {
            videoAddress.setText(nowVideoMoment.getReleaseCityName());
            llAddress.setVisibility(View.VISIBLE);
        }

        videoTime.setText(DateUtil.getTimeAgo(nowVideoMoment.getReleaseTime()));

        if (nowVideoMoment.getType() == 1) {
            //纯文本
            xRecyclerViewPoster.setVisibility(View.GONE);
            llVideoImagePosterH.setVisibility(View.GONE);
            llVideoImagePosterW.setVisibility(View.GONE);
        } else if (nowVideoMoment.getType() == 2) {
            //图片动态
            xRecyclerViewPoster.setVisibility(View.VISIBLE);
            llVideoImagePosterH.setVisibility(View.GONE);
            llVideoImagePosterW.setVisibility(View.GONE);
        } else {
            //动态视频
            Glide.with(CircleVideoFragment.this).asBitmap().load(nowVideoMoment.getCoverUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (resource.getWidth() > resource.getHeight()) {
                        //宽大于高
                        llVideoImagePosterW.setVisibility(View.VISIBLE);
                        llVideoImagePosterH.setVisibility(View.GONE);
                        Glide.with(getActivity()).load(nowVideoMoment.getCoverUrl()).into(videoImagePosterW);
                    } else {
                        //高大于宽
                        llVideoImagePosterW.setVisibility(View.GONE);
                        llVideoImagePosterH.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(nowVideoMoment.getCoverUrl()).into(videoImagePosterH);
                    }
                }
            });

            xRecyclerViewPoster.setVisibility(View.GONE);
        }

        // The poster section repeats author, time and content so the saved image shows the moment
        // next to the QR code.
        headerPoster.placeholder(R.mipmap.shipper_header).loadCircle(nowVideoMoment.getUserProfileUrl());
        namePoster.setText(nowVideoMoment.getUserNickName());
        timePoster.setText(DateUtil.getTimeAgo(nowVideoMoment.getReleaseTime()));
        contentPoster.setText(nowVideoMoment.getContent());

    }

    /**
     * Only page 1 switches between the empty-state view and the list; the total from the response
     * is shown whatever the page.
     */
    @Override
    public void onGetCircleCommentListSuccess(CircleComment circleComment) {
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

        commentQtyTitle.setText("共" + circleComment.getTotal() + "条评论");
    }

    @Override
    public void onGetCircleSecCommentListSuccess(CircleComment circleSecCommentList) {

    }

    @Override
    public void onCircleSecCommentSuccess(String msg) {

    }

    /**
     * Both are assigned in initView, after the first non-empty page; the scroll listener uses them
     * to find the snapped child.
     */
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;

    /**
     * PagerSnapHelper settles the list on one item per fling, and ListVideoAdapter stretches each
     * item to the full height, so one video fills the page.
     */
    private void initView() {
        // 使用 PagerSnapHelper
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvPage);

        videoAdapter = new ListVideoAdapter(videoList);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvPage.setLayoutManager(layoutManager);
        rvPage.setAdapter(videoAdapter);
    }

    /**
     * Releases every player through MyVideoPlayer's static call.
     */
    public static void stopVideo() {
        MyVideoPlayer.releaseAllVideos();
    }

    private void addListener() {
        rvPage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:

                        // findSnapView returns the child the helper aligns to. Its adapter
                        // position is compared with currentPosition, so settling again on the same
                        // item does not restart playback.
                        View snapView = snapHelper.findSnapView(layoutManager);
                        int position = recyclerView.getChildAdapterPosition(snapView);

                        if (currentPosition != position) {
                            // Stops every player before starting the snapped holder, then points
                            // nowVideoMoment at the same index and redraws the overlay.
                            MyVideoPlayer.releaseAllVideos();

                            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(snapView);
                            if (holder != null && holder instanceof VideoViewHolder) {
                                ((VideoViewHolder) holder).mp_video.startVideo();
                                nowVideoMoment = videoList.get(position);
                                showNowVideoMoment();
                            }
                        }
                        currentPosition = position;
                        // 当滚动到最后一个时自动加载
                        if (position == videoList.size() - 1) {//列表滑到最底部
                            //加载更多数据
                            videoPage++;
                            getVideoData();
                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Starts at 0, matching the first item, so a settle on item 0 without moving leaves it as it
     * is.
     */
    private int currentPosition;

    /**
     * Binds each moment to a full-height video item: it sets the video URL, loads the cover as the
     * player's thumbnail and starts playback for items other than the first.
     */
    class ListVideoAdapter extends BaseRecAdapter<MomentList.ListBean, VideoViewHolder> {


        public ListVideoAdapter(List<MomentList.ListBean> data) {
            super(data);
        }

        @Override
        public void onHolder(VideoViewHolder holder, MomentList.ListBean item, int position) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;

            holder.mp_video.setUp(item.getUrl1(), "", 0);
            // Position 0 is only set up, not started; the scroll listener later releases all
            // players and starts the one that is snapped.
            if (position != 0) {
                holder.mp_video.startVideo();
            }
            Glide.with(context).load(item.getCoverUrl()).into(holder.mp_video.thumbImageView);

        }

        @Override
        public VideoViewHolder onCreateHolder() {

            return new VideoViewHolder(getViewByRes(R.layout.item_page2));
        }

    }


    /**
     * Releases all players so playback does not continue while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        MyVideoPlayer.releaseAllVideos();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Holds the item root and the MyVideoPlayer found in item_page2, which the scroll listener
     * starts directly.
     */
    public class VideoViewHolder extends BaseRecViewHolder {
        public View rootView;
        public MyVideoPlayer mp_video;

        public VideoViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mp_video = rootView.findViewById(R.id.mp_video);
        }
    }

    /**
     * 0 until onGetUserInfoSuccess reports driver status exactly 10, which sets it to 1; it gates
     * repost and comment.
     */
    int isAuth = 0;

    @Override
    public void onGetUserInfoSuccess(UserInfo userInfo) {
        if (userInfo.getDriverStatus() == 10) {
            isAuth = 1;
        } else {
            isAuth = 0;
        }
    }

    @Override
    public void onCircleCommentSuccess() {
        toast("评论成功");
    }


    @BindView(R.id.llNoClick)
    LinearLayout llNoClick;
    @BindView(R.id.llSharePoster)
    RelativeLayout llSharePoster;

    /**
     * Draws llNoClick at its laid-out size into an ARGB_8888 bitmap and writes a PNG, named with
     * the current milliseconds, under DCIM/Camera, creating the folder if needed.
     */
    private void saveShotView() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
        View view = llNoClick;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        String name = path + "/zcy_" + System.currentTimeMillis() + ".png";
        try {
            FileOutputStream out = new FileOutputStream(name);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            toast("保存成功,请在相册中查看");
        } catch (Exception e) {
            toast("保存图片出错");
        }

    }

    /**
     * Renders llNoClick at its laid-out size and writes it as a quality-100 JPEG under
     * DCIM/zcyPic, named with the current milliseconds. The view must already be laid out, because
     * Bitmap.createBitmap throws for a zero width or height; the savePoster caller catches that.
     */
    public void saveImageToGallery(Context context) {
        // 首先保存图片
        View view = llNoClick;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "zcyPic");
        if (!appDir.exists()) {
            //若该文件夹不存在，则创建它
            Log.e(EventBus.TAG, "去创建文件夹");
            appDir.mkdirs();
        }
        //将要保存图片的路径
        String fileName = "zcy_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            Log.e(EventBus.TAG, "开始保存图片");
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            //保存图片后发送广播通知更新数据库
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
            Toast.makeText(context, "图片保存成功 ", Toast.LENGTH_LONG).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e(EventBus.TAG, "保存图片失败:" + e.toString());
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(EventBus.TAG, "保存图片失败:" + e.toString());
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A value of -1 means no count came back. Otherwise the label and the moment's commentQty are
     * updated directly, without fetching the comments again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Video_REQUEST_CODE &&
                data != null) {
            int number = data.getIntExtra("commentNumber", -1);
            if (number != -1) {
                videoCommentNumber.setText(number + "");
                if (nowVideoMoment != null) {
                    nowVideoMoment.setCommentQty(number);
                }
            }
        }
    }
}
