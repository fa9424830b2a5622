/*
 * Binds NotifyDialog's close and toSetting views into its fields and routes their clicks to
 * onClickMethod through debounced listeners. Unbind clears the fields, then detaches the
 * listeners, and a second unbind throws.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class NotifyDialog_ViewBinding implements Unbinder {
  private NotifyDialog target;

  private View closeView;
  private View toSettingView;

  @UiThread
  public NotifyDialog_ViewBinding(NotifyDialog target) {
    // Searches the activity window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyDialog_ViewBinding(final NotifyDialog target, View source) {
    this.target = target;

    View view;
    // Throws if close is missing from the layout; the view is cast to ImageView for the field and
    // kept in closeView for unbind.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClickMethod'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toSetting, "field 'toSetting' and method 'onClickMethod'");
    target.toSetting = Utils.castView(view, R.id.toSetting, "field 'toSetting'", TextView.class);
    toSettingView = view;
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
    NotifyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind fail at the check above.
    this.target = null;

    target.close = null;
    target.toSetting = null;

    closeView.setOnClickListener(null);
    closeView = null;
    toSettingView.setOnClickListener(null);
    toSettingView = null;
  }
}
