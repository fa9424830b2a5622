/*
 * Connects PointShopGoodActivity's annotated view fields to the views in its layout and routes
 * clicks on the exchange button and the return icon to the activity's onViewClicked. The
 * constructor looks up each view by id and fails if one is missing or of the wrong type. unbind
 * reverses this by clearing the fields and both click listeners, and it may run only once.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.youth.banner.Banner;

public class PointShopGoodActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks bindings that have already been cleared.
   */
  private PointShopGoodActivity target;

  /**
   * Kept, like toolbarReturnView, so unbind can still detach the listener after the activity's own
   * field has been nulled.
   */
  private View goPayView;

  private View toolbarReturnView;

  @UiThread
  public PointShopGoodActivity_ViewBinding(PointShopGoodActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointShopGoodActivity_ViewBinding(final PointShopGoodActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with the quoted description, when the id is absent or the view
    // is not of the requested class.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.saleAmount = Utils.findRequiredViewAsType(source, R.id.saleAmount, "field 'saleAmount'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // One lookup serves both the field and the click binding, so the description names both for
    // error messages.
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", Button.class);
    goPayView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap on exchange opens
    // the pay screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_return, "field 'toolbarReturn' and method 'onViewClicked'");
    target.toolbarReturn = Utils.castView(view, R.id.toolbar_return, "field 'toolbarReturn'", ImageView.class);
    toolbarReturnView = view;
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
    PointShopGoodActivity target = this.target;
    // A second unbind call fails loudly here instead of dereferencing views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.point = null;
    target.saleAmount = null;
    target.name = null;
    target.webView = null;
    target.goPay = null;
    target.bottom = null;
    target.toolbarReturn = null;

    // The listener is removed through the saved view because target.goPay was nulled just above.
    goPayView.setOnClickListener(null);
    goPayView = null;
    toolbarReturnView.setOnClickListener(null);
    toolbarReturnView = null;
  }
}
