/*
 * Wires NewPasswordActivity's two password fields and its confirm button to views found under a
 * source view. Clicks on the confirm and back buttons go to the activity's onClickMethod through
 * debouncing listeners. The constructor fills the fields and listeners that unbind later clears.
 * unbind may run only once, because it nulls target and a second call throws
 * IllegalStateException.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class NewPasswordActivity_ViewBinding implements Unbinder {
  private NewPasswordActivity target;

  /**
   * Held so unbind can detach the confirm button's listener; the field below does the same for the
   * back button.
   */
  private View view7f0800f7;

  private View view7f0800d1;

  @UiThread
  public NewPasswordActivity_ViewBinding(NewPasswordActivity target) {
    // Searches from the window's decor view, so every bound id must be inside the activity's
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPasswordActivity_ViewBinding(final NewPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.newpass_password1 = Utils.findRequiredViewAsType(source, R.id.newpass_password1, "field 'newpass_password1'", EditText.class);
    target.newpass_password2 = Utils.findRequiredViewAsType(source, R.id.newpass_password2, "field 'newpass_password2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.newpass_confirm, "field 'newpass_confirm' and method 'onClickMethod'");
    target.newpass_confirm = Utils.castView(view, R.id.newpass_confirm, "field 'newpass_confirm'", Button.class);
    view7f0800f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    // The back button is not stored on the activity; it is looked up only to receive the shared
    // click handler.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickMethod'");
    view7f0800d1 = view;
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
    NewPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newpass_password1 = null;
    target.newpass_password2 = null;
    target.newpass_confirm = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    view7f0800f7.setOnClickListener(null);
    view7f0800f7 = null;
    view7f0800d1.setOnClickListener(null);
    view7f0800d1 = null;
  }
}
