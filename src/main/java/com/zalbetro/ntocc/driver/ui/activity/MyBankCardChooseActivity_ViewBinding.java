/*
 * Connects MyBankCardChooseActivity's annotated fields and onViewClicked to its layout's views.
 * The constructor finds the title, empty view, list container and recycler view by id and writes
 * them into the activity. It then attaches debouncing click listeners to the back button and both
 * add buttons, each forwarding to onViewClicked. The button references are kept so unbind can
 * detach their listeners, and unbind may be called only once.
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

public class MyBankCardChooseActivity_ViewBinding implements Unbinder {
  private MyBankCardChooseActivity target;

  /**
   * Kept only so unbind can later remove the listener attached to this button.
   */
  private View view2131296355;

  private View view2131296356;

  private View view2131296451;

  @UiThread
  public MyBankCardChooseActivity_ViewBinding(MyBankCardChooseActivity target) {
    // This form binds against the window's decor view, which works only after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardChooseActivity_ViewBinding(final MyBankCardChooseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent from the source view or has another type,
    // naming the field in the error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rlList, "field 'rlList'", RelativeLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    view2131296451 = view;
    // Debouncing drops a repeat tap that comes right after the first, so one press of back or add
    // gives one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add1, "method 'onViewClicked'");
    view2131296356 = view;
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
    MyBankCardChooseActivity target = this.target;
    // target is cleared on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so code using them must not run after this
    // point.
    target.title = null;
    target.noData = null;
    target.rlList = null;
    target.xRecyclerView = null;

    // Listeners are removed first, then the stored button references are released.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
