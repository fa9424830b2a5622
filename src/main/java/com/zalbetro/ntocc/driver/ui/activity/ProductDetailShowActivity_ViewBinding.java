/*
 * Binds the views of ProductDetailShowActivity's layout to the activity's fields and wires two
 * click handlers, then releases them all on unbind. The two-argument constructor looks up each
 * required id under a root view, casts it to the field's type and stores it on the target. The
 * one-argument form uses the activity window's decor view as that root. The black and call views
 * both send clicks to target.onViewClicked(View), and their View references are kept so unbind can
 * detach those listeners.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.R;

public class ProductDetailShowActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here means the bindings are already released.
   */
  private ProductDetailShowActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the call view has no field on the
   * activity.
   */
  private View blackView;
  private View callView;

  @UiThread
  public ProductDetailShowActivity_ViewBinding(ProductDetailShowActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailShowActivity_ViewBinding(final ProductDetailShowActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is absent, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    // castView also fails at once if the view found is not an ImageView.
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    blackView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked runs once per burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup below combines find and cast; a missing id or a view of another type fails at
    // bind time rather than on first use.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rightTitleImg = Utils.findRequiredViewAsType(source, R.id.right_title_img, "field 'rightTitleImg'", ImageView.class);
    target.idToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'idToolbar'", Toolbar.class);
    target.startAddr = Utils.findRequiredViewAsType(source, R.id.startAddr, "field 'startAddr'", TextView.class);
    target.endAddr = Utils.findRequiredViewAsType(source, R.id.endAddr, "field 'endAddr'", TextView.class);
    target.startAddrDetail = Utils.findRequiredViewAsType(source, R.id.startAddrDetail, "field 'startAddrDetail'", TextView.class);
    target.endAddrDetail = Utils.findRequiredViewAsType(source, R.id.endAddrDetail, "field 'endAddrDetail'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", GlideImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.appraise = Utils.findRequiredViewAsType(source, R.id.appraise, "field 'appraise'", TextView.class);
    target.productNo = Utils.findRequiredViewAsType(source, R.id.productNo, "field 'productNo'", TextView.class);
    target.productWeight = Utils.findRequiredViewAsType(source, R.id.productWeight, "field 'productWeight'", TextView.class);
    target.productRemainWeight = Utils.findRequiredViewAsType(source, R.id.productRemainWeight, "field 'productRemainWeight'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.carType, "field 'carType'", TextView.class);
    target.carLong = Utils.findRequiredViewAsType(source, R.id.carLong, "field 'carLong'", TextView.class);
    target.otherAsk = Utils.findRequiredViewAsType(source, R.id.otherAsk, "field 'otherAsk'", TextView.class);
    target.llOrderText = Utils.findRequiredViewAsType(source, R.id.llOrderText, "field 'llOrderText'", LinearLayout.class);
    target.llOfferText = Utils.findRequiredViewAsType(source, R.id.llOfferText, "field 'llOfferText'", LinearLayout.class);
    target.tvContacter = Utils.findRequiredViewAsType(source, R.id.tvContacter, "field 'tvContacter'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // The call view is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.call, "method 'onViewClicked'");
    callView = view;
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
    ProductDetailShowActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a later call hits the check above.
    this.target = null;

    target.black = null;
    target.title = null;
    target.rightTitle = null;
    target.rightTitleImg = null;
    target.idToolbar = null;
    target.startAddr = null;
    target.endAddr = null;
    target.startAddrDetail = null;
    target.endAddrDetail = null;
    target.icon = null;
    target.phone = null;
    target.orderNum = null;
    target.appraise = null;
    target.productNo = null;
    target.productWeight = null;
    target.productRemainWeight = null;
    target.productName = null;
    target.carType = null;
    target.carLong = null;
    target.otherAsk = null;
    target.llOrderText = null;
    target.llOfferText = null;
    target.tvContacter = null;
    target.tvPhone = null;

    // The listeners hold the final target, so removing them lets the activity be released along
    // with these views.
    blackView.setOnClickListener(null);
    blackView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
