/*
 * Shows one post in full: author, text, topic, place, media, like and comment counts, a paged list
 * of top-level comments and a panel of second-level replies, plus a hidden poster layout that can
 * be saved as an image. initEventAndData creates eight presenters with this activity as their
 * view, asks for the user's profile to set the verification flag, and builds the list adapters. It
 * then renders a post passed in the intent, or fetches one by id and renders it when the fetch
 * returns. Presenter callbacks update counts, lists and banners, and the popup controls turn user
 * choices into presenter requests. Leaving by the back arrow or back key hands the latest like and
 * comment state back to the caller as result extras.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.sunfusheng.GlideImageView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpActivity;
import com.zalbetro.ntocc.driver.service.bean2.CircleComment;
import com.zalbetro.ntocc.driver.service.bean2.IsLike;
import com.zalbetro.ntocc.driver.service.bean2.MomentList;
import com.zalbetro.ntocc.driver.service.bean2.UserInfo;
import com.zalbetro.ntocc.driver.service.contract2.CircleCommentContract;
import com.zalbetro.ntocc.driver.service.contract2.CircleCommentListContract;
import com.zalbetro.ntocc.driver.service.contract2.CircleLikeContract;
import com.zalbetro.ntocc.driver.service.contract2.DelMomentContract;
import com.zalbetro.ntocc.driver.service.contract2.GetUserContract;
import com.zalbetro.ntocc.driver.service.contract2.MomentForwardContract;
import com.zalbetro.ntocc.driver.service.contract2.OpenMomentListContract;
import com.zalbetro.ntocc.driver.service.contract2.VisibleMomentContract;
import com.zalbetro.ntocc.driver.service.presenter2.CircleCommentListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.CircleCommentPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.CircleLikePresenter;
import com.zalbetro.ntocc.driver.service.presenter2.DelMomentPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.GetUserPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.MomentForwardPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.OpenMomentListPresenter;
import com.zalbetro.ntocc.driver.service.presenter2.VisibleMomentPresenter;
import com.zalbetro.ntocc.driver.ui.adapter.CircleCommentAdapter;
import com.zalbetro.ntocc.driver.ui.adapter.CircleImageAdapter;
import com.zalbetro.ntocc.driver.ui.adapter.CircleImagePosterAdapter;
import com.zalbetro.ntocc.driver.ui.adapter.CircleSecCommentAdapter;
import com.zalbetro.ntocc.driver.ui.fragment.CircleFragment;
import com.zalbetro.ntocc.driver.ui.views.CustomRefreshHeader;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.CircleReportPopupView;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.MomentMorePopupView;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.MomentSharePopupView;
import com.zalbetro.ntocc.driver.ui.views.dialoglist.MomentVisiblePopupView;
import com.zalbetro.ntocc.driver.ui.widget.AuthNotDialog;
import com.zalbetro.ntocc.driver.ui.widget.CommentDialog;
import com.zalbetro.ntocc.driver.ui.widget.CommomDialog;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zalbetro.ntocc.driver.utils.ShareImageUtils;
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

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the view for eight contracts, so each presenter calls back into the matching success or
 * error method below instead of returning a value.
 */
public class MomentDetailActivity extends BaseMvpActivity implements OpenMomentListContract.View, CircleCommentListContract.View, CircleCommentContract.View, CircleLikeContract.View, MomentForwardContract.View, DelMomentContract.View, VisibleMomentContract.View, GetUserContract.View {

