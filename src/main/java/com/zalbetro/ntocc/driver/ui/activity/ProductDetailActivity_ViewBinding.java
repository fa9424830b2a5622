/*
 * Binds a ProductDetailActivity to its layout. The constructor finds each required view under a
 * root view and stores it in the matching field of the activity. It also attaches debounced click
 * listeners, and each of them forwards to the activity's single onViewClicked(View). Each clicked
 * view is also kept in a field of this object, so unbind() can detach its listener later. The
 * binding lasts from construction until unbind(), which clears every field the constructor set on
 * the activity and may run only once.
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

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set at construction and cleared by unbind(); unbind() checks whether it is
   * null to detect a second call.
   */
  private ProductDetailActivity target;

  /**
   * This field and the five view fields below each hold a view that got a click listener, so
   * unbind() can remove it. The call, llStartMap and llEndMap views are held only here, since the
   * activity gets no field for them.
   */
  private View view2131296451;

  private View view2131297801;

  private View view2131296378;

  private View view2131296514;

  private View view2131297189;

  private View view2131297092;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window. The
    // content view has to be set before this runs, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in the message, when the id is absent from
    // source. castView does the same when the view is not an ImageView, so a layout missing any of
    // these views stops binding at that point instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view2131296451 = view;
    // The listener captures target, which is why unbind() must detach it.
    // DebouncingOnClickListener ignores a click that arrives before the main thread has moved past
    // an earlier debounced click, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step; the quoted string only names the
    // field in the failure message.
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
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.productDistance = Utils.findRequiredViewAsType(source, R.id.productDistance, "field 'productDistance'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.carType, "field 'carType'", TextView.class);
    target.carLong = Utils.findRequiredViewAsType(source, R.id.carLong, "field 'carLong'", TextView.class);
    target.otherAsk = Utils.findRequiredViewAsType(source, R.id.otherAsk, "field 'otherAsk'", TextView.class);
    target.sendTime = Utils.findRequiredViewAsType(source, R.id.sendTime, "field 'sendTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    // submit and allSubmit, like black, are stored on the activity and also given a listener, so
    // onViewClicked has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131297801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.priceUnit = Utils.findRequiredViewAsType(source, R.id.priceUnit, "field 'priceUnit'", LinearLayout.class);
    target.llOrderText = Utils.findRequiredViewAsType(source, R.id.llOrderText, "field 'llOrderText'", LinearLayout.class);
    target.llOfferText = Utils.findRequiredViewAsType(source, R.id.llOfferText, "field 'llOfferText'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.unitText = Utils.findRequiredViewAsType(source, R.id.unitText, "field 'unitText'", TextView.class);
    target.priceNo = Utils.findRequiredViewAsType(source, R.id.priceNo, "field 'priceNo'", TextView.class);
    target.translateDistance = Utils.findRequiredViewAsType(source, R.id.translateDistance, "field 'translateDistance'", TextView.class);
    target.tvContacter = Utils.findRequiredViewAsType(source, R.id.tvContacter, "field 'tvContacter'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.llCustomer, "field 'llCustomer'", LinearLayout.class);
    target.llOpenCustomer = Utils.findRequiredViewAsType(source, R.id.llOpenCustomer, "field 'llOpenCustomer'", LinearLayout.class);
    target.imgCloseCustomer = Utils.findRequiredViewAsType(source, R.id.imgCloseCustomer, "field 'imgCloseCustomer'", ImageView.class);
    target.llHelfSubmit = Utils.findRequiredViewAsType(source, R.id.llHelfSubmit, "field 'llHelfSubmit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.allSubmit, "field 'allSubmit' and method 'onViewClicked'");
    target.allSubmit = Utils.castView(view, R.id.allSubmit, "field 'allSubmit'", TextView.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are only click targets and nothing is stored on the activity. The
    // local variable is reused, so the matching field of this object is the only reference kept to
    // each view.
    view = Utils.findRequiredView(source, R.id.call, "method 'onViewClicked'");
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStartMap, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEndMap, "method 'onViewClicked'");
    view2131297092 = view;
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
    ProductDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be paired with
    // exactly one unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears, in the constructor's order, every field the constructor assigned on the activity, so
    // the activity holds no views afterwards. The call, llStartMap and llEndMap views were never
    // stored there and need no clearing.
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
    target.productPrice = null;
    target.productDistance = null;
    target.carType = null;
    target.carLong = null;
    target.otherAsk = null;
    target.sendTime = null;
    target.endTime = null;
    target.submit = null;
    target.llBottom = null;
    target.priceUnit = null;
    target.llOrderText = null;
    target.llOfferText = null;
    target.price = null;
    target.unitText = null;
    target.priceNo = null;
    target.translateDistance = null;
    target.tvContacter = null;
    target.tvPhone = null;
    target.llCustomer = null;
    target.llOpenCustomer = null;
    target.imgCloseCustomer = null;
    target.llHelfSubmit = null;
    target.allSubmit = null;

    // Detaching each listener drops the anonymous listener's captured reference to the activity,
    // and nulling the field drops this object's own reference to the view.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131297801.setOnClickListener(null);
    view2131297801 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
  }
}
