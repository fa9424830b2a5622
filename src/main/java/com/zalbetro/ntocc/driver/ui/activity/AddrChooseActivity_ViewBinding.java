/*
 * Binds AddrChooseActivity's six view fields to the layout and wires its three click targets,
 * back, add and add1, to onViewClicked through debouncing listeners. For add and add1, one
 * looked-up view serves as both the typed field and the click source, so castView checks its type
 * after findRequiredView. Each clickable view is kept in its own field so unbind can remove its
 * listener. unbind clears the activity's fields and drops the listeners, and it throws if called a
 * second time.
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

public class AddrChooseActivity_ViewBinding implements Unbinder {
  private AddrChooseActivity target;

  private View view7f0900c3;

  private View view7f090063;

  private View view7f090064;

  @UiThread
  public AddrChooseActivity_ViewBinding(AddrChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddrChooseActivity_ViewBinding(final AddrChooseActivity target, View source) {
    this.target = target;

    View view;
    target.noAddrData = Utils.findRequiredViewAsType(source, R.id.noAddrData, "field 'noAddrData'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description names both the field and the method, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add1, "field 'add1' and method 'onViewClicked'");
    target.add1 = Utils.castView(view, R.id.add1, "field 'add1'", TextView.class);
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rlList, "field 'rlList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    view7f0900c3 = view;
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
    AddrChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noAddrData = null;
    target.xRecyclerView = null;
    target.title = null;
    target.add = null;
    target.add1 = null;
    target.rlList = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
  }
}
