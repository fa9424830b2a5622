/*
 * Connects PointShopOrderDetailActivity's annotated fields and click handler to views in its
 * layout through ButterKnife's Unbinder contract. The constructor looks up each view by id under a
 * source view, stores it in the matching activity field, and gives the back control a debounced
 * listener that calls onViewClicked. unbind reverses this by nulling the target, every bound field
 * and the listener, and it may run only once.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class PointShopOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null to mark them cleared.
   */
  private PointShopOrderDetailActivity target;

  /**
   * Kept so unbind can remove the click listener attached to this view.
   */
  private View blackView;

  @UiThread
  public PointShopOrderDetailActivity_ViewBinding(PointShopOrderDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointShopOrderDetailActivity_ViewBinding(final PointShopOrderDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    View view;
    // The description names the handler method, in the same way the field lookups name their
    // fields.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointShopOrderDetailActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.orderNo = null;
    target.shopName = null;
    target.time = null;
    target.amount = null;
    target.point = null;
    target.img = null;

    // Removing the listener drops its reference to the activity.
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
