/*
 * Connects CashActivity's layout to its fields and click handler. The constructor looks up each
 * view by id under the given root and assigns the annotated fields. It also registers a debouncing
 * listener on the four clickable views, and each listener forwards to onViewClicked. The clickable
 * views are kept so unbind can remove those listeners and clear the fields, which it allows only
 * once.
 */
package com.zalbetro.ntocc.driver.ui.activity;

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

public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  /**
   * Held only so unbind can detach listeners. The back view (black) has no activity field, so
   * blackView is its only reference.
   */
  private View llChooseBankView;
  private View allMoneyView;
  private View submitView;
  private View blackView;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    // The decor view is the window's root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvChooseBank = Utils.findRequiredViewAsType(source, R.id.tvChooseBank, "field 'tvChooseBank'", TextView.class);
    // If the id is missing from the layout, Utils raises an error naming this field and method, so
    // binding fails at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.llChooseBank, "field 'llChooseBank' and method 'onViewClicked'");
    target.llChooseBank = Utils.castView(view, R.id.llChooseBank, "field 'llChooseBank'", LinearLayout.class);
    llChooseBankView = view;
    // DebouncingOnClickListener ignores a click arriving right after another, so a quick double
    // tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyEdt = Utils.findRequiredViewAsType(source, R.id.moneyEdt, "field 'moneyEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.allMoney, "field 'allMoney' and method 'onViewClicked'");
    target.allMoney = Utils.castView(view, R.id.allMoney, "field 'allMoney'", TextView.class);
    allMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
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
    CashActivity target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvChooseBank = null;
    target.llChooseBank = null;
    target.moneyEdt = null;
    target.allMoney = null;
    target.submit = null;
    target.tvAllMoney = null;

    // Removing the listeners releases the anonymous classes, which capture target.
    llChooseBankView.setOnClickListener(null);
    llChooseBankView = null;
    allMoneyView.setOnClickListener(null);
    allMoneyView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
