/*
 * Binds ChangePasswordActivity's eight view fields to views found by id under a root view. Clicks
 * on the code, confirm and back views go to the activity's single onViewClicked, which tells them
 * apart by view id. The binding holds those three clickable views so that unbind can remove their
 * listeners and drop its references after clearing every field it assigned. A missing id or a
 * wrong view type makes construction throw, naming the field or method in the message.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.ui.views.ClearWithSpaceEditText;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view2131296615;

  private View view2131296639;

  private View view2131296451;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // This is the activity form, which uses the window's decor view as the lookup root, so it must
    // run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The field types must match the layout: the username view must be a ClearWithSpaceEditText,
    // or the cast throws here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name_image = Utils.findRequiredViewAsType(source, R.id.name_image, "field 'name_image'", ImageView.class);
    target.forgetUsername = Utils.findRequiredViewAsType(source, R.id.forget_username, "field 'forgetUsername'", ClearWithSpaceEditText.class);
    target.forgetCode = Utils.findRequiredViewAsType(source, R.id.forget_code, "field 'forgetCode'", EditText.class);
    // The code and confirm views are both fields and click sources, so each one is found once,
    // then cast for the field and given a listener through the same reference.
    view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onViewClicked'");
    target.code = Utils.castView(view, R.id.code, "field 'code'", TextView.class);
    view2131296615 = view;
    // Debounces repeated taps so that a double tap on the code view does not start two sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordFirst = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordFirst'", EditText.class);
    target.passwordAgain = Utils.findRequiredViewAsType(source, R.id.passwordAgain, "field 'passwordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field, and only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    view2131296451 = view;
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
    ChangePasswordActivity target = this.target;
    // This guard turns a repeated unbind into an IllegalStateException; target is cleared before
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.name_image = null;
    target.forgetUsername = null;
    target.forgetCode = null;
    target.code = null;
    target.passwordFirst = null;
    target.passwordAgain = null;
    target.confirm = null;

    // Detaching the three listeners ends the click routing into the activity once it is unbound.
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
