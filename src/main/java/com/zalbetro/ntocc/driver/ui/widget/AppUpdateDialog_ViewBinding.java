/*
 * Connects the app_update and app_cancel views of an AppUpdateDialog to its onClickMethod, and
 * undoes that in unbind. Each listener is a DebouncingOnClickListener, which drops rapid repeat
 * clicks. findRequiredView throws if either view is missing from the layout.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class AppUpdateDialog_ViewBinding implements Unbinder {
  private AppUpdateDialog target;

  private View appUpdateView;
  private View appCancelView;

  @UiThread
  public AppUpdateDialog_ViewBinding(AppUpdateDialog dialog) {
    // Uses the activity window's decor view as the root to search for both views.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public AppUpdateDialog_ViewBinding(final AppUpdateDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.app_update, "method 'onClickMethod'");
    appUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMethod(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_cancel, "method 'onClickMethod'");
    appCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMethod(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws. The first call clears both listeners and drops every reference
    // so nothing keeps the activity reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    appUpdateView.setOnClickListener(null);
    appUpdateView = null;
    appCancelView.setOnClickListener(null);
    appCancelView = null;
  }
}
