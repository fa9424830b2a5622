/*
 * Binds PointShopGoodPayActivity's nine view fields to layout views by id and sends clicks from
 * the back, decrease, increase, address-row and exchange views to the activity's single
 * onViewClicked, which tells them apart by view id. None of those five clickable views is a field
 * of the activity, so each is kept here only so that unbind can detach its listener. unbind clears
 * everything and throws if it is called a second time.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class PointShopGoodPayActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the null check in unbind relies on this.
   */
  private PointShopGoodPayActivity target;

  /**
   * This and the next four view references exist only to remove their click listeners in unbind.
   */
  private View blackView;

  private View delView;

  private View addView;

  private View rlChooseAddrView;

  private View goPayView;

  @UiThread
  public PointShopGoodPayActivity_ViewBinding(PointShopGoodPayActivity target) {
    // Looks up views under the window's decor view, so the layout must already be inflated into
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointShopGoodPayActivity_ViewBinding(final PointShopGoodPayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, with the quoted description, if the id is missing
    // from the layout or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.addrEmpty = Utils.findRequiredViewAsType(source, R.id.addrEmpty, "field 'addrEmpty'", TextView.class);
    target.addrHave = Utils.findRequiredViewAsType(source, R.id.addrHave, "field 'addrHave'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // There is no field to cast into, so only the existence of the view is checked, and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackView = view;
    // Every listener debounces, so a quick double tap counts as one click; this matters for the
    // quantity buttons and for placing an order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The decrease and increase views call the same method as the others, so the activity's switch
    // must list their ids.
    view = Utils.findRequiredView(source, R.id.del, "method 'onViewClicked'");
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A click on the address row starts the chooser for a result, which the activity handles in
    // onActivityResult.
    view = Utils.findRequiredView(source, R.id.rlChooseAddr, "method 'onViewClicked'");
    rlChooseAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A click on the exchange view is where the order is placed, after the activity's quantity and
    // address checks.
    view = Utils.findRequiredView(source, R.id.go_pay, "method 'onViewClicked'");
    goPayView = view;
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
    PointShopGoodPayActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit views that were already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no references to its views after unbinding.
    target.title = null;
    target.shopName = null;
    target.amount = null;
    target.name = null;
    target.addr = null;
    target.point = null;
    target.addrEmpty = null;
    target.addrHave = null;
    target.img = null;

    // Listeners are removed before the saved references are dropped, so the views no longer call
    // back into the activity.
    blackView.setOnClickListener(null);
    blackView = null;
    delView.setOnClickListener(null);
    delView = null;
    addView.setOnClickListener(null);
    addView = null;
    rlChooseAddrView.setOnClickListener(null);
    rlChooseAddrView = null;
    goPayView.setOnClickListener(null);
    goPayView = null;
  }
}
