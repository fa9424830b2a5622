/*
 * Links AuthCarListActivity's annotated fields to views found in a given view tree, and sends
 * clicks on black, AddCar and add to onViewClicked. Each clickable view is also kept in its own
 * field so that unbind can remove its listener. unbind then clears every bound field and may run
 * only once. ButterKnife's Utils lookups throw if a required id is absent or has the wrong type.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class AuthCarListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which makes a second unbind detectable.
   */
  private AuthCarListActivity target;

  /**
   * Kept only so unbind can remove this view's click listener, and likewise for the next two
   * fields.
   */
  private View view2131296451;

  private View view2131296257;

  private View view2131296355;

  @UiThread
  public AuthCarListActivity_ViewBinding(AuthCarListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthCarListActivity_ViewBinding(final AuthCarListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view2131296451 = view;
    // The debouncing listener drops rapid repeat taps, so one tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title, xRecyclerView, rlList and no_data take no clicks, so only their fields are set.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.AddCar, "field 'AddCar' and method 'onViewClicked'");
    target.AddCar = Utils.castView(view, R.id.AddCar, "field 'AddCar'", Button.class);
    view2131296257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rlList, "field 'rlList'", RelativeLayout.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthCarListActivity target = this.target;
    // A second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null. The refresh callback's null check on
    // xRecyclerView relies on that.
    target.black = null;
    target.title = null;
    target.xRecyclerView = null;
    target.AddCar = null;
    target.add = null;
    target.rlList = null;
    target.no_data = null;

    // Removes the listeners, which hold target, so the views no longer reach the activity.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296257.setOnClickListener(null);
    view2131296257 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
