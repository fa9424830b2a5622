/*
 * Connects MyWayActivity's layout views to its fields and sends clicks on three views to its
 * single onViewClicked handler. The two-argument constructor does the lookups under a given root.
 * The one-argument constructor uses the activity window's decor view as that root. Each click view
 * is kept in a field so that unbind can detach its listener. unbind may run only once, because a
 * second call throws.
 */
package com.zalbetro.ntocc.driver.ui.activity;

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

public class MyWayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here marks the bindings as already released.
   */
  private MyWayActivity target;

  private View addClick;
  private View blackClick;
  private View add1Click;

  @UiThread
  public MyWayActivity_ViewBinding(MyWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWayActivity_ViewBinding(final MyWayActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // add is both a field and a click source, so it is looked up once and then cast to Button.
    // black and add1 are only looked up for their listeners.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", Button.class);
    addClick = view;
    // DebouncingOnClickListener passes only the first of rapid repeated clicks on to doClick, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.noWayData = Utils.findRequiredViewAsType(source, R.id.noWayData, "field 'noWayData'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rlList, "field 'rlList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add1, "method 'onViewClicked'");
    add1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWayActivity target = this.target;
    // target doubles as the bound flag. It is cleared before anything else, so a second unbind
    // throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.add = null;
    target.noWayData = null;
    target.xRecyclerView = null;
    target.rlList = null;

    // Listeners are removed from the views kept here rather than from the activity's fields, since
    // black and add1 have no field on the activity.
    addClick.setOnClickListener(null);
    addClick = null;
    blackClick.setOnClickListener(null);
    blackClick = null;
    add1Click.setOnClickListener(null);
    add1Click = null;
  }
}
