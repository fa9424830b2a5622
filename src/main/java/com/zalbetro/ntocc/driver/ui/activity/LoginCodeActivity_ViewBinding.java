/*
 * Connects a LoginCodeActivity to its layout. It looks up the phone label, the resend link and the
 * six code boxes by id and stores them in the activity's fields. Clicks on the resend link and the
 * back button go, debounced, to onClickMethod. unbind nulls those fields and removes both
 * listeners, and it may run only once.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class LoginCodeActivity_ViewBinding implements Unbinder {
  private LoginCodeActivity target;

  /**
   * Holds the logincode_again_get view so unbind can clear its listener; the next field does the
   * same for btn_back.
   */
  private View view2131297293;

  private View view2131296480;

  @UiThread
  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    // Searches from the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    target.login_code_phone = Utils.findRequiredViewAsType(source, R.id.login_code_phone, "field 'login_code_phone'", TextView.class);
    // Looked up and cast separately so the raw view can be kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.logincode_again_get, "field 'logincode_again_get' and method 'onClickMethod'");
    target.logincode_again_get = Utils.castView(view, R.id.logincode_again_get, "field 'logincode_again_get'", TextView.class);
    view2131297293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    target.code_1 = Utils.findRequiredViewAsType(source, R.id.code_1, "field 'code_1'", TextView.class);
    target.code_2 = Utils.findRequiredViewAsType(source, R.id.code_2, "field 'code_2'", TextView.class);
    target.code_3 = Utils.findRequiredViewAsType(source, R.id.code_3, "field 'code_3'", TextView.class);
    target.code_4 = Utils.findRequiredViewAsType(source, R.id.code_4, "field 'code_4'", TextView.class);
    target.code_5 = Utils.findRequiredViewAsType(source, R.id.code_5, "field 'code_5'", TextView.class);
    target.code_6 = Utils.findRequiredViewAsType(source, R.id.code_6, "field 'code_6'", TextView.class);
    // btn_back is needed only for its click, so no activity field is set, but the lookup still
    // fails if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickMethod'");
    view2131296480 = view;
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
    LoginCodeActivity target = this.target;
    // A second call finds target null and throws before changing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_code_phone = null;
    target.logincode_again_get = null;
    target.code_1 = null;
    target.code_2 = null;
    target.code_3 = null;
    target.code_4 = null;
    target.code_5 = null;
    target.code_6 = null;

    // Listeners are cleared through the stored views, since the activity's fields were just
    // nulled.
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
  }
}
