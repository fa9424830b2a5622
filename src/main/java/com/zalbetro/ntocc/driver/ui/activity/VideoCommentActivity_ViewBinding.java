/*
 * Connects VideoCommentActivity to its layout: the constructor finds each required view under the
 * source view, casts it to the field's type and assigns it to the activity. The four clickable
 * views also get a listener that forwards to onViewClicked. Those four views are kept in fields so
 * unbind can remove their listeners after clearing the activity's references.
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

public class VideoCommentActivity_ViewBinding implements Unbinder {
  private VideoCommentActivity target;

  private View llCommentMomentView;
  private View secCloseView;
  private View llSecCommentCommentView;
  private View closeView;

  @UiThread
  public VideoCommentActivity_ViewBinding(VideoCommentActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCommentActivity_ViewBinding(final VideoCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout change fails at bind time.
    target.xRecyclerViewComment = Utils.findRequiredViewAsType(source, R.id.xRecyclerViewComment, "field 'xRecyclerViewComment'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llCommentMoment, "field 'llCommentMoment' and method 'onViewClicked'");
    target.llCommentMoment = Utils.castView(view, R.id.llCommentMoment, "field 'llCommentMoment'", LinearLayout.class);
    // Kept so unbind can detach this listener.
    llCommentMomentView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentBackName = Utils.findRequiredViewAsType(source, R.id.commentBackName, "field 'commentBackName'", TextView.class);
    target.secCommentQtyTitle = Utils.findRequiredViewAsType(source, R.id.secCommentQtyTitle, "field 'secCommentQtyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.secClose, "field 'secClose' and method 'onViewClicked'");
    target.secClose = Utils.castView(view, R.id.secClose, "field 'secClose'", GlideImageView.class);
    secCloseView = view;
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
    view = Utils.findRequiredView(source, R.id.llSecCommentComment, "field 'llSecCommentComment' and method 'onViewClicked'");
    target.llSecCommentComment = Utils.castView(view, R.id.llSecCommentComment, "field 'llSecCommentComment'", LinearLayout.class);
    llSecCommentCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSecComment = Utils.findRequiredViewAsType(source, R.id.llSecComment, "field 'llSecComment'", RelativeLayout.class);
    target.noCommentData = Utils.findRequiredViewAsType(source, R.id.noCommentData, "field 'noCommentData'", LinearLayout.class);
    target.noSecCommentData = Utils.findRequiredViewAsType(source, R.id.noSecCommentData, "field 'noSecCommentData'", LinearLayout.class);
    target.commentQtyTitle = Utils.findRequiredViewAsType(source, R.id.commentQtyTitle, "field 'commentQtyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", GlideImageView.class);
    closeView = view;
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
    VideoCommentActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity holds no views after unbinding.
    target.xRecyclerViewComment = null;
    target.llCommentMoment = null;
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
    target.noCommentData = null;
    target.noSecCommentData = null;
    target.commentQtyTitle = null;
    target.close = null;

    // Listeners are removed before the references are dropped; each one captures target, so
    // leaving them would keep the activity reachable from its views.
    llCommentMomentView.setOnClickListener(null);
    llCommentMomentView = null;
    secCloseView.setOnClickListener(null);
    secCloseView = null;
    llSecCommentCommentView.setOnClickListener(null);
    llSecCommentCommentView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
