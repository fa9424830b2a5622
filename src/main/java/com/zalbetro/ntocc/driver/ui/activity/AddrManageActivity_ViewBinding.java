/*
 * Binds the address-management screen's views to fields of AddrManageActivity and sends clicks on
 * add, add1 and black to its onViewClicked(View). unbind later undoes all of it. The constructor
 * looks up each view by id under a root view and fails with the quoted description if a required
 * view is missing. The three clickable views are also kept in this class's own fields so that
 * unbind can detach their listeners. unbind may run only once, because it nulls target first.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class AddrManageActivity_ViewBinding implements Unbinder {
  private AddrManageActivity target;

  private View addView;

  private View add1View;

  private View blackView;

  @UiThread
  public AddrManageActivity_ViewBinding(AddrManageActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddrManageActivity_ViewBinding(final AddrManageActivity target, View source) {
    this.target = target;

    View view;
    target.noAddrData = Utils.findRequiredViewAsType(source, R.id.noAddrData, "field 'noAddrData'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    addView = view;
    // All three listeners pass the clicked view to the same onViewClicked, which has to tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add1, "field 'add1' and method 'onViewClicked'");
    target.add1 = Utils.castView(view, R.id.add1, "field 'add1'", TextView.class);
    add1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rlList, "field 'rlList'", RelativeLayout.class);
    // black is looked up only to attach its click listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackView = view;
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
    AddrManageActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noAddrData = null;
    target.xRecyclerView = null;
    target.title = null;
    target.add = null;
    target.add1 = null;
    target.rlList = null;

    // Detaching the listeners stops the views from holding the anonymous classes that reference
    // the activity.
    addView.setOnClickListener(null);
    addView = null;
    add1View.setOnClickListener(null);
    add1View = null;
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