    @BindView(R.id.right_title_img)
    ImageView rightTitleImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.header)
    GlideImageView header;// 头像
    @BindView(R.id.name)
    TextView name;//昵称
    @BindView(R.id.time)
    TextView time;// 时间
    @BindView(R.id.content)
    TextView content;//内容
    @BindView(R.id.llTopic)
    LinearLayout llTopic;
    @BindView(R.id.topic)
    TextView topic;// 话题
    @BindView(R.id.llVideoImageW)
    RelativeLayout llVideoImageW;
    @BindView(R.id.videoImageW)
    ImageView videoImageW;// 图片
    @BindView(R.id.llVideoImageH)
    RelativeLayout llVideoImageH;
    @BindView(R.id.videoImageH)
    ImageView videoImageH;// 图片
    @BindView(R.id.oneImageW)
    ImageView oneImageW;// 图片
    @BindView(R.id.oneImageH)
    ImageView oneImageH;// 图片
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.address)
    TextView address;// 地址
    @BindView(R.id.llAddress)
    LinearLayout llAddress;//地址
    @BindView(R.id.llLike)
    LinearLayout llLike;
    @BindView(R.id.imgLike)
    ImageView imgLike; // 点赞
    @BindView(R.id.tvLikeNumber)
    TextView tvLikeNumber; // 点赞数量
    @BindView(R.id.imgRepost)
    ImageView imgRepost; // 转发
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.tvComment)
    TextView tvComment; // 评论数量
    @BindView(R.id.tvTotalComment)
    TextView tvTotalComment; // 共n条评论

    @BindView(R.id.llCommentMoment)
    LinearLayout llCommentMoment;

    @BindView(R.id.llNoClick)
    LinearLayout llNoClick;
    @BindView(R.id.headerPoster)
    GlideImageView headerPoster;// 头像
    @BindView(R.id.namePoster)
    TextView namePoster;//昵称
    @BindView(R.id.timePoster)
    TextView timePoster;// 时间
    @BindView(R.id.contentPoster)
    TextView contentPoster;//内容
    @BindView(R.id.llVideoImagePosterW)
    RelativeLayout llVideoImagePosterW;
    @BindView(R.id.videoImagePosterW)
    ImageView videoImagePosterW;// 图片
    @BindView(R.id.llVideoImagePosterH)
    RelativeLayout llVideoImagePosterH;
    @BindView(R.id.videoImagePosterH)
    ImageView videoImagePosterH;// 图片
    @BindView(R.id.oneImagePosterW)
    ImageView oneImagePosterW;// 图片
    @BindView(R.id.oneImagePosterH)
    ImageView oneImagePosterH;// 图片
    @BindView(R.id.xRecyclerViewPoster)
    XRecyclerView xRecyclerViewPoster;
    @BindView(R.id.llSharePoster)
    RelativeLayout llSharePoster;
    @BindView(R.id.code)
    ImageView code;// 二维码

    @BindView(R.id.llUnVisiable)
    LinearLayout llUnVisiable; // 不显示

    @BindView(R.id.noCommentData)
    LinearLayout noCommentData; // 无数据提示
    @BindView(R.id.xRecyclerViewComment)
    XRecyclerView xRecyclerViewComment;

    @BindView(R.id.llSecComment)
    RelativeLayout llSecComment; // 二级评论内容
    @BindView(R.id.secClose)
    GlideImageView secClose; // 关闭
    @BindView(R.id.secHeader)
    GlideImageView secHeader; // 头像
    @BindView(R.id.secCommentQty)
    TextView secCommentQty; // 回复数量
    @BindView(R.id.secName)
    TextView secName; // 昵称
    @BindView(R.id.secTime)
    TextView secTime; // 时间
    @BindView(R.id.secContent)
    TextView secContent;  // 评论内容
    @BindView(R.id.secCommentQtyTitle)
    TextView secCommentQtyTitle; // 回复数量, 标题
    @BindView(R.id.xRecyclerViewSecComment)
    XRecyclerView xRecyclerViewSecComment;
    @BindView(R.id.noSecCommentData)
    LinearLayout noSecCommentData; // 无数据提示
    @BindView(R.id.llSecCommentComment)
    LinearLayout llSecCommentComment; // 评论
    @BindView(R.id.commentBackName)
    TextView commentBackName; // 回复文本提示


    /**
     * The post on screen; it stays null until the intent or onGetOpenMomentListSuccess supplies
     * it, and showDetail, getData and most click handlers dereference it, so they are only reached
     * after it is set.
     */
    MomentList.ListBean moment = null;

    //动态图片显示
    CircleImageAdapter circleImageAdapter = null;
    /**
     * Gets the same URL list as circleImageAdapter so the poster's image grid matches the page's
     * grid.
     */
    CircleImagePosterAdapter circleImagePosterAdapter = null;
    /**
     * Holds the top-level comments; page 1 replaces its items and later pages append to them.
     */
    CircleCommentAdapter circleCommentAdapter = null;
    /**
     * Holds the replies of the one comment whose reply panel is open, replaced in full on each
     * load.
     */
    CircleSecCommentAdapter circleSecCommentAdapter = null;


    /**
     * Created in showDetail, so the comment buttons only work once a post has been rendered; it
     * posts top-level comments.
     */
    CommentDialog commentDiolog = null;
    /**
     * Posts replies under whatever lvNumber holds when the text is sent.
     */
    CommentDialog secCommentDiolog = null;

    /**
     * Serves both lists: a null lv1Number asks for top-level comments, a comment number asks for
     * that comment's replies.
     */
    CircleCommentListPresenter circleCommentListPresenter = null;
    CircleCommentPresenter circleCommentPresenter = null;
    CircleLikePresenter circleLikePresenter = null;
    MomentForwardPresenter momentForwardPresenter = null;
    private OpenMomentListPresenter openMomentListPresenter = null;
    DelMomentPresenter delMomentPresenter = null;
    private VisibleMomentPresenter visibleMomentPresenter = null;
    private GetUserPresenter getUserPresenter = null;

    /**
     * One-based page of top-level comments; onGetCircleCommentListSuccess replaces the list when
     * this is 1 and appends otherwise.
     */
    int page = 1;
    /**
     * Page size for top-level comments; reply lists are fetched with a size of 1000 instead.
     */
    int count = 20;

    /**
     * Set when a comment's reply panel opens and cleared when it closes.
     */
    String lvNumber = null; //回复某个一级评论, 传这个lv1number,最后一级评论的编号

    /**
     * Number of the post or comment the report popup will file against, set just before that popup
     * opens.
     */
    String reportNumber = null;
    /**
     * 1 when reporting the post itself from the title button, 2 when reporting a comment after a
     * long press.
     */
    Integer reportType = 1;

    /**
     * -1 until a like result arrives; then 1 for liked, 0 for not liked. Sent back as the "isLike"
     * result extra.
     */
    int backIsLike = -1;
    /**
     * -1 until a like result arrives, then the count shown after that result; sent back as
     * "likeNumber".
     */
    int backLikeNumber = -1;
    /**
     * -1 until a comment page loads, then the server's total; sent back as "commentNumber".
     */
    int backCommentNumber = -1;

    /**
     * Id used to fetch the post when no post object came in the intent; read from an extra or from
     * a deep-link query.
     */
    String momentId = null;
    /**
     * Decides whether the title button opens the owner's menu (1) or the report popup (0).
     */
    int isMyMoment = 0;   // 0别人的动态,1我的动态,2不可见动态
    /**
     * Stays 0 until onGetUserInfoSuccess runs, so comment, repost and title-menu taps show the
     * verification dialog until the profile has loaded.
     */
    int isAuth = 0; // 0没认证, 1认证

    /**
     * Handles buttons inside top-level comment rows: 14007 opens the commenter's post list and
     * 14009 opens the reply panel for that comment.
     */
    private CircleCommentAdapter.IButtonControl buttonControl = (button, bean) -> {
        if (button == 14007) {
            // The commenter's id is compared with the signed-in id: a match opens the user's own
            // list, anything else opens the other user's list with that id in the bundle.
            if (bean.getUserId() == MySharedPreferences.getUserId()) {
                GlobalUtil.startActivity(MomentDetailActivity.this, MyMomentActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("Bundle_Other_Moment", bean.getUserId());
                GlobalUtil.startActivity(MomentDetailActivity.this, OtherMomentActivity.class, bundle);
            }
        } else if (button == 14009) {
            // The placeholder shows while the avatar loads; the circle crop gives the round
            // avatar.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.shipper_header);
            RequestOptions options1 = RequestOptions.circleCropTransform();
            Glide.with(MomentDetailActivity.this).load(bean.getUserProfileUrl()).apply(options1).apply(options).into(secHeader);
            // Counts come from the row first so the panel header is filled at once;
            // onGetCircleSecCommentListSuccess overwrites them with the server total.
            secCommentQtyTitle.setText(bean.getReplyQty() + "条回复");
            secCommentQty.setText(bean.getReplyQty() + "");
            secName.setText(bean.getUserNickname());
            secTime.setText(DateUtil.getTimeAgo(bean.getTime()));
            secContent.setText(bean.getContent());
            commentBackName.setText("回复" + bean.getUserNickname());

            // Stored before the request so a reply typed in the panel goes under this comment.
            lvNumber = bean.getLv1Number();
            // Asks for page 1 with size 1000 to get all replies in one call, since the reply list
            // has load more turned off; the panel itself becomes visible only when the result
            // arrives.
            circleCommentListPresenter.getCircleCommentList(MySharedPreferences.getToken(), "2", moment.getNumber(), 1, bean.getLv1Number(), 1, 1000);
        }
    };

    /**
     * Handles buttons inside reply rows; only 14007 does anything, opening the replier's post list
     * the same way as for top-level comments.
     */
    private CircleSecCommentAdapter.IButtonControl buttonControl1 = (button, bean) -> {
        if (button == 14007) {
            if (bean.getUserId() == MySharedPreferences.getUserId()) {
                GlobalUtil.startActivity(MomentDetailActivity.this, MyMomentActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("Bundle_Other_Moment", bean.getUserId());
                GlobalUtil.startActivity(MomentDetailActivity.this, OtherMomentActivity.class, bundle);
            }
        }
    };

    MomentSharePopupView sharePopupView = null;
    /**
     * Receives the four actions of the share popup; every action dismisses the popup, except
     * repost when the user is unverified.
     */
    private MomentSharePopupView.IButtonControl shareScreenControl = new MomentSharePopupView.IButtonControl() {
        @Override
        public void repost() {
            // Reposting needs a verified driver; choice 1 in the dialog goes to verification and
            // choice 2 closes the dialog.
            if (isAuth == 0) {  // 认证如果失败
                new AuthNotDialog(MomentDetailActivity.this, R.style.CommomDialog, (dialog, which) -> {
                    if (which == 1) {
                        GlobalUtil.startActivity(MomentDetailActivity.this, AuthDriverActivity.class);
                        dialog.dismiss();
                    } else if (which == 2) {
                        dialog.dismiss();
                    }
                }).show();
            } else {

                if (sharePopupView != null) {
                    sharePopupView.dismiss();
                }
                // The forward result only shows a toast; no count on this page changes.
                momentForwardPresenter.momentForward(MySharedPreferences.getToken(), "2", moment.getNumber(), 2);
            }
        }

        @Override
        public void wxFriend() {
            if (sharePopupView != null) {
                sharePopupView.dismiss();
            }
            // Without the WeChat app installed only a toast is shown and nothing is sent.
            if (WXLoginUtil.api.isWXAppInstalled()) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = "https://www.app.example/tender?number=" + moment.getNumber(); // 分享链接
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = moment.getContent();
                msg.description = "来自" + moment.getUserNickName() + "的动态";
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                if (bitmap != null) {
                    bitmap.isRecycled();
                }
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Gives each request a distinct id, for example "webpage" followed by the current
                // milliseconds.
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // Chat scene; wxCircle builds the same message and differs only in using the
                // timeline scene.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                WXLoginUtil.api.sendReq(req);
            } else {
                Toast.makeText(MomentDetailActivity.this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void wxCircle() {
            if (sharePopupView != null) {
                sharePopupView.dismiss();
            }
            if (WXLoginUtil.api.isWXAppInstalled()) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = "https://www.app.example/tender?number=" + moment.getNumber();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = moment.getContent();
                msg.description = "来自" + moment.getUserNickName() + "的动态";
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                if (bitmap != null) {
                    bitmap.isRecycled();
                }
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // Timeline scene, the only difference from the chat share above.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                WXLoginUtil.api.sendReq(req);
            } else {
                Toast.makeText(MomentDetailActivity.this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void poster() {
            if (sharePopupView != null) {
                sharePopupView.dismiss();
            }
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
            // The QR bitmap is 800 by 800 pixels.
            Bitmap qr = Util.createQRCodeBitmap("https://www.app.example/tender?number=" + moment.getNumber(), 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE, bitmap, 0.2F);
            code.setImageBitmap(qr);
            llSharePoster.setVisibility(View.VISIBLE);
        }

        @Override
        public void cancel() {
            if (sharePopupView != null) {
                sharePopupView.dismiss();
            }
        }
    };


    CircleReportPopupView popupView = null;
    /**
     * yes opens the report screen with the target chosen earlier, so reportNumber and reportType
     * must be set before showPopupView runs.
     */
    private CircleReportPopupView.IButtonControl screenControl = new CircleReportPopupView.IButtonControl() {
        @Override
        public void yes() {
            Bundle bundle = new Bundle();
            bundle.putString("Bundle_Circle_Report", reportNumber);
            bundle.putInt("Bundle_Circle_Report_Type", reportType);
            GlobalUtil.startActivity(MomentDetailActivity.this, CircleReportActivity.class, bundle);
            if (popupView != null) {
                popupView.dismiss();
            }
        }

        @Override
        public void cancel() {
            if (popupView != null) {
                popupView.dismiss();
            }
        }
    };


    MomentMorePopupView popupView1 = null;
    /**
     * Actions of the owner's menu: change who can see the post, or delete it.
     */
    private MomentMorePopupView.IButtonControl screenControl1 = new MomentMorePopupView.IButtonControl() {
        @Override
        public void visible() {
            if (popupView1 != null) {
                popupView1.dismiss();
            }
            // The menu is closed first, then the visibility choices open in their own popup.
            showVisiblePopupView();
        }

        @Override
        public void del() {
            if (popupView1 != null) {
                popupView1.dismiss();
            }
            // Only a confirmed choice sends the delete; the dialog closes either way, and a
            // successful delete ends this screen in onDelMomentSuccess.
            new CommomDialog(MomentDetailActivity.this, R.style.CommomDialog, "确定删除动态吗？", (dialog, confirm) -> {
                if (confirm) {
                    delMomentPresenter.delMoment(MySharedPreferences.getToken(), "2", moment.getNumber());
                }
                dialog.dismiss();
            }).setTitle("提示").setPositiveButton("确定").setNegativeButton("取消").show();

        }

        @Override
        public void cancel() {
            if (popupView1 != null) {
                popupView1.dismiss();
            }
        }
    };


    MomentVisiblePopupView visiblePopupView = null;
    /**
     * Sends 1 to show the post or 2 to hide it; the banner and the stored value only change when
     * onVisibleMomentSuccess reports success.
     */
    private MomentVisiblePopupView.IButtonControl visibleControl = new MomentVisiblePopupView.IButtonControl() {
        @Override
        public void visible() {
            if (visiblePopupView != null) {
                visiblePopupView.dismiss();
            }
            visibleMomentPresenter.visibleMoment(MySharedPreferences.getToken(), "2", moment.getNumber(), 1); //显示
        }

        @Override
        public void unVisible() {
            if (visiblePopupView != null) {
                visiblePopupView.dismiss();
            }
            visibleMomentPresenter.visibleMoment(MySharedPreferences.getToken(), "2", moment.getNumber(), 2); //不显示
        }

        @Override
        public void cancel() {
            if (visiblePopupView != null) {
                visiblePopupView.dismiss();
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_moment_detail;
    }

    @Override
    protected void initEventAndData() {
        title.setText("动态详情");
        rightTitleImg.setVisibility(View.VISIBLE);
        rightTitleImg.setImageDrawable(getResources().getDrawable(R.mipmap.circle_more));

        // Each presenter follows the same steps: construct with this activity, attach this as the
        // view, then initData before any request.
        circleCommentListPresenter = new CircleCommentListPresenter(this);
        circleCommentListPresenter.attachView(this);
        circleCommentListPresenter.initData();

        circleCommentPresenter = new CircleCommentPresenter(this);
        circleCommentPresenter.attachView(this);
        circleCommentPresenter.initData();

        circleLikePresenter = new CircleLikePresenter(this);
        circleLikePresenter.attachView(this);
        circleLikePresenter.initData();

        momentForwardPresenter = new MomentForwardPresenter(this);
        momentForwardPresenter.attachView(this);
        momentForwardPresenter.initData();

        openMomentListPresenter = new OpenMomentListPresenter(this);
        openMomentListPresenter.attachView(this);
        openMomentListPresenter.initData();

        delMomentPresenter = new DelMomentPresenter(this);
        delMomentPresenter.attachView(this);
        delMomentPresenter.initData();

        visibleMomentPresenter = new VisibleMomentPresenter(this);
        visibleMomentPresenter.attachView(this);
        visibleMomentPresenter.initData();

        getUserPresenter = new GetUserPresenter(this);
        getUserPresenter.attachView(this);
        getUserPresenter.initData();
        // Its result arrives in onGetUserInfoSuccess, which sets isAuth.
        getUserPresenter.getUser("2", MySharedPreferences.getToken());

        // 适配器需在 showDetail 之前创建
        initAdapter();

        // A post object in the extras is rendered at once without a network fetch.
        moment = (MomentList.ListBean) getIntent().getSerializableExtra("Bundle_Moment");
        if (moment != null) {
            showDetail();
        } else {
            // Without a post object, the id comes from the "Bundle_Moment_ID" extra, or else from
            // the "number" query of a view-intent link, the same query the share links carry.
            momentId = getIntent().getStringExtra("Bundle_Moment_ID");
            if (momentId == null) {
                Intent intent = getIntent();
                final String action = intent.getAction();
                if (Intent.ACTION_VIEW.equals(action)) {
                    final Uri uri = intent.getData();
                    if (uri != null) {
                        uri.toString();
                        Log.e("dbg", "url: " + uri);
                        Log.e("dbg", "scheme: " + uri.getScheme());
                        Log.e("dbg", "host: " + uri.getHost());
                        Log.e("dbg", "host: " + uri.getPort());
                        Log.e("dbg", "path: " + uri.getPath());
                        List<String> pathSegments = uri.getPathSegments();
                        Log.e("dbg", "query: " + uri.getQuery());
                        // For a link whose query is "number=M1", momentId becomes "M1".
                        String number = uri.getQueryParameter("number");
                        Log.e("dbg", "number: " + number);
                        momentId = number;
                    }
                }
            }
            // Asks for page 1 of up to 20 posts filtered by momentId; onGetOpenMomentListSuccess
            // renders the first post returned. The request goes out even when momentId stayed
            // null.
            openMomentListPresenter.getOpenMomentList(MySharedPreferences.getToken(), "2", 1, 20, null, null, null, null, null, momentId);
        }
    }

    /**
     * Loads the current page of top-level comments; the null lv1Number separates this call from
     * the reply-list calls.
     */
    final void getData() {
        circleCommentListPresenter.getCircleCommentList(MySharedPreferences.getToken(), "2", moment.getNumber(), 1, null, page, count);
    }

    /**
     * Fills the page and the poster from moment, then starts the first comment load. Needs moment
     * set and initAdapter already run, because the image branch writes into the adapters.
     */
    private void showDetail() {
        // Comparing the post owner's id with the signed-in id decides which menu the title button
        // opens.
        if (MySharedPreferences.getUserId() == moment.getUserId()) {
            isMyMoment = 1;
        } else {
            isMyMoment = 0;
        }
        // The banner follows the moment's own visible value, where 2 means hidden.
        if (Integer.valueOf(2).equals(moment.getVisible())) {   // 不可见了
            // This only turns the banner on; onVisibleMomentSuccess is what turns it off again.
            llUnVisiable.setVisibility(View.VISIBLE);
        }

        // Top-level comments go out with no parent number, together with the stored longitude and
        // latitude.
        commentDiolog = new CommentDialog(this, R.style.dialog_center);
        commentDiolog.setmOnTextSendListener(content -> {
            circleCommentPresenter.circleComment(MySharedPreferences.getToken(), "2", moment.getNumber(), content, null,
                    MySharedPreferences.getLocationLon(), MySharedPreferences.getLocationLat(),null);
        });

        // lvNumber is read when the text is sent, not when the dialog is built, so the reply goes
        // under the comment whose panel was opened last.
        secCommentDiolog = new CommentDialog(this, R.style.dialog_center);
        secCommentDiolog.setmOnTextSendListener(content -> {
            circleCommentPresenter.circleComment(MySharedPreferences.getToken(), "2", moment.getNumber(), content, lvNumber,
                    MySharedPreferences.getLocationLon(), MySharedPreferences.getLocationLat(),null);
        });

        header.placeholder(R.mipmap.shipper_header).loadCircle(moment.getUserProfileUrl());
        name.setText(moment.getUserNickName());
        time.setText(DateUtil.getTimeAgo(moment.getReleaseTime()));
        content.setText(moment.getContent());

        // Counts start from the post object; the first comment page then replaces both with the
        // server total.
        tvComment.setText(moment.getCommentQty() + "");
        tvTotalComment.setText("共" + moment.getCommentQty() + "条评论");
        tvLikeNumber.setText(moment.getLikeQty() + "");
        // 点赞可以代入isLike,只读
        if (moment.getIsLike() == 1) {
            // Only the liked state changes the icon here; otherwise the layout's default icon
            // stays.
            imgLike.setImageDrawable(getResources().getDrawable(R.mipmap.circle_liked)); //是否点赞
        }

        // A null or empty city name hides the address row; the text is still set to the fallback.
        if (moment.getReleaseCityName() == null || moment.getReleaseCityName().equals("")) {
            llAddress.setVisibility(View.GONE);
            address.setText("未知");
        } else {
            address.setText(moment.getReleaseCityName());
        }

        //话题
        if (moment.getHashtagTitle() == null) {
            // Only a null title hides the topic row; an empty title still shows it, just blank.
            llTopic.setVisibility(View.GONE);
        } else {
            llTopic.setVisibility(View.VISIBLE);
            topic.setText(moment.getHashtagTitle());
        }

        //图片
        if (moment.getType() == 1) {
            // Type 1 shows no media, so every image, video and grid view on the page and the
            // poster is hidden.
            llVideoImageH.setVisibility(View.GONE);
            llVideoImageW.setVisibility(View.GONE);
            llVideoImagePosterH.setVisibility(View.GONE);
            llVideoImagePosterW.setVisibility(View.GONE);
            oneImageH.setVisibility(View.GONE);
            oneImageW.setVisibility(View.GONE);
            oneImagePosterH.setVisibility(View.GONE);
            oneImagePosterW.setVisibility(View.GONE);
            xRecyclerView.setVisibility(View.GONE);
            xRecyclerViewPoster.setVisibility(View.GONE);
        } else if (moment.getType() == 2) {
            // Type 2 carries up to nine image URLs; the single-image views start hidden and are
            // shown once the bitmap size is known.
            llVideoImageH.setVisibility(View.GONE);
            llVideoImageW.setVisibility(View.GONE);
            llVideoImagePosterH.setVisibility(View.GONE);
            llVideoImagePosterW.setVisibility(View.GONE);
            oneImageH.setVisibility(View.GONE);
            oneImageW.setVisibility(View.GONE);
            oneImagePosterH.setVisibility(View.GONE);
            oneImagePosterW.setVisibility(View.GONE);
            // URLs are collected in order and nulls are skipped; for example, with url1, url2 and
            // url5 set, the list holds those three in that order and the grid shows three cells.
            List<String> list = new ArrayList<>();
            if (moment.getUrl1() != null) {
                list.add(moment.getUrl1());
            }
            if (moment.getUrl2() != null) {
                list.add(moment.getUrl2());
            }
            if (moment.getUrl3() != null) {
                list.add(moment.getUrl3());
            }
            if (moment.getUrl4() != null) {
                list.add(moment.getUrl4());
            }
            if (moment.getUrl5() != null) {
                list.add(moment.getUrl5());
            }
            if (moment.getUrl6() != null) {
                list.add(moment.getUrl6());
            }
            if (moment.getUrl7() != null) {
                list.add(moment.getUrl7());
            }
            if (moment.getUrl8() != null) {
                list.add(moment.getUrl8());
            }
            if (moment.getUrl9() != null) {
                list.add(moment.getUrl9());
            }
            // With no URLs left, both grids are hidden along with the single-image views hidden
            // above.
            if (list == null || list.size() == 0) {
                xRecyclerView.setVisibility(View.GONE);
                xRecyclerViewPoster.setVisibility(View.GONE);
            } else if (list.size() == 1) {
                // One image is shown large instead of in a grid, and its bitmap is fetched first
                // only to compare width with height.
                xRecyclerView.setVisibility(View.GONE);
                xRecyclerViewPoster.setVisibility(View.GONE);
                Glide.with(this).asBitmap().load(moment.getUrl1()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Wider than tall uses the wide views, otherwise the tall ones, so a
                        // square image goes to the tall views. For example, 1200x800 picks the
                        // wide view and 800x800 the tall view.
                        if (resource.getWidth() > resource.getHeight()) {
                            oneImageW.setVisibility(View.VISIBLE);
                            oneImageH.setVisibility(View.GONE);
                            Glide.with(MomentDetailActivity.this).load(moment.getUrl1()).into(oneImageW);

                            oneImagePosterW.setVisibility(View.VISIBLE);
                            oneImagePosterH.setVisibility(View.GONE);
                            Glide.with(MomentDetailActivity.this).load(moment.getUrl1()).into(oneImagePosterW);
                        } else {
                            oneImageW.setVisibility(View.GONE);
                            oneImageH.setVisibility(View.VISIBLE);
                            Glide.with(MomentDetailActivity.this).load(moment.getUrl1()).into(oneImageH);

                            oneImagePosterW.setVisibility(View.GONE);
                            oneImagePosterH.setVisibility(View.VISIBLE);
                            Glide.with(MomentDetailActivity.this).load(moment.getUrl1()).into(oneImagePosterH);
                        }
                    }

                });
            } else {
                // Two or more images go into both grids with the same list, then each adapter is
                // told to redraw.
                xRecyclerView.setVisibility(View.VISIBLE);
                circleImageAdapter.setListAll(list);
                circleImageAdapter.notifyDataSetChanged();
                xRecyclerViewPoster.setVisibility(View.VISIBLE);
                circleImagePosterAdapter.setListAll(list);
                circleImagePosterAdapter.notifyDataSetChanged();
            }
        } else {
            // Any other type is treated as a video: its cover is loaded first to pick the wide or
            // tall frame by the same width-versus-height test as a single image.
            Glide.with(this).asBitmap().load(moment.getCoverUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (resource.getWidth() > resource.getHeight()) {
                        llVideoImageW.setVisibility(View.VISIBLE);
                        llVideoImageH.setVisibility(View.GONE);
                        Glide.with(MomentDetailActivity.this).load(moment.getCoverUrl()).into(videoImageW);

                        llVideoImagePosterW.setVisibility(View.VISIBLE);
                        llVideoImagePosterH.setVisibility(View.GONE);
                        Glide.with(MomentDetailActivity.this).load(moment.getCoverUrl()).into(videoImagePosterW);
                    } else {
                        llVideoImageW.setVisibility(View.GONE);
                        llVideoImageH.setVisibility(View.VISIBLE);
                        Glide.with(MomentDetailActivity.this).load(moment.getCoverUrl()).into(videoImageH);

                        llVideoImagePosterW.setVisibility(View.GONE);
                        llVideoImagePosterH.setVisibility(View.VISIBLE);
                        Glide.with(MomentDetailActivity.this).load(moment.getCoverUrl()).into(videoImagePosterH);
                    }
                }

            });
            // These are hidden at once, while the cover decision above finishes later when the
            // bitmap is ready.
            oneImageH.setVisibility(View.GONE);
            oneImageW.setVisibility(View.GONE);
            oneImagePosterH.setVisibility(View.GONE);
            oneImagePosterW.setVisibility(View.GONE);
            xRecyclerView.setVisibility(View.GONE);
            xRecyclerViewPoster.setVisibility(View.GONE);
        }

        //海报
        headerPoster.placeholder(R.mipmap.shipper_header).loadCircle(moment.getUserProfileUrl());
        // The poster repeats the author, time and text so the saved image matches the post.
        namePoster.setText(moment.getUserNickName());
        timePoster.setText(DateUtil.getTimeAgo(moment.getReleaseTime()));
        contentPoster.setText(moment.getContent());
        // The comment request starts only after the post fields are on screen, and it reads
        // moment's number, so it can't run before moment is set.
        getData();
    }

    /**
     * Sets up four lists: a three-column image grid, the poster's image grid, the paged top-level
     * comment list and the reply list that loads all replies at once.
     */
    private void initAdapter() {

        // Three columns laid out vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // The image grid is fixed content, so pulling and paging are switched off.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        circleImageAdapter = new CircleImageAdapter(this);
        xRecyclerView.setAdapter(circleImageAdapter);
        xRecyclerViewPoster.setAdapter(circleImageAdapter);
        circleImageAdapter.setOnItemClickListener((view, viewType, position) -> {
            // A tap only acts when the adapter holds media items; the tapped position picks the
            // item and its picture type chooses image preview, video play or audio play.
            if (circleImageAdapter.getLocalMedia().size() > 0) {
                LocalMedia media = circleImageAdapter.getLocalMedia().get(position);
                int mimeType = media.getPictureType();
                int type = PictureMimeType.pictureToVideo(mimeType);
                switch (type) {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片 可自定长按保存路径
                        PictureSelector.create(MomentDetailActivity.this).themeStyle(R.style.picture_Sina_style).openExternalPreview(position, circleImageAdapter.getLocalMedia());
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        PictureSelector.create(MomentDetailActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        PictureSelector.create(MomentDetailActivity.this).externalPictureAudio(media.getPath());
                        break;
                }
            }
        });

        // The poster grid has its own layout manager and no paging, since it only has to be drawn
        // for the saved image.
        StaggeredGridLayoutManager staggeredGridLayoutManager1 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager1.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        xRecyclerViewPoster.setLayoutManager(staggeredGridLayoutManager1);
        xRecyclerViewPoster.setLoadingMoreEnabled(false);
        xRecyclerViewPoster.setPullRefreshEnabled(false);
        circleImagePosterAdapter = new CircleImagePosterAdapter(this);
        xRecyclerViewPoster.setAdapter(circleImagePosterAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerViewComment.setLayoutManager(linearLayoutManager);
        xRecyclerViewComment.setRefreshHeader(new CustomRefreshHeader(this));
        xRecyclerViewComment.setLoadingMoreProgressStyle(0);
        // Top-level comments page by scrolling to the end; pull-to-refresh is switched off.
        xRecyclerViewComment.setLoadingMoreEnabled(true);
        xRecyclerViewComment.setPullRefreshEnabled(false);
        circleCommentAdapter = new CircleCommentAdapter(this, buttonControl);
        xRecyclerViewComment.setAdapter(circleCommentAdapter);
        // A long press on a comment aims the report popup at that comment with type 2.
        circleCommentAdapter.setOnItemLongClickListener((view, bean, position) -> {
            reportNumber = bean.getNumber();
            reportType = 2; // 评论
            showPopupView();
        });
        xRecyclerViewComment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After delayMillis the list goes back to page 1, the request is sent and the
                // refresh indicator stops.
                new Handler().postDelayed(() -> {
                    page = 1;
                    getData();
                    if (xRecyclerViewComment != null) {
                        xRecyclerViewComment.refreshComplete();
                    }
                }, delayMillis);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // Moves to the next page before requesting it; the loading indicator is
                    // stopped as soon as the request is sent, not when the page arrives.
                    page++;
                    getData();
                    if (xRecyclerViewComment != null) {
                        xRecyclerViewComment.loadMoreComplete();
                    }
                }, delayMillis);
            }
        });


        // The reply list has no paging, because the reply calls ask for up to 1000 items at once.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setAutoMeasureEnabled(true);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerViewSecComment.setLayoutManager(linearLayoutManager1);
        xRecyclerViewSecComment.setRefreshHeader(new CustomRefreshHeader(this));
        xRecyclerViewSecComment.setLoadingMoreProgressStyle(0);
        xRecyclerViewSecComment.setLoadingMoreEnabled(false);
        xRecyclerViewSecComment.setPullRefreshEnabled(false);
        circleSecCommentAdapter = new CircleSecCommentAdapter(this, buttonControl1);
        xRecyclerViewSecComment.setAdapter(circleSecCommentAdapter);
        // A long press on a reply reports it the same way as a top-level comment.
        circleSecCommentAdapter.setOnItemLongClickListener((view, bean, position) -> {
            reportNumber = bean.getNumber();
            reportType = 2; // 评论
            showPopupView();
        });
    }

    @OnClick({R.id.black, R.id.llComment, R.id.llLike, R.id.llCommentMoment,
            R.id.imgRepost, R.id.llSharePoster, R.id.savePoster, R.id.right_title_img, R.id.header, R.id.topic,
            R.id.llSecCommentComment, R.id.secClose, R.id.videoImageW, R.id.videoImageH})
    public void onViewClicked(View view) {
        // Sends each bound view to its action; most cases dereference moment, so they are meant
        // for after a post is shown.
        switch (view.getId()) {
            case R.id.header:
                // Tapping the author's avatar opens the user's own list or the author's list,
                // decided by comparing ids.
                if (moment.getUserId() == MySharedPreferences.getUserId()) {
                    GlobalUtil.startActivity(MomentDetailActivity.this, MyMomentActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("Bundle_Other_Moment", moment.getUserId());
                    GlobalUtil.startActivity(MomentDetailActivity.this, OtherMomentActivity.class, bundle);
                }
                break;
            case R.id.topic:
                Bundle bundle = new Bundle();
                // Opens the posts under this topic, keyed by the hashtag number.
                bundle.putString("Bundle_Topic_Number", moment.getHashtagNumber());
                GlobalUtil.startActivity(MomentDetailActivity.this, TopicMomentActivity.class, bundle);
                break;
            case R.id.black:
                // Hands back the like and comment state gathered on this screen, using
                // CircleFragment.Moment_REQUEST_CODE as the result code; "number" is null when no
                // post was ever loaded.
                Intent intent = new Intent();
                intent.putExtra("isLike", backIsLike);
                intent.putExtra("likeNumber", backLikeNumber);
                intent.putExtra("commentNumber", backCommentNumber);
                intent.putExtra("number", moment == null ? null : moment.getNumber());
                setResult(CircleFragment.Moment_REQUEST_CODE, intent);
                finish();
                break;
            case R.id.llLike:
                // Sends a like toggle; the icon and count change only in onGetCircleLikeSuccess,
                // using the state the server returns.
                circleLikePresenter.circleLike(MySharedPreferences.getToken(), "2", moment.getNumber());
                break;
            case R.id.llComment:
            case R.id.llCommentMoment:
                // Both comment buttons need a verified driver; verified users get the top-level
                // comment dialog.
                if (isAuth == 0) {  // 认证如果失败
                    new AuthNotDialog(MomentDetailActivity.this, R.style.CommomDialog, (dialog, which) -> {
                        if (which == 1) {
                            GlobalUtil.startActivity(MomentDetailActivity.this, AuthDriverActivity.class);
                            dialog.dismiss();
                        } else if (which == 2) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    commentDiolog.show();
                }
                break;
            case R.id.llSecCommentComment:
                // Replying from the panel has the same verification check and then opens the reply
                // dialog.
                if (isAuth == 0) {  // 认证如果失败
                    new AuthNotDialog(MomentDetailActivity.this, R.style.CommomDialog, (dialog, which) -> {
                        if (which == 1) {
                            GlobalUtil.startActivity(MomentDetailActivity.this, AuthDriverActivity.class);
                            dialog.dismiss();
                        } else if (which == 2) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    secCommentDiolog.show();
                }
                break;
            case R.id.imgRepost:
                // The share popup opens without a verification check; only its repost action
                // checks.
                showSharePopupView();
                break;
            case R.id.llSharePoster:
                // Tapping the poster overlay hides it again.
                llSharePoster.setVisibility(View.GONE);
                break;
            case R.id.right_title_img:
                if (isAuth == 0) {  // 认证如果失败
                    new AuthNotDialog(MomentDetailActivity.this, R.style.CommomDialog, (dialog, which) -> {
                        if (which == 1) {
                            GlobalUtil.startActivity(MomentDetailActivity.this, AuthDriverActivity.class);
                            dialog.dismiss();
                        } else if (which == 2) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    // The owner gets the visibility and delete menu; anyone else reports the post
                    // itself with type 1.
                    if (isMyMoment == 1) {
                        showPopupView1();
                    } else {
                        reportNumber = moment.getNumber();
                        reportType = 1;
                        showPopupView();
                    }
                }
                break;
            case R.id.savePoster:
                try {
                    // Without write permission this tap saves nothing: it may show a storage
                    // explanation, asks for the permission with request code 1 and returns, so
                    // saving happens on a later tap once access is granted.
                    if (ContextCompat.checkSelfPermission(this,
                            "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            SnackBarUtil.show(this, llSharePoster, Snackbar.LENGTH_LONG, "存储权限使用说明", "为您提供访问储存设备的文件系统以保存、读取或编辑文件等功能。");
                        }
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                        return;
                    }
                    // Renders the poster view into a JPEG in the gallery folder.
                    saveImageToGallery(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.secClose:
                // Closing the panel clears lvNumber so no later reply goes under the old comment.
                llSecComment.setVisibility(View.GONE);
                lvNumber = null;
                break;
            case R.id.videoImageW:
            case R.id.videoImageH:
                // Video taps play the post's first URL in the picker library's player; nothing
                // happens when it is null.
                if (moment.getUrl1() != null) {
                    PictureSelector.create(MomentDetailActivity.this).externalPictureVideo(moment.getUrl1());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("isLike", backIsLike);
            intent.putExtra("likeNumber", backLikeNumber);
            intent.putExtra("commentNumber", backCommentNumber);
            intent.putExtra("number", moment == null ? null : moment.getNumber());
            setResult(CircleFragment.Moment_REQUEST_CODE, intent);
            finish();
        }
        return false;

    }

    private void showSharePopupView() {
        // A new share popup is built on each open, with keyboard handling off and empty show and
        // dismiss callbacks.
        sharePopupView = null;
        if (sharePopupView == null) {
            sharePopupView = (MomentSharePopupView) new XPopup.Builder(this)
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
                    .asCustom(new MomentSharePopupView(this, shareScreenControl));
        }
        sharePopupView.show();
    }

    /**
     * 访问网络，获取网络图片
     */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        // Downloads the whole URL into memory through 1024-byte buffers and decodes it as a
        // bitmap. Returns null after an IOException and when decoding fails. It does network I/O
        // on the calling thread, which Android rejects on the main thread.
        Bitmap bitmap = null;
        ByteArrayOutputStream out = null;
        InputStream in = null;
        BufferedOutputStream outStream = null;
        try {
            in = new BufferedInputStream(new URL(url).openStream(), 1024);
            out = new ByteArrayOutputStream();
            outStream = new BufferedOutputStream(out, 1024);
            copy(in, outStream);
            outStream.flush();
            byte[] data = out.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            data = null;
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Copies 1024 bytes at a time until read returns -1; the caller flushes the output.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[1024];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }

    /**
     * Builds a request id from the type and the current milliseconds; for example, "webpage" and
     * 123 give "webpage123", and a null type gives "123".
     */
    final String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    private void showPopupView() {
        // A new report popup is built on each open and reads reportNumber and reportType only when
        // its confirm action runs.
        popupView = null;
        if (popupView == null) {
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
        }
        popupView.show();
    }

    private void showPopupView1() {
        // A new owner menu popup is built on each open.
        popupView1 = null;
        if (popupView1 == null) {
            popupView1 = (MomentMorePopupView) new XPopup.Builder(this)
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
                    .asCustom(new MomentMorePopupView(this, screenControl1));
        }
        popupView1.show();
    }

    final void showVisiblePopupView() {
        // Passes the post's current visible value so the popup can show its state; a new popup is
        // built on each open.
        visiblePopupView = null;
        if (visiblePopupView == null) {
            visiblePopupView = (MomentVisiblePopupView) new XPopup.Builder(this)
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
                    .asCustom(new MomentVisiblePopupView(this, visibleControl, moment.getVisible()));
        }
        visiblePopupView.show();
    }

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
        tvTotalComment.setText("共" + circleComment.getTotal() + "条评论");
        tvComment.setText(circleComment.getTotal() + "");
        backCommentNumber = circleComment.getTotal();
    }

    @Override
    public void onGetCircleSecCommentListSuccess(CircleComment circleComment) {
        llSecComment.setVisibility(View.VISIBLE);
        secCommentQtyTitle.setText(circleComment.getTotal() + "条回复");
        secCommentQty.setText(circleComment.getTotal() + "");
        if (circleComment.getList().size() > 0) {
            noSecCommentData.setVisibility(View.GONE);
            xRecyclerViewSecComment.setVisibility(View.VISIBLE);
        } else {
            noSecCommentData.setVisibility(View.VISIBLE);
            xRecyclerViewSecComment.setVisibility(View.GONE);
        }
        circleSecCommentAdapter.setListAll(circleComment.getList()); // 所有二级评论内容
    }

    @Override
    public void onCircleCommentSuccess() {
        toast("评论成功");
        // This reloads the first page of the comment list so the new comment and the new total
        // show up.
        page = 1;
        getData();
    }

    @Override
    public void onCircleSecCommentSuccess(String lv1Number) {
        toast("评论成功");
        circleCommentListPresenter.getCircleCommentList(MySharedPreferences.getToken(), "2", moment.getNumber(), 1, lv1Number, 1, 1000);
    }

    @Override
    public void onMomentForwardSuccess() {
        toast("转发成功");
    }

    @Override
    public void onGetOpenMomentListSuccess(MomentList momentList) {
        // Only the first post in the result is shown; an empty or null result leaves the page
        // without content.
        if (momentList != null && momentList.getList().size() >= 1) {
            moment = momentList.getList().get(0);
            showDetail();
        }
    }

    @Override
    public void onGetOpenMomentVideoListSuccess(MomentList momentList) {

    }

    @Override
    public void onDelMomentSuccess() {
        toast("删除成功");
        finish();
    }

    @Override
    public void onVisibleMomentSuccess(Integer i) {
        toast("修改成功");
        moment.setVisible(i);
        if (i == 1) {
            llUnVisiable.setVisibility(View.GONE);
        } else {
            llUnVisiable.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetUserInfoSuccess(UserInfo userInfo) {
        if (userInfo.getDriverStatus() == 10) {    // 10 为司机认证成功
            isAuth = 1;
        } else {
            isAuth = 0;
        }
    }

    @Override
    public void onError(String err) {

    }

    @Override
    public void onError() {
    }


    // 点赞结果回调
    @Override
    public void onGetCircleLikeSuccess(IsLike isLike) {
        // The shown count moves by one from whatever the text view holds. The returned count is
        // taken from the updated text. For example,
        // with likeQty 5, a like shows 6 and sets backLikeNumber to 6.
        if (isLike.getIsLike() == 1) {
            imgLike.setImageDrawable(getResources().getDrawable(R.mipmap.circle_liked)); //已点赞
            tvLikeNumber.setText((Integer.parseInt(tvLikeNumber.getText().toString()) + 1) + "");
            backIsLike = 1;
            backLikeNumber = Integer.parseInt(tvLikeNumber.getText().toString());
        } else {
            // Unliking subtracts one instead; for example, 6 becomes 5 and backIsLike becomes 0.
            imgLike.setImageDrawable(getResources().getDrawable(R.mipmap.circle_like)); //点赞
            tvLikeNumber.setText((Integer.parseInt(tvLikeNumber.getText().toString()) - 1) + "");
            backIsLike = 0;
            backLikeNumber = Integer.parseInt(tvLikeNumber.getText().toString());
        }
    }
    // 保存布局
    private void saveShotView() {
        // Draws the poster view into an ARGB bitmap at its current size and writes it as a PNG
        // named with the current milliseconds under DCIM/Camera, then reports the outcome in a
        // toast.
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
        // The view must already be laid out, because createBitmap throws IllegalArgumentException
        // for a zero width or height.
        Bitmap b = Bitmap.createBitmap(llNoClick.getWidth(), llNoClick.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        llNoClick.draw(c);
        FileOutputStream fos = null;
        File file = new File(dirPath);
        if (!file.exists()) {
            // Creates any missing folders on the path before the file is opened.
            file.mkdirs();
        }
        String fileName = dirPath + "/zcy_" + System.currentTimeMillis() + ".png";
        try {
            fos = new FileOutputStream(fileName);
            try {
                b.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                // The stream is closed in finally, so it closes even when compressing fails.
                fos.close();
            }
            toast("保存成功,请在相册中查看");
        } catch (Exception e) {
            toast("保存图片出错");
        }
    }

    // 保存View为一张图片
    private void viewSaveToImage(View view) {
        // Renders the same poster view into a bitmap, then hands it to ShareImageUtils, which uses
        // one save call on Android 10 and above and another below it.
        Bitmap b = Bitmap.createBitmap(llNoClick.getWidth(), llNoClick.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        llNoClick.draw(c);
        String fileName = System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//Android 10
            ShareImageUtils.saveQUp(b, this, fileName, 100);
        } else {
            ShareImageUtils.saveQNext(b, this, fileName, 100);
        }
    }


    public void saveImageToGallery(Context context) {
        // Renders the poster view as a JPEG at quality 100 into a zcyPic folder under DCIM on
        // external storage. savePoster calls it only after the write permission check passes.
        Bitmap b = Bitmap.createBitmap(llNoClick.getWidth(), llNoClick.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        llNoClick.draw(c);
        // The folder is built from the external storage root plus the DCIM name, and it is created
        // when it does not exist yet.
        File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "zcyPic");
        if (!appDir.exists()) {
            Log.e("dbg", "去创建文件夹");
            appDir.mkdirs();
        }
        // The current milliseconds in the name keep each save from overwriting the previous one.
        String fileName = "zcy_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            Log.e("dbg", "开始保存图片");
            FileOutputStream fos = new FileOutputStream(file);
            try {
                b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            // The media scan broadcast makes the gallery list the new file without waiting for a
            // rescan.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            Toast.makeText(context, "图片保存成功 ", Toast.LENGTH_LONG).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("dbg", "保存图片失败:" + e.toString());
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("dbg", "保存图片失败:" + e.toString());
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show();
        }
    }
}
