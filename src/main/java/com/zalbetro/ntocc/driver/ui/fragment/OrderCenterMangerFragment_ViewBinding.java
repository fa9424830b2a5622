/*
 * Connects OrderCenterMangerFragment to its layout. The constructor looks up three views into the
 * fragment's fields and puts a debounced click listener on each of the screen and msg views. Both
 * listeners call the same onViewClicked, which has to tell them apart by view id. unbind undoes
 * all of this exactly once: it nulls the fragment's fields and removes both listeners.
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

/**
 * Binds the waybill tabs, title and pager, and routes screen and msg to onViewClicked.
 */
public class OrderCenterMangerFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null; a null here is how a second unbind is
   * detected.
   */
  private OrderCenterMangerFragment target;

  /**
   * The clicked views are kept so that unbind can take their listeners off; each listener captures
   * the fragment.
   */
  private View screenView;
  private View msgView;

  @UiThread
  public OrderCenterMangerFragment_ViewBinding(final OrderCenterMangerFragment target, View source) {
    this.target = target;

    View view;
    // Utils throws IllegalStateException, naming the field, when the id is missing or the view has
    // another type, so a layout change fails here rather than later.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoAnimationViewPager.class);
    view = Utils.findRequiredView(source, R.id.screen, "method 'onViewClicked'");
    screenView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before clicks are
    // re-enabled on the main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg, "method 'onViewClicked'");
    msgView = view;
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
    OrderCenterMangerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.title = null;
    target.viewPager = null;

    // The listeners must come off before the view references are dropped; afterwards nothing could
    // remove them.
    screenView.setOnClickListener(null);
    screenView = null;
    msgView.setOnClickListener(null);
    msgView = null;
  }
}
