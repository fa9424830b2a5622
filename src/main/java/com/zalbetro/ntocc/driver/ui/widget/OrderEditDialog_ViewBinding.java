/*
 * Binds OrderEditDialog's views into its fields and routes clicks on submit, dialog_cancel and
 * cancel to its onClickMethod through debounced listeners. The three clickable views are kept here
 * so unbind can detach their listeners after clearing the activity's fields; a second unbind
 * throws.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class OrderEditDialog_ViewBinding implements Unbinder {
  private OrderEditDialog target;

  private View submitView;
  private View dialogCancelView;
  private View cancelView;

  @UiThread
  public OrderEditDialog_ViewBinding(OrderEditDialog target) {
    // Uses the activity's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEditDialog_ViewBinding(final OrderEditDialog target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, with the quoted field name in the message.
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // submit is both a field and a click target, so it is found as a View, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClickMethod'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    target.editQty = Utils.findRequiredViewAsType(source, R.id.editQty, "field 'editQty'", EditText.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.translateQty = Utils.findRequiredViewAsType(source, R.id.translateQty, "field 'translateQty'", TextView.class);
    target.unit1 = Utils.findRequiredViewAsType(source, R.id.unit1, "field 'unit1'", TextView.class);
    target.llEditQty = Utils.findRequiredViewAsType(source, R.id.llEditQty, "field 'llEditQty'", LinearLayout.class);
    // The two cancel views get only a listener because the activity has no field for them;
    // onClickMethod finishes the activity for both.
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'onClickMethod'");
    dialogCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClickMethod'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEditDialog target = this.target;
    // target is nulled first so a repeated unbind throws here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.tv_content = null;
    target.submit = null;
    target.editQty = null;
    target.unit = null;
    target.translateQty = null;
    target.unit1 = null;
    target.llEditQty = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    dialogCancelView.setOnClickListener(null);
    dialogCancelView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
