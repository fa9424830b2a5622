/*
 * Connects CircleFansListActivity's annotated view fields and its back-button click to the views
 * of its layout, and undoes all of it in unbind. The one-argument constructor looks the views up
 * in the activity window's decor view. unbind may run only once, and it leaves the activity's view
 * fields null.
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
import com.zhouyou.recyclerview.XRecyclerView;

/**
 * Binds the fans list screen: title, total, the empty view and the list; black goes to
 * onViewClicked.
 */
public class CircleFansListActivity_ViewBinding implements Unbinder {
  private CircleFansListActivity target;

  private View blackView;

  @UiThread
  public CircleFansListActivity_ViewBinding(CircleFansListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleFansListActivity_ViewBinding(final CircleFansListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.noFans = Utils.findRequiredViewAsType(source, R.id.no_fans, "field 'noFans'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackView = view;
    // The debouncing listener drops clicks that follow the first one in quick succession.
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
    CircleFansListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.total = null;
    target.noFans = null;
    target.xRecyclerView = null;

    // Removing the listener drops the reference the view held to this binding and its target.
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
