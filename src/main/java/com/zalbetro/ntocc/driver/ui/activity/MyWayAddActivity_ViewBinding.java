/*
 * Binds MyWayAddActivity's six layout fields and sends clicks on five views to its onViewClicked
 * method, then releases them in unbind. The one-argument constructor looks views up under the
 * activity window's decor view. The two-argument constructor takes any root view. Each click view
 * is held in its own field, so unbind can detach its listener even when the activity has no field
 * for that view. unbind clears target first and throws on a second call.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class MyWayAddActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. It also serves as the already-unbound flag.
   */
  private MyWayAddActivity target;

  private View saveClick;
  private View blackClick;
  private View llStartClick;
  private View llEndClick;
  private View rightTitleClick;

  @UiThread
  public MyWayAddActivity_ViewBinding(MyWayAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWayAddActivity_ViewBinding(final MyWayAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain every id listed here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.startAddr = Utils.findRequiredViewAsType(source, R.id.startAddr, "field 'startAddr'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
    target.endAddr = Utils.findRequiredViewAsType(source, R.id.endAddr, "field 'endAddr'", TextView.class);
    target.routeAcount = Utils.findRequiredViewAsType(source, R.id.routeAcount, "field 'routeAcount'", TextView.class);
    // save is both a field and a click source, so it is found once and then cast. The other click
    // views are looked up without a cast.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    saveClick = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id. The
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStart, "method 'onViewClicked'");
    llStartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEnd, "method 'onViewClicked'");
    llEndClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_title, "method 'onViewClicked'");
    rightTitleClick = view;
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
    MyWayAddActivity target = this.target;
    // Checking target first makes a repeated unbind fail before any view reference is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.startAddr = null;
    target.xRecyclerView = null;
    target.endAddr = null;
    target.routeAcount = null;
    target.save = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // back into the released activity.
    saveClick.setOnClickListener(null);
    saveClick = null;
    blackClick.setOnClickListener(null);
    blackClick = null;
    llStartClick.setOnClickListener(null);
    llStartClick = null;
    llEndClick.setOnClickListener(null);
    llEndClick = null;
    rightTitleClick.setOnClickListener(null);
    rightTitleClick = null;
  }
}
