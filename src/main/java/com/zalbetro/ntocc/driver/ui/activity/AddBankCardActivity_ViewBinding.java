/*
 * Wires AddBankCardActivity's views and clicks. Each bound field is looked up by id in a source
 * view and cast to its declared type, and the four clickable views forward to onViewClicked.
 * unbind undoes all of this and may be called only once.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

/**
 * Binds the add-card form: holder name, card number with its scan button, the bank row and
 * submit; black, scan, llBank and submit go to onViewClicked.
 */
public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View scanView;
  private View llBankView;
  private View submitView;
  private View blackView;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // With no source given, the activity's window decor view is searched, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws here with the field's name in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onViewClicked'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", ImageView.class);
    scanView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBank, "field 'llBank' and method 'onViewClicked'");
    target.llBank = Utils.castView(view, R.id.llBank, "field 'llBank'", LinearLayout.class);
    llBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // black has no field on the activity. Its view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackView = view;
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
    AddBankCardActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both the fields and the listeners are cleared, so neither the views nor this binding keep
    // the activity reachable.
    target.title = null;
    target.name = null;
    target.cardNo = null;
    target.scan = null;
    target.bankName = null;
    target.llBank = null;
    target.submit = null;

    scanView.setOnClickListener(null);
    scanView = null;
    llBankView.setOnClickListener(null);
    llBankView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
