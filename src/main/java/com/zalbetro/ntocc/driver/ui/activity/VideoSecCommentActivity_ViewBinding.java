/*
 * ButterKnife binding for VideoSecCommentActivity. The constructor looks up each bound id under
 * the source view, assigns it to the activity's field, and wires the black and llSecCommentComment
 * clicks to onViewClicked through debouncing listeners. unbind nulls those fields, removes both
 * listeners, and may be called only once.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class VideoSecCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses it to detect a second call.
   */
  private VideoSecCommentActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View llSecCommentCommentView;

  private View blackView;

  @UiThread
  public VideoSecCommentActivity_ViewBinding(VideoSecCommentActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSecCommentActivity_ViewBinding(final VideoSecCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and its
    // message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.commentBackName = Utils.findRequiredViewAsType(source, R.id.commentBackName, "field 'commentBackName'", TextView.class);
    target.secHeader = Utils.findRequiredViewAsType(source, R.id.secHeader, "field 'secHeader'", GlideImageView.class);
    target.secName = Utils.findRequiredViewAsType(source, R.id.secName, "field 'secName'", TextView.class);
    target.secTime = Utils.findRequiredViewAsType(source, R.id.secTime, "field 'secTime'", TextView.class);
    target.secCommentQty = Utils.findRequiredViewAsType(source, R.id.secCommentQty, "field 'secCommentQty'", TextView.class);
    target.secContent = Utils.findRequiredViewAsType(source, R.id.secContent, "field 'secContent'", TextView.class);
    target.xRecyclerViewSecComment = Utils.findRequiredViewAsType(source, R.id.xRecyclerViewSecComment, "field 'xRecyclerViewSecComment'", XRecyclerView.class);
    View view;
    // llSecCommentComment is both a field and a click target, so it is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.llSecCommentComment, "field 'llSecCommentComment' and method 'onViewClicked'");
    target.llSecCommentComment = Utils.castView(view, R.id.llSecCommentComment, "field 'llSecCommentComment'", LinearLayout.class);
    llSecCommentCommentView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSecComment = Utils.findRequiredViewAsType(source, R.id.llSecComment, "field 'llSecComment'", RelativeLayout.class);
    target.noSecCommentData = Utils.findRequiredViewAsType(source, R.id.noSecCommentData, "field 'noSecCommentData'", LinearLayout.class);
    // The back view is bound only for its click handler and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackView = view;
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
    VideoSecCommentActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.commentBackName = null;
    target.secHeader = null;
    target.secName = null;
    target.secTime = null;
    target.secCommentQty = null;
    target.secContent = null;
    target.xRecyclerViewSecComment = null;
    target.llSecCommentComment = null;
    target.llSecComment = null;
    target.noSecCommentData = null;

    // Removing the listeners stops the views from holding inner classes that reference the
    // activity.
    llSecCommentCommentView.setOnClickListener(null);
    llSecCommentCommentView = null;
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
