/*
 * Binds SystemSettingsSafeActivity's title and phone TextViews, then its five clickable rows. Each
 * row gets a DebouncingOnClickListener that forwards the click to onClickMethod. The rows are
 * stored in fields so that unbind, which may be called only once, can remove their listeners and
 * clear the activity's view fields.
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

public class SystemSettingsSafeActivity_ViewBinding implements Unbinder {
  private SystemSettingsSafeActivity target;

  private View blackView;
  private View setChangePhoneView;
  private View setChangePasswordView;
  private View setLogOffView;
  private View setThirdView;

  @UiThread
  public SystemSettingsSafeActivity_ViewBinding(SystemSettingsSafeActivity target) {
    // Searches the window's decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingsSafeActivity_ViewBinding(final SystemSettingsSafeActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming the field if the id is missing or the view is not a
    // TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onClickMethod'");
    blackView = view;
    // Repeated clicks in quick succession are suppressed, so onClickMethod runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_change_phone, "method 'onClickMethod'");
    setChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_changePassword, "method 'onClickMethod'");
    setChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_log_off, "method 'onClickMethod'");
    setLogOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_third, "method 'onClickMethod'");
    setThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSettingsSafeActivity target = this.target;
    // target becomes null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer reference the layout.
    target.title = null;
    target.phone = null;

    // Each listener captures target, so it is removed before the view reference is dropped;
    // afterwards the views no longer lead back to the activity.
    blackView.setOnClickListener(null);
    blackView = null;
    setChangePhoneView.setOnClickListener(null);
    setChangePhoneView = null;
    setChangePasswordView.setOnClickListener(null);
    setChangePasswordView = null;
    setLogOffView.setOnClickListener(null);
    setLogOffView = null;
    setThirdView.setOnClickListener(null);
    setThirdView = null;
  }
}
