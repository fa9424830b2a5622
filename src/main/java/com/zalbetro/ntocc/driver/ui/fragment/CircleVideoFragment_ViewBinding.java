/*
 * Wires a CircleVideoFragment to its inflated layout. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the fragment, failing at once if an id is missing
 * or the type does not match. Ten views also get a debouncing click listener that passes the
 * tapped view to target.onViewClicked, so the fragment tells them apart by id. unbind undoes all
 * of this: it nulls every fragment field set here, removes each listener and drops the kept views,
 * and it may run only once per binding.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

/**
 * Binds the full-screen video page with its comment panel and share poster, and routes the
 * buttons of both to onViewClicked.
 */
public class CircleVideoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and a null here marks the bindings as already
   * cleared.
   */
  private CircleVideoFragment target;

  /**
   * Each clickable view is kept here, including close, llCommentComment and savePoster, which have
   * no field on the fragment, so that unbind can remove their listeners.
   */
  private View videoHeaderView;
  private View llVideoTopicView;
  private View videoRepostView;
  private View videoLikeView;
  private View videoCommentView;
  private View llNoClickView;
  private View llSharePosterView;
  private View closeView;
  private View llCommentCommentView;
  private View savePosterView;

  /**
   * Must run on the main thread, like any view access; source is the view searched, and every id
   * looked up below must be present in it.
   */
  @UiThread
  public CircleVideoFragment_ViewBinding(final CircleVideoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, since those need both a field and a listener.
    View view;
    // Looks up the id under source and casts it to the given class; the quoted text names the
    // field in the exception thrown when the view is missing or of another type.
    target.rvPage = Utils.findRequiredViewAsType(source, R.id.rv_page, "field 'rvPage'", RecyclerView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.videoTitle, "field 'videoTitle'", TextView.class);
    // Clickable views are found in two steps, a plain lookup and then a cast, so the same View can
    // be stored as a field, kept locally and given a listener; the message names both the field
    // and onViewClicked.
    view = Utils.findRequiredView(source, R.id.videoHeader, "field 'videoHeader' and method 'onViewClicked'");
    target.videoHeader = Utils.castView(view, R.id.videoHeader, "field 'videoHeader'", GlideImageView.class);
    videoHeaderView = view;
    // After one tap is handled, further taps are ignored until a re-enable step posted to the main
    // thread runs, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; every listener here makes this same call, so onViewClicked must
        // switch on the view's id.
        target.onViewClicked(p0);
      }
    });
    target.videoLikeNumber = Utils.findRequiredViewAsType(source, R.id.videoLikeNumber, "field 'videoLikeNumber'", TextView.class);
    target.videoCommentNumber = Utils.findRequiredViewAsType(source, R.id.videoCommentNumber, "field 'videoCommentNumber'", TextView.class);
    target.videoContent = Utils.findRequiredViewAsType(source, R.id.videoContent, "field 'videoContent'", TextView.class);
    target.videoImagePosterW = Utils.findRequiredViewAsType(source, R.id.videoImagePosterW, "field 'videoImagePosterW'", ImageView.class);
    target.videoImagePosterH = Utils.findRequiredViewAsType(source, R.id.videoImagePosterH, "field 'videoImagePosterH'", ImageView.class);
    target.videoTopic = Utils.findRequiredViewAsType(source, R.id.videoTopic, "field 'videoTopic'", TextView.class);
    target.videoAddress = Utils.findRequiredViewAsType(source, R.id.videoAddress, "field 'videoAddress'", TextView.class);
    target.videoTime = Utils.findRequiredViewAsType(source, R.id.videoTime, "field 'videoTime'", TextView.class);
    // llVideoTopic is both a fragment field and clickable, and it is bound the same way as
    // videoHeader.
    view = Utils.findRequiredView(source, R.id.llVideoTopic, "field 'llVideoTopic' and method 'onViewClicked'");
    target.llVideoTopic = Utils.castView(view, R.id.llVideoTopic, "field 'llVideoTopic'", LinearLayout.class);
    llVideoTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views fetched with findRequiredViewAsType, like this panel and its list, get no listener and
    // are only stored on the fragment.
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", RelativeLayout.class);
    target.xRecyclerViewComment = Utils.findRequiredViewAsType(source, R.id.xRecyclerViewComment, "field 'xRecyclerViewComment'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.videoRepost, "field 'videoRepost' and method 'onViewClicked'");
    target.videoRepost = Utils.castView(view, R.id.videoRepost, "field 'videoRepost'", ImageView.class);
    videoRepostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoLike, "field 'videoLike' and method 'onViewClicked'");
    target.videoLike = Utils.castView(view, R.id.videoLike, "field 'videoLike'", ImageView.class);
    videoLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoComment, "field 'videoComment' and method 'onViewClicked'");
    target.videoComment = Utils.castView(view, R.id.videoComment, "field 'videoComment'", ImageView.class);
    videoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    target.noCommentData = Utils.findRequiredViewAsType(source, R.id.noCommentData, "field 'noCommentData'", LinearLayout.class);
    // The poster views from here to code are only stored; saving the poster goes through the
    // savePoster button bound below.
    target.headerPoster = Utils.findRequiredViewAsType(source, R.id.headerPoster, "field 'headerPoster'", GlideImageView.class);
    target.namePoster = Utils.findRequiredViewAsType(source, R.id.namePoster, "field 'namePoster'", TextView.class);
    target.timePoster = Utils.findRequiredViewAsType(source, R.id.timePoster, "field 'timePoster'", TextView.class);
    target.contentPoster = Utils.findRequiredViewAsType(source, R.id.contentPoster, "field 'contentPoster'", TextView.class);
    target.xRecyclerViewPoster = Utils.findRequiredViewAsType(source, R.id.xRecyclerViewPoster, "field 'xRecyclerViewPoster'", XRecyclerView.class);
    target.llVideoImagePosterW = Utils.findRequiredViewAsType(source, R.id.llVideoImagePosterW, "field 'llVideoImagePosterW'", RelativeLayout.class);
    target.llVideoImagePosterH = Utils.findRequiredViewAsType(source, R.id.llVideoImagePosterH, "field 'llVideoImagePosterH'", RelativeLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.commentQtyTitle = Utils.findRequiredViewAsType(source, R.id.commentQtyTitle, "field 'commentQtyTitle'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ImageView.class);
    // Although it is a LinearLayout, llNoClick is also given a listener, so taps on it reach
    // onViewClicked too.
    view = Utils.findRequiredView(source, R.id.llNoClick, "field 'llNoClick' and method 'onViewClicked'");
    target.llNoClick = Utils.castView(view, R.id.llNoClick, "field 'llNoClick'", LinearLayout.class);
    llNoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSharePoster, "field 'llSharePoster' and method 'onViewClicked'");
    target.llSharePoster = Utils.castView(view, R.id.llSharePoster, "field 'llSharePoster'", RelativeLayout.class);
    llSharePosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // close has no fragment field: only the listener is set, and the view is kept in closeView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound like close, with a listener only, kept in llCommentCommentView.
    view = Utils.findRequiredView(source, R.id.llCommentComment, "method 'onViewClicked'");
    llCommentCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound the same way; the constructor completes only if every id above was found with the
    // right type.
    view = Utils.findRequiredView(source, R.id.savePoster, "method 'onViewClicked'");
    savePosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleVideoFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice; target is
    // cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment no longer holds views of the
    // released layout.
    target.rvPage = null;
    target.videoTitle = null;
    target.videoHeader = null;
    target.videoLikeNumber = null;
    target.videoCommentNumber = null;
    target.videoContent = null;
    target.videoImagePosterW = null;
    target.videoImagePosterH = null;
    target.videoTopic = null;
    target.videoAddress = null;
    target.videoTime = null;
    target.llVideoTopic = null;
    target.llComment = null;
    target.xRecyclerViewComment = null;
    target.videoRepost = null;
    target.videoLike = null;
    target.videoComment = null;
    target.rlBottom = null;
    target.noCommentData = null;
    target.headerPoster = null;
    target.namePoster = null;
    target.timePoster = null;
    target.contentPoster = null;
    target.xRecyclerViewPoster = null;
    target.llVideoImagePosterW = null;
    target.llVideoImagePosterH = null;
    target.llAddress = null;
    target.commentQtyTitle = null;
    target.code = null;
    target.llNoClick = null;
    target.llSharePoster = null;

    // Removing each listener lets the kept views drop the anonymous listeners, which hold target;
    // the local references are then cleared as well.
    videoHeaderView.setOnClickListener(null);
    videoHeaderView = null;
    llVideoTopicView.setOnClickListener(null);
    llVideoTopicView = null;
    videoRepostView.setOnClickListener(null);
    videoRepostView = null;
    videoLikeView.setOnClickListener(null);
    videoLikeView = null;
    videoCommentView.setOnClickListener(null);
    videoCommentView = null;
    llNoClickView.setOnClickListener(null);
    llNoClickView = null;
    llSharePosterView.setOnClickListener(null);
    llSharePosterView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    llCommentCommentView.setOnClickListener(null);
    llCommentCommentView = null;
    savePosterView.setOnClickListener(null);
    savePosterView = null;
  }
}
