/*
 * Connects CashToActivity's layout to its fields. Each view is looked up by id under the given
 * root and the annotated fields are set. The back, all-amount and submit views get debouncing
 * listeners that forward to onViewClicked. unbind clears the fields and removes those three
 * listeners, and it may run only once.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class CashToActivity_ViewBinding implements Unbinder {
  private CashToActivity target;

  /**
   * Kept so unbind can remove the listeners; the back view (black) is referenced only here.
   */
  private View allMoneyView;
  private View submitView;
  private View blackView;

  @UiThread
  public CashToActivity_ViewBinding(CashToActivity target) {
    // The decor view is the window's root, so ids are searched across the activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashToActivity_ViewBinding(final CashToActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.moneyEdt = Utils.findRequiredViewAsType(source, R.id.moneyEdt, "field 'moneyEdt'", EditText.class);
    // A missing id raises an error naming this field and method, so the layout must contain every
    // bound view.
    view = Utils.findRequiredView(source, R.id.allMoney, "field 'allMoney' and method 'onViewClicked'");
    target.allMoney = Utils.castView(view, R.id.allMoney, "field 'allMoney'", TextView.class);
    allMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tvChoose, "field 'tvChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description input is bound as a TextView, which an EditText satisfies because it extends
    // TextView.
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", TextView.class);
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
    CashToActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.moneyEdt = null;
    target.allMoney = null;
    target.tvAllMoney = null;
    target.tvChoose = null;
    target.submit = null;
    target.edtDescription = null;

    // Removing the listeners lets the anonymous classes, which capture target, be released.
    allMoneyView.setOnClickListener(null);
    allMoneyView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
