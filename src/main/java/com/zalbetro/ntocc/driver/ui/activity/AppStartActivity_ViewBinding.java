/*
 * Binds the splash screen's countdown label and skip button to AppStartActivity, and sends skip
 * clicks to its no-argument onViewClicked. unbind nulls both fields and detaches the listener. A
 * second call throws because target is already cleared.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class AppStartActivity_ViewBinding implements Unbinder {
  private AppStartActivity target;

  private View skipView;

  @UiThread
  public AppStartActivity_ViewBinding(AppStartActivity target) {
    // Uses the decor view as the root, so the layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppStartActivity_ViewBinding(final AppStartActivity target, View source) {
    this.target = target;

    View view;
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onViewClicked'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", LinearLayout.class);
    skipView = view;
    // The click view is dropped before calling onViewClicked(), because that handler takes no
    // arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.skip = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
