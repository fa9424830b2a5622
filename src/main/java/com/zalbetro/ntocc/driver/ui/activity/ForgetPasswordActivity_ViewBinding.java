/*
 * Connects ForgetPasswordActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each required view by id, checks its type, stores it in the activity's
 * field, and gives the code, confirm and back views a debouncing click listener that forwards to
 * onViewClicked(View). unbind reverses this: it nulls the activity's fields, removes the three
 * listeners, and can run only once.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.ui.views.ClearWithSpaceEditText;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View codeView;
  private View confirmView;
  private View btnBackView;

  /**
   * With no source view given, it searches the activity's window decor view, which holds the whole
   * inflated layout.
   */
  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.name_image = Utils.findRequiredViewAsType(source, R.id.name_image, "field 'name_image'", ImageView.class);
    target.forgetUsername = Utils.findRequiredViewAsType(source, R.id.forget_username, "field 'forgetUsername'", ClearWithSpaceEditText.class);
    target.forgetCode = Utils.findRequiredViewAsType(source, R.id.forget_code, "field 'forgetCode'", EditText.class);
    // The code view is both a field and a click target, so it is looked up as a plain View, kept
    // in codeView so its listener can be removed in unbind, and then cast to TextView for the
    // field.
    view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onViewClicked'");
    target.code = Utils.castView(view, R.id.code, "field 'code'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetCodeRl = Utils.findRequiredViewAsType(source, R.id.forget_code_rl, "field 'forgetCodeRl'", RelativeLayout.class);
    target.passwordFirst = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordFirst'", EditText.class);
    target.passwordAgain = Utils.findRequiredViewAsType(source, R.id.passwordAgain, "field 'passwordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field in the activity; it is looked up only so its click can be
    // routed to onViewClicked, which calls finish() for this id.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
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
    ForgetPasswordActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_image = null;
    target.forgetUsername = null;
    target.forgetCode = null;
    target.code = null;
    target.forgetCodeRl = null;
    target.passwordFirst = null;
    target.passwordAgain = null;
    target.confirm = null;

    // Removing the listeners stops these views from holding references to the activity after
    // unbind.
    codeView.setOnClickListener(null);
    codeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
