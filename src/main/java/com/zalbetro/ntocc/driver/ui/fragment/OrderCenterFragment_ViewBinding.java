/*
 * Stores three views from the inflated waybill page on an OrderCenterFragment: the XRecyclerView
 * list, the no_order empty view and the rl layout. Each is looked up by id and cast, and an
 * exception naming the field is thrown if one is missing or of another type. unbind nulls the
 * three fields again, and it can clear the binding only once, since a second call finds no target
 * and throws.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

/**
 * Binds one waybill list page: the list, its empty view and the root layout. No clicks.
 */
public class OrderCenterFragment_ViewBinding implements Unbinder {
  private OrderCenterFragment target;

  @UiThread
  public OrderCenterFragment_ViewBinding(final OrderCenterFragment target, View source) {
    this.target = target;

    target.conduct_bulk_receipt_recyclerView = Utils.findRequiredViewAsType(source, R.id.conduct_bulk_receipt_recyclerView, "field 'conduct_bulk_receipt_recyclerView'", XRecyclerView.class);
    target.no_order = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'no_order'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conduct_bulk_receipt_recyclerView = null;
    target.no_order = null;
    target.rl = null;
  }
}
