/*
 * Binds a CircleFragment to the views of its inflated layout and later releases them, as a
 * ButterKnife Unbinder. The constructor looks up each view in source by resource id, casts it to
 * the type of the matching target field and stores it there. Nine of those views also get a click
 * listener that forwards to target.onViewClicked, and each of them is also kept in a private
 * field. unbind reverses both steps, so it must follow the constructor and may run only once.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

public class CircleFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private CircleFragment target;

  /**
   * The nine clickable views are held here as well as in the target, so unbind can detach their
   * listeners without going through the target's fields.
   */
  private View tab1View;
  private View tab2View;
  private View searchView;
  private View addMomentView;
  private View llVideoTopicView;
  private View videoHeaderView;
  private View videoLikeView;
  private View videoCommentView;
  private View videoRepostView;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // need no listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tab1Text = Utils.findRequiredViewAsType(source, R.id.tab1Text, "field 'tab1Text'", TextView.class);
    // The underline views are stored as plain View, so no cast is done and any view type with this
    // id is accepted.
    target.tab1Line = Utils.findRequiredView(source, R.id.tab1Line, "field 'tab1Line'");
    // Clickable views are first looked up as plain View, so the same reference can be cast for the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onViewClicked'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", LinearLayout.class);
    tab1View = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // with a post to the main thread, so a double tap, or taps on two of these views in the same
    // frame, reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same method, which has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.tab2Text = Utils.findRequiredViewAsType(source, R.id.tab2Text, "field 'tab2Text'", TextView.class);
    target.tab2Line = Utils.findRequiredView(source, R.id.tab2Line, "field 'tab2Line'");
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onViewClicked'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", LinearLayout.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlMoment = Utils.findRequiredViewAsType(source, R.id.rlMoment, "field 'rlMoment'", RelativeLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.rvPage = Utils.findRequiredViewAsType(source, R.id.rv_page, "field 'rvPage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addMoment, "field 'addMoment' and method 'onViewClicked'");
    target.addMoment = Utils.castView(view, R.id.addMoment, "field 'addMoment'", ImageView.class);
    addMomentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.videoTitle, "field 'videoTitle'", TextView.class);
    target.videoAddress = Utils.findRequiredViewAsType(source, R.id.videoAddress, "field 'videoAddress'", TextView.class);
    target.videoTime = Utils.findRequiredViewAsType(source, R.id.videoTime, "field 'videoTime'", TextView.class);
    target.videoContent = Utils.findRequiredViewAsType(source, R.id.videoContent, "field 'videoContent'", TextView.class);
    target.videoTopic = Utils.findRequiredViewAsType(source, R.id.videoTopic, "field 'videoTopic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llVideoTopic, "field 'llVideoTopic' and method 'onViewClicked'");
    target.llVideoTopic = Utils.castView(view, R.id.llVideoTopic, "field 'llVideoTopic'", LinearLayout.class);
    llVideoTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoHeader, "field 'videoHeader' and method 'onViewClicked'");
    // videoHeader is cast to GlideImageView, so the layout must declare that class for this id or
    // the cast fails.
    target.videoHeader = Utils.castView(view, R.id.videoHeader, "field 'videoHeader'", GlideImageView.class);
    videoHeaderView = view;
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
    target.videoLikeNumber = Utils.findRequiredViewAsType(source, R.id.videoLikeNumber, "field 'videoLikeNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.videoComment, "field 'videoComment' and method 'onViewClicked'");
    target.videoComment = Utils.castView(view, R.id.videoComment, "field 'videoComment'", ImageView.class);
    videoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoCommentNumber = Utils.findRequiredViewAsType(source, R.id.videoCommentNumber, "field 'videoCommentNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.videoRepost, "field 'videoRepost' and method 'onViewClicked'");
    target.videoRepost = Utils.castView(view, R.id.videoRepost, "field 'videoRepost'", ImageView.class);
    videoRepostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup; once the constructor returns, every bound target field is non-null.
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before anything else, so a second
    // unbind throws instead of repeating the work.
    CircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the fragment drop its view references, and they stay null until a
    // new binding is made.
    target.toolbar = null;
    target.tab1Text = null;
    target.tab1Line = null;
    target.tab1 = null;
    target.tab2Text = null;
    target.tab2Line = null;
    target.tab2 = null;
    target.search = null;
    target.rlTitle = null;
    target.rlMoment = null;
    target.xRecyclerView = null;
    target.rvPage = null;
    target.addMoment = null;
    target.videoTitle = null;
    target.videoAddress = null;
    target.videoTime = null;
    target.videoContent = null;
    target.videoTopic = null;
    target.llVideoTopic = null;
    target.videoHeader = null;
    target.videoLike = null;
    target.videoLikeNumber = null;
    target.videoComment = null;
    target.videoCommentNumber = null;
    target.videoRepost = null;
    target.rlVideo = null;

    // Each listener is set to null before its saved view is dropped, because each anonymous
    // listener holds the target. Without this, a view kept alive elsewhere could still call
    // onViewClicked on a fragment whose view fields are now null.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    searchView.setOnClickListener(null);
    searchView = null;
    addMomentView.setOnClickListener(null);
    addMomentView = null;
    llVideoTopicView.setOnClickListener(null);
    llVideoTopicView = null;
    videoHeaderView.setOnClickListener(null);
    videoHeaderView = null;
    videoLikeView.setOnClickListener(null);
    videoLikeView = null;
    videoCommentView.setOnClickListener(null);
    videoCommentView = null;
    videoRepostView.setOnClickListener(null);
    videoRepostView = null;
  }
}
