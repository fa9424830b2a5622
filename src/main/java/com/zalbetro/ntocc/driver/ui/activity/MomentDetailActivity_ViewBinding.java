/*
 * Connects the views of the MomentDetailActivity layout to the activity's fields and sends taps on
 * fifteen views to the activity's onViewClicked method. The constructor finds every view by id
 * below a root view and casts it to its field's type. For each clickable view it attaches a
 * debouncing listener that passes the tapped view on. The binding also keeps its own reference to
 * each clickable view, because unbind first nulls the activity's fields and then needs those
 * references to detach each listener. Bind once after the layout is set, and unbind at most once.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class MomentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; once it is null, any further unbind
   * call throws.
   */
  private MomentDetailActivity target;

  /**
   * There is one field per clickable view, fifteen in all, matching the fifteen listeners attached
   * in the constructor. black and savePoster have no counterpart on the activity, so these fields
   * are the only place they are held.
   */
  private View rightTitleImgClickView;
  private View headerClickView;
  private View videoImageHClickView;
  private View videoImageWClickView;
  private View topicClickView;
  private View llCommentMomentClickView;
  private View llCommentClickView;
  private View llLikeClickView;
  private View imgRepostClickView;
  private View secCloseClickView;
  private View llSecCommentCommentClickView;
  private View llSharePosterClickView;
  private View llNoClickClickView;
  private View blackClickView;
  private View savePosterClickView;

  @UiThread
  public MomentDetailActivity_ViewBinding(MomentDetailActivity target) {
    // Searches the whole window from its decor view, which works only after the activity has set
    // its layout. Every id below must then be present, or the lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MomentDetailActivity_ViewBinding(final MomentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Views that take no clicks are found and cast in one call; the quoted text is used only in
    // the exception message when the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view is fetched once and used twice: it is cast to ImageView for the activity and kept
    // untyped for the listener, so both references point to the same widget.
    view = Utils.findRequiredView(source, R.id.right_title_img, "field 'rightTitleImg' and method 'onViewClicked'");
    target.rightTitleImg = Utils.castView(view, R.id.right_title_img, "field 'rightTitleImg'", ImageView.class);
    rightTitleImgClickView = view;
    // Every listener here forwards to the same onViewClicked, which leaves the activity to branch
    // on the received view, such as by comparing its getId with R.id values.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // header is a GlideImageView from an outside library; castView accepts it only if the inflated
    // widget is that class or a subclass of it.
    view = Utils.findRequiredView(source, R.id.header, "field 'header' and method 'onViewClicked'");
    target.header = Utils.castView(view, R.id.header, "field 'header'", GlideImageView.class);
    headerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.videoImageH, "field 'videoImageH' and method 'onViewClicked'");
    target.videoImageH = Utils.castView(view, R.id.videoImageH, "field 'videoImageH'", ImageView.class);
    videoImageHClickView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A tap on one of
    // these views therefore suppresses taps on every other debounced view until the re-enable
    // posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // videoImageW gets its own listener and its own stored reference, separate from videoImageH,
    // so unbind can detach each one on its own.
    view = Utils.findRequiredView(source, R.id.videoImageW, "field 'videoImageW' and method 'onViewClicked'");
    target.videoImageW = Utils.castView(view, R.id.videoImageW, "field 'videoImageW'", ImageView.class);
    videoImageWClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These RelativeLayout containers are bound without listeners, so this binding does not route
    // taps on them.
    target.llVideoImageH = Utils.findRequiredViewAsType(source, R.id.llVideoImageH, "field 'llVideoImageH'", RelativeLayout.class);
    target.llVideoImageW = Utils.findRequiredViewAsType(source, R.id.llVideoImageW, "field 'llVideoImageW'", RelativeLayout.class);
    target.oneImageH = Utils.findRequiredViewAsType(source, R.id.oneImageH, "field 'oneImageH'", ImageView.class);
    target.oneImageW = Utils.findRequiredViewAsType(source, R.id.oneImageW, "field 'oneImageW'", ImageView.class);
    // xRecyclerView is one of four XRecyclerView fields bound in this constructor; only the field
    // is set here, and any adapter or layout manager has to be supplied by the activity.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.tvTotalComment = Utils.findRequiredViewAsType(source, R.id.tvTotalComment, "field 'tvTotalComment'", TextView.class);
    target.xRecyclerViewComment = Utils.findRequiredViewAsType(source, R.id.xRecyclerViewComment, "field 'xRecyclerViewComment'", XRecyclerView.class);
    // topic is both displayed text and a tap target, while llTopic, bound next, gets no listener.
    view = Utils.findRequiredView(source, R.id.topic, "field 'topic' and method 'onViewClicked'");
    target.topic = Utils.castView(view, R.id.topic, "field 'topic'", TextView.class);
    topicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopic = Utils.findRequiredViewAsType(source, R.id.llTopic, "field 'llTopic'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCommentMoment, "field 'llCommentMoment' and method 'onViewClicked'");
    target.llCommentMoment = Utils.castView(view, R.id.llCommentMoment, "field 'llCommentMoment'", LinearLayout.class);
    llCommentMomentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llComment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.llComment, "field 'llComment'", LinearLayout.class);
    llCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tvLikeNumber, "field 'tvLikeNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llLike, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.llLike, "field 'llLike'", LinearLayout.class);
    llLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", ImageView.class);
    // imgRepost gets a listener of its own, whereas imgLike, bound just above, is only stored as a
    // field.
    view = Utils.findRequiredView(source, R.id.imgRepost, "field 'imgRepost' and method 'onViewClicked'");
    target.imgRepost = Utils.castView(view, R.id.imgRepost, "field 'imgRepost'", ImageView.class);
    imgRepostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentBackName = Utils.findRequiredViewAsType(source, R.id.commentBackName, "field 'commentBackName'", TextView.class);
    target.secCommentQtyTitle = Utils.findRequiredViewAsType(source, R.id.secCommentQtyTitle, "field 'secCommentQtyTitle'", TextView.class);
    // secClose is cast to GlideImageView even though it serves only as a tap target here; the cast
    // fails if the layout declares it as a plain ImageView.
    view = Utils.findRequiredView(source, R.id.secClose, "field 'secClose' and method 'onViewClicked'");
    target.secClose = Utils.castView(view, R.id.secClose, "field 'secClose'", GlideImageView.class);
    secCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.secHeader = Utils.findRequiredViewAsType(source, R.id.secHeader, "field 'secHeader'", GlideImageView.class);
    target.secName = Utils.findRequiredViewAsType(source, R.id.secName, "field 'secName'", TextView.class);
    target.secTime = Utils.findRequiredViewAsType(source, R.id.secTime, "field 'secTime'", TextView.class);
    target.secCommentQty = Utils.findRequiredViewAsType(source, R.id.secCommentQty, "field 'secCommentQty'", TextView.class);
    target.secContent = Utils.findRequiredViewAsType(source, R.id.secContent, "field 'secContent'", TextView.class);
    target.xRecyclerViewSecComment = Utils.findRequiredViewAsType(source, R.id.xRecyclerViewSecComment, "field 'xRecyclerViewSecComment'", XRecyclerView.class);
    // llSecCommentComment is the one clickable view among the views from commentBackName through
    // llSecComment; the others are only assigned to fields.
    view = Utils.findRequiredView(source, R.id.llSecCommentComment, "field 'llSecCommentComment' and method 'onViewClicked'");
    target.llSecCommentComment = Utils.castView(view, R.id.llSecCommentComment, "field 'llSecCommentComment'", LinearLayout.class);
    llSecCommentCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSecComment = Utils.findRequiredViewAsType(source, R.id.llSecComment, "field 'llSecComment'", RelativeLayout.class);
    // The views from headerPoster through code are only bound as fields, and none of them takes
    // clicks through this binding.
    target.headerPoster = Utils.findRequiredViewAsType(source, R.id.headerPoster, "field 'headerPoster'", GlideImageView.class);
    target.namePoster = Utils.findRequiredViewAsType(source, R.id.namePoster, "field 'namePoster'", TextView.class);
    target.timePoster = Utils.findRequiredViewAsType(source, R.id.timePoster, "field 'timePoster'", TextView.class);
    target.contentPoster = Utils.findRequiredViewAsType(source, R.id.contentPoster, "field 'contentPoster'", TextView.class);
    target.videoImagePosterH = Utils.findRequiredViewAsType(source, R.id.videoImagePosterH, "field 'videoImagePosterH'", ImageView.class);
    target.videoImagePosterW = Utils.findRequiredViewAsType(source, R.id.videoImagePosterW, "field 'videoImagePosterW'", ImageView.class);
    target.llVideoImagePosterH = Utils.findRequiredViewAsType(source, R.id.llVideoImagePosterH, "field 'llVideoImagePosterH'", RelativeLayout.class);
    target.llVideoImagePosterW = Utils.findRequiredViewAsType(source, R.id.llVideoImagePosterW, "field 'llVideoImagePosterW'", RelativeLayout.class);
    target.oneImagePosterH = Utils.findRequiredViewAsType(source, R.id.oneImagePosterH, "field 'oneImagePosterH'", ImageView.class);
    target.oneImagePosterW = Utils.findRequiredViewAsType(source, R.id.oneImagePosterW, "field 'oneImagePosterW'", ImageView.class);
    target.xRecyclerViewPoster = Utils.findRequiredViewAsType(source, R.id.xRecyclerViewPoster, "field 'xRecyclerViewPoster'", XRecyclerView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ImageView.class);
    // llSharePoster is cast to RelativeLayout, unlike the other clickable ll views, which are cast
    // to LinearLayout; the field type and the widget in the layout have to change together.
    view = Utils.findRequiredView(source, R.id.llSharePoster, "field 'llSharePoster' and method 'onViewClicked'");
    target.llSharePoster = Utils.castView(view, R.id.llSharePoster, "field 'llSharePoster'", RelativeLayout.class);
    llSharePosterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llNoClick gets a listener like the others, so taps on it call onViewClicked with this view.
    view = Utils.findRequiredView(source, R.id.llNoClick, "field 'llNoClick' and method 'onViewClicked'");
    target.llNoClick = Utils.castView(view, R.id.llNoClick, "field 'llNoClick'", LinearLayout.class);
    llNoClickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noCommentData = Utils.findRequiredViewAsType(source, R.id.noCommentData, "field 'noCommentData'", LinearLayout.class);
    target.noSecCommentData = Utils.findRequiredViewAsType(source, R.id.noSecCommentData, "field 'noSecCommentData'", LinearLayout.class);
    target.llUnVisiable = Utils.findRequiredViewAsType(source, R.id.llUnVisiable, "field 'llUnVisiable'", LinearLayout.class);
    // black and savePoster are looked up only for their clicks: findRequiredView is used without a
    // cast, and no activity field receives them.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.savePoster, "method 'onViewClicked'");
    savePosterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation, as CallSuper asks, or the
   * fields stay set and the listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    MomentDetailActivity target = this.target;
    // Throws on a second call because the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means that even if a later step fails, the binding is
    // already marked as cleared.
    this.target = null;

    // Activity fields are nulled first, so views that are kept after this call cannot be reached
    // through the activity.
    target.title = null;
    target.rightTitleImg = null;
    target.header = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.videoImageH = null;
    target.videoImageW = null;
    target.llVideoImageH = null;
    target.llVideoImageW = null;
    target.oneImageH = null;
    target.oneImageW = null;
    target.xRecyclerView = null;
    target.tvTotalComment = null;
    target.xRecyclerViewComment = null;
    target.topic = null;
    target.llTopic = null;
    target.llAddress = null;
    target.address = null;
    target.llCommentMoment = null;
    target.tvComment = null;
    target.llComment = null;
    target.tvLikeNumber = null;
    target.llLike = null;
    target.imgLike = null;
    target.imgRepost = null;
    target.commentBackName = null;
    target.secCommentQtyTitle = null;
    target.secClose = null;
    target.secHeader = null;
    target.secName = null;
    target.secTime = null;
    target.secCommentQty = null;
    target.secContent = null;
    target.xRecyclerViewSecComment = null;
    target.llSecCommentComment = null;
    target.llSecComment = null;
    target.headerPoster = null;
    target.namePoster = null;
    target.timePoster = null;
    target.contentPoster = null;
    target.videoImagePosterH = null;
    target.videoImagePosterW = null;
    target.llVideoImagePosterH = null;
    target.llVideoImagePosterW = null;
    target.oneImagePosterH = null;
    target.oneImagePosterW = null;
    target.xRecyclerViewPoster = null;
    target.code = null;
    target.llSharePoster = null;
    target.llNoClick = null;
    target.noCommentData = null;
    target.noSecCommentData = null;
    target.llUnVisiable = null;

    // Each listener is an anonymous class that captured the activity, so detaching it stops a view
    // that outlives this binding from keeping the activity alive. These stored references are
    // needed because the activity fields above are already null, and two of these views never had
    // one.
    rightTitleImgClickView.setOnClickListener(null);
    rightTitleImgClickView = null;
    headerClickView.setOnClickListener(null);
    headerClickView = null;
    videoImageHClickView.setOnClickListener(null);
    videoImageHClickView = null;
    videoImageWClickView.setOnClickListener(null);
    videoImageWClickView = null;
    topicClickView.setOnClickListener(null);
    topicClickView = null;
    llCommentMomentClickView.setOnClickListener(null);
    llCommentMomentClickView = null;
    llCommentClickView.setOnClickListener(null);
    llCommentClickView = null;
    llLikeClickView.setOnClickListener(null);
    llLikeClickView = null;
    imgRepostClickView.setOnClickListener(null);
    imgRepostClickView = null;
    secCloseClickView.setOnClickListener(null);
    secCloseClickView = null;
    llSecCommentCommentClickView.setOnClickListener(null);
    llSecCommentCommentClickView = null;
    llSharePosterClickView.setOnClickListener(null);
    llSharePosterClickView = null;
    llNoClickClickView.setOnClickListener(null);
    llNoClickClickView = null;
    blackClickView.setOnClickListener(null);
    blackClickView = null;
    // savePosterClickView is the last of the fifteen references, and once it is cleared the
    // binding holds no views.
    savePosterClickView.setOnClickListener(null);
    savePosterClickView = null;
  }
}
