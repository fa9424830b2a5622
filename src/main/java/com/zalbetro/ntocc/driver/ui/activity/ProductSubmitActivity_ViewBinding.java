/*
 * Binds the views of ProductSubmitActivity's layout to the activity's fields and wires three
 * clickable views to its onViewClicked(View). The constructor looks up each view by id under a
 * root view, stores it on the activity, and keeps the click views in its own fields. unbind() then
 * nulls the activity's fields and detaches those listeners. It can run only once: a second call
 * throws.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class ProductSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and cleared by unbind(), which treats null here
   * as bindings already released.
   */
  private ProductSubmitActivity target;

  /**
   * Keeps the submit view so unbind() can remove its click listener.
   */
  private View view2131297801;

  /**
   * Keeps the black view so unbind() can remove its click listener.
   */
  private View view2131296451;

  /**
   * Keeps the llCar view so unbind() can remove its click listener.
   */
  private View view2131297038;

  /**
   * Binds against the activity window's decor view, so each id is searched across the whole window
   * content.
   */
  @UiThread
  public ProductSubmitActivity_ViewBinding(ProductSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws an exception naming the quoted field when the id is missing
   * under source or the view has another type, so the layout and the field types here must stay in
   * step.
   */
  @UiThread
  public ProductSubmitActivity_ViewBinding(final ProductSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.carNo = Utils.findRequiredViewAsType(source, R.id.carNo, "field 'carNo'", TextView.class);
    target.defaultCar = Utils.findRequiredViewAsType(source, R.id.defaultCar, "field 'defaultCar'", TextView.class);
    target.changeCar = Utils.findRequiredViewAsType(source, R.id.changeCar, "field 'changeCar'", TextView.class);
    target.remainWeight = Utils.findRequiredViewAsType(source, R.id.remainWeight, "field 'remainWeight'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.llShowFee = Utils.findRequiredViewAsType(source, R.id.llShowFee, "field 'llShowFee'", LinearLayout.class);
    target.editTransFee = Utils.findRequiredViewAsType(source, R.id.editTransFee, "field 'editTransFee'", EditText.class);
    target.llEditFee = Utils.findRequiredViewAsType(source, R.id.llEditFee, "field 'llEditFee'", LinearLayout.class);
    target.editTransWeight = Utils.findRequiredViewAsType(source, R.id.editTransWeight, "field 'editTransWeight'", EditText.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.unit2 = Utils.findRequiredViewAsType(source, R.id.unit2, "field 'unit2'", TextView.class);
    target.totalFee = Utils.findRequiredViewAsType(source, R.id.totalFee, "field 'totalFee'", TextView.class);
    target.rmb = Utils.findRequiredViewAsType(source, R.id.rmb, "field 'rmb'", TextView.class);
    target.llTotalFee = Utils.findRequiredViewAsType(source, R.id.llTotalFee, "field 'llTotalFee'", LinearLayout.class);
    // The submit view is both a field and a click target, so it is fetched once as a plain View
    // and cast for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131297801 = view;
    // DebouncingOnClickListener drops repeat taps that arrive before its reset has run on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editFixedFee = Utils.findRequiredViewAsType(source, R.id.editFixedFee, "field 'editFixedFee'", EditText.class);
    target.llEditFixedFee = Utils.findRequiredViewAsType(source, R.id.llEditFixedFee, "field 'llEditFixedFee'", LinearLayout.class);
    target.offerFixedUnitFee = Utils.findRequiredViewAsType(source, R.id.offerFixedUnitFee, "field 'offerFixedUnitFee'", TextView.class);
    target.offerFixedUnitFeeRMB = Utils.findRequiredViewAsType(source, R.id.offerFixedUnitFeeRMB, "field 'offerFixedUnitFeeRMB'", TextView.class);
    target.llOfferFixedFee = Utils.findRequiredViewAsType(source, R.id.llOfferFixedFee, "field 'llOfferFixedFee'", LinearLayout.class);
    // The three line views are bound as plain View, so no cast is applied and any view type under
    // these ids is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    // offerText is cast to LinearLayout, so the view under this id must be a LinearLayout or a
    // subclass of it.
    target.offerText = Utils.findRequiredViewAsType(source, R.id.offerText, "field 'offerText'", LinearLayout.class);
    target.offerRate = Utils.findRequiredViewAsType(source, R.id.offerRate, "field 'offerRate'", TextView.class);
    target.planNumber = Utils.findRequiredViewAsType(source, R.id.planNumber, "field 'planNumber'", TextView.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.llCustomer, "field 'llCustomer'", LinearLayout.class);
    target.llOpenCustomer = Utils.findRequiredViewAsType(source, R.id.llOpenCustomer, "field 'llOpenCustomer'", LinearLayout.class);
    target.imgCloseCustomer = Utils.findRequiredViewAsType(source, R.id.imgCloseCustomer, "field 'imgCloseCustomer'", ImageView.class);
    // black and llCar are only click targets and get no field on the activity; both share
    // onViewClicked(View), which receives the tapped view.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCar, "method 'onViewClicked'");
    view2131297038 = view;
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
    // Copying target to a local and nulling the field first makes a second unbind() hit the
    // IllegalStateException instead of clearing everything again.
    ProductSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views; any use of these fields after this point
    // sees null.
    target.title = null;
    target.carNo = null;
    target.defaultCar = null;
    target.changeCar = null;
    target.remainWeight = null;
    target.productPrice = null;
    target.llShowFee = null;
    target.editTransFee = null;
    target.llEditFee = null;
    target.editTransWeight = null;
    target.unit = null;
    target.unit2 = null;
    target.totalFee = null;
    target.rmb = null;
    target.llTotalFee = null;
    target.submit = null;
    target.editFixedFee = null;
    target.llEditFixedFee = null;
    target.offerFixedUnitFee = null;
    target.offerFixedUnitFeeRMB = null;
    target.llOfferFixedFee = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.offerText = null;
    target.offerRate = null;
    target.planNumber = null;
    target.llCustomer = null;
    target.llOpenCustomer = null;
    target.imgCloseCustomer = null;

    // Listeners are removed before the stored views are dropped, so a later tap on a
    // still-attached view no longer calls into the activity.
    view2131297801.setOnClickListener(null);
    view2131297801 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
  }
}
