/*
 * Connects HaihuaListActivity's annotated fields to its layout views and routes clicks on the
 * black view to onViewClicked(). Each field is looked up by id with a type check and stored on the
 * activity. The click view is kept in blackView so unbind can remove its listener. unbind nulls
 * the fields and clears the listener, and works only once.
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

public class HaihuaListActivity_ViewBinding implements Unbinder {
  private HaihuaListActivity target;

  private View blackView;

  /**
   * The activity's window decor view is used as the search root, so all layout views can be found
   * from it.
   */
  @UiThread
  public HaihuaListActivity_ViewBinding(HaihuaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaihuaListActivity_ViewBinding(final HaihuaListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rlList, "field 'rlList'", RelativeLayout.class);
    // The back view has no field; it is looked up only to attach the debouncing listener, which
    // calls the no-argument onViewClicked.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HaihuaListActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.noData = null;
    target.xRecyclerView = null;
    target.rlList = null;

    blackView.setOnClickListener(null);
    blackView = null;
  }
}
