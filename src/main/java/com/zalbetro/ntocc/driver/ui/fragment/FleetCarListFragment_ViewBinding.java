/*
 * Links FleetCarListFragment's three view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind. The constructor looks up each id in source and casts it
 * with Utils.findRequiredViewAsType, which fails when a view is missing or has the wrong type.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class FleetCarListFragment_ViewBinding implements Unbinder {
  private FleetCarListFragment target;

  @UiThread
  public FleetCarListFragment_ViewBinding(FleetCarListFragment target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rlList, "field 'rlList'", RelativeLayout.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FleetCarListFragment target = this.target;
    // target is the bound flag: after the first unbind it is null, so a second call throws instead
    // of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.rlList = null;
    target.no_data = null;
  }
}
