/*
 * Connects FlowListActivity's four annotated view fields and its shared click handler to the
 * layout, and clears them on unbind. The back view and the filter view both call the same
 * onViewClicked, passing the clicked view, which switches on its id.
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

public class FlowListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FlowListActivity target;

  /**
   * Held so unbind can remove the listener set on the back view.
   */
  private View backView;

  /**
   * Held so unbind can remove the listener set on the filter view.
   */
  private View screenView;

  @UiThread
  public FlowListActivity_ViewBinding(FlowListActivity target) {
    // With only an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowListActivity_ViewBinding(final FlowListActivity target, View source) {
    this.target = target;

    View view;
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.flowNoOrder = Utils.findRequiredViewAsType(source, R.id.flowNoOrder, "field 'flowNoOrder'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops clicks that come before it re-enables itself on the main
    // thread, so rapid taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell back from screen by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen, "method 'onViewClicked'");
    screenView = view;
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
    FlowListActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.flowNoOrder = null;
    target.title = null;
    target.llTitle = null;

    // Removing both listeners drops the anonymous classes that hold the activity as target.
    backView.setOnClickListener(null);
    backView = null;
    screenView.setOnClickListener(null);
    screenView = null;
  }
}
