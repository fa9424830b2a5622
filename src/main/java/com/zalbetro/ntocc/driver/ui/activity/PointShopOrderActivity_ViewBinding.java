/*
 * Binds PointShopOrderActivity's four view fields to the views in its layout and sends clicks on
 * the back view to the activity's onViewClicked. unbind clears the fields and the listener, and it
 * throws if called a second time.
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

public class PointShopOrderActivity_ViewBinding implements Unbinder {
  private PointShopOrderActivity target;

  /**
   * The back view is not a field of the activity, so it is kept here only for unbind to detach its
   * listener.
   */
  private View blackView;

  @UiThread
  public PointShopOrderActivity_ViewBinding(PointShopOrderActivity target) {
    // Looks up views from the window's decor view, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointShopOrderActivity_ViewBinding(final PointShopOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or the view is not of the requested class.
    target.noPointOrderData = Utils.findRequiredViewAsType(source, R.id.noPointOrderData, "field 'noPointOrderData'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackView = view;
    // The debouncing listener turns a quick double tap on back into a single finish call.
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
    PointShopOrderActivity target = this.target;
    // A second call throws here, before any of the saved views is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noPointOrderData = null;
    // Once this field is nulled, the activity's delayed refresh and load-more runnables skip their
    // completion calls through their null check.
    target.xRecyclerView = null;
    target.title = null;
    target.rightTitle = null;

    blackView.setOnClickListener(null);
    blackView = null;
  }
}
