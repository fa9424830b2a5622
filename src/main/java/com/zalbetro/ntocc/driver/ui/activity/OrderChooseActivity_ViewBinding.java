/*
 * Binds OrderChooseActivity's empty-state layout, recycler view and both title texts from a source
 * view. Debounced clicks on the back view are forwarded to onViewClicked. unbind nulls those four
 * fields and detaches the listener, and a second call throws because target is already cleared.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class OrderChooseActivity_ViewBinding implements Unbinder {
  private OrderChooseActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View view7f080069;

  @UiThread
  public OrderChooseActivity_ViewBinding(OrderChooseActivity target) {
    // Uses the decor view as the lookup root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderChooseActivity_ViewBinding(final OrderChooseActivity target, View source) {
    this.target = target;

    View view;
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    // The back view is never assigned to the activity; the binding keeps the only reference to it.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    view7f080069 = view;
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
    OrderChooseActivity target = this.target;
    // Guards against double unbinding; target is nulled right after, so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
    target.xRecyclerView = null;
    target.title = null;
    target.rightTitle = null;

    view7f080069.setOnClickListener(null);
    view7f080069 = null;
  }
}
