/*
 * Wires MyOrderMangerFragment to its layout: it looks up the tab layout, pager and title bar by
 * id, and routes both the msg and screen buttons to onViewClicked through debounced click
 * listeners. unbind reverses this and may run only once per binding.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.ui.views.NoAnimationViewPager;

public class MyOrderMangerFragment_ViewBinding implements Unbinder {
  private MyOrderMangerFragment target;

  private View view7f090434;

  private View view7f090587;

  @UiThread
  public MyOrderMangerFragment_ViewBinding(final MyOrderMangerFragment target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoAnimationViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.msg, "method 'onViewClicked'");
    view7f090434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen, "method 'onViewClicked'");
    view7f090587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderMangerFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
    target.title = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    view7f090434.setOnClickListener(null);
    view7f090434 = null;
    view7f090587.setOnClickListener(null);
    view7f090587 = null;
  }
}
