/*
 * Binds MyFleetCheckActivity's title, empty view, list and list container by resource id. It
 * forwards back-button clicks to onViewClicked through a debouncing listener. unbind clears those
 * fields and the listener, and it throws if called a second time.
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

public class MyFleetCheckActivity_ViewBinding implements Unbinder {
  private MyFleetCheckActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View view2131296451;

  @UiThread
  public MyFleetCheckActivity_ViewBinding(MyFleetCheckActivity target) {
    // Searches the activity window's decor view for every required id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFleetCheckActivity_ViewBinding(final MyFleetCheckActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rlList, "field 'rlList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    view2131296451 = view;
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
    MyFleetCheckActivity target = this.target;
    // target becomes null after the first unbind, so a repeat call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.noData = null;
    target.xRecyclerView = null;
    target.rlList = null;

    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
