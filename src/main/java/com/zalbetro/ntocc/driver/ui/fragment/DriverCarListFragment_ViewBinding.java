/*
 * Binds the vehicle list fragment's XRecyclerView, the two add-vehicle views, the list container,
 * the empty placeholder and the add bar to its fields. Clicks on the AddCar button and the add
 * text are sent to the fragment's onViewClicked, which starts vehicle registration for either one.
 * A view that is missing or has the wrong type stops the constructor with an exception naming the
 * field. unbind clears the fields, then removes both click listeners through views kept in this
 * object, and throws if it is called a second time.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class DriverCarListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind detects this and throws.
   */
  private DriverCarListFragment target;

  /**
   * Keeps the AddCar button so its listener can be removed after target.AddCar is cleared.
   */
  private View view7f090001;

  /**
   * Keeps the add text view for the same reason.
   */
  private View view7f090063;

  @UiThread
  public DriverCarListFragment_ViewBinding(final DriverCarListFragment target, View source) {
    this.target = target;

    View view;
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.AddCar, "field 'AddCar' and method 'onViewClicked'");
    target.AddCar = Utils.castView(view, R.id.AddCar, "field 'AddCar'", Button.class);
    view7f090001 = view;
    // The debouncing listener drops rapid repeated taps, so one burst of taps opens
    // AuthCarActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rlList, "field 'rlList'", RelativeLayout.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
    target.llAddCar = Utils.findRequiredViewAsType(source, R.id.llAddCar, "field 'llAddCar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverCarListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call reaches the check above.
    this.target = null;

    target.xRecyclerView = null;
    target.AddCar = null;
    target.add = null;
    target.rlList = null;
    target.no_data = null;
    target.llAddCar = null;

    // The stored views are used because the fragment's AddCar and add fields were nulled just
    // above.
    view7f090001.setOnClickListener(null);
    view7f090001 = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
  }
}
