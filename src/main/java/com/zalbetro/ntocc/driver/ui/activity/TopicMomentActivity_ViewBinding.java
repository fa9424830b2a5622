/*
 * Connects TopicMomentActivity's annotated fields to the views in its layout and sends clicks on
 * back, more, tab1 and tab2 to its onViewClicked. The constructor looks up each view by id, casts
 * it and stores it on the activity; unbind later nulls those fields and removes the click
 * listeners.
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

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class TopicMomentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings have already been cleared.
   */
  private TopicMomentActivity target;

  /**
   * These four fields keep the clickable views so unbind can still remove their listeners after
   * the activity's fields are nulled.
   */
  private View view2131296415;

  private View view2131297328;

  private View view2131297811;

  private View view2131297814;

  @UiThread
  public TopicMomentActivity_ViewBinding(TopicMomentActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicMomentActivity_ViewBinding(final TopicMomentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296415 = view;
    // The debouncing listener filters out rapid repeat clicks before passing the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    view2131297328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    target.tvTopicCount = Utils.findRequiredViewAsType(source, R.id.tvTopicCount, "field 'tvTopicCount'", TextView.class);
    target.tvTopicContent = Utils.findRequiredViewAsType(source, R.id.tvTopicContent, "field 'tvTopicContent'", TextView.class);
    // The tab underline views are stored as plain View, so no cast is needed.
    target.tab1Line = Utils.findRequiredView(source, R.id.tab1Line, "field 'tab1Line'");
    target.tab1Text = Utils.findRequiredViewAsType(source, R.id.tab1Text, "field 'tab1Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onViewClicked'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", RelativeLayout.class);
    view2131297811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab2Line = Utils.findRequiredView(source, R.id.tab2Line, "field 'tab2Line'");
    target.tab2Text = Utils.findRequiredViewAsType(source, R.id.tab2Text, "field 'tab2Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onViewClicked'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", RelativeLayout.class);
    view2131297814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.noMomentData = Utils.findRequiredViewAsType(source, R.id.noMomentData, "field 'noMomentData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicMomentActivity target = this.target;
    // Calling unbind a second time fails here instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.more = null;
    target.tvTopicTitle = null;
    target.tvTopicCount = null;
    target.tvTopicContent = null;
    target.tab1Line = null;
    target.tab1Text = null;
    target.tab1 = null;
    target.tab2Line = null;
    target.tab2Text = null;
    target.tab2 = null;
    target.xRecyclerView = null;
    target.noMomentData = null;

    // Removing the listeners stops these views from calling back into the activity once its
    // bindings are gone.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131297328.setOnClickListener(null);
    view2131297328 = null;
    view2131297811.setOnClickListener(null);
    view2131297811 = null;
    view2131297814.setOnClickListener(null);
    view2131297814 = null;
  }
}
