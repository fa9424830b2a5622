/*
 * Binds SelectVehicleLoadTypeActivity's recycler, search box and title fields, and sends taps on
 * the black view to OnClickMethod. The black view is not stored on the activity, only in
 * view2131296451, so unbind can detach its listener. unbind nulls the three fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class SelectVehicleLoadTypeActivity_ViewBinding implements Unbinder {
  private SelectVehicleLoadTypeActivity target;

  private View view2131296451;

  @UiThread
  public SelectVehicleLoadTypeActivity_ViewBinding(SelectVehicleLoadTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectVehicleLoadTypeActivity_ViewBinding(final SelectVehicleLoadTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.vehicle_recyclerView = Utils.findRequiredViewAsType(source, R.id.vehicle_recyclerView, "field 'vehicle_recyclerView'", XRecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description names only the method, because no activity field is bound to black.
    view = Utils.findRequiredView(source, R.id.black, "method 'OnClickMethod'");
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickMethod(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVehicleLoadTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reading and clearing target up front makes a repeated unbind throw instead of touching the
    // views twice.
    this.target = null;

    target.vehicle_recyclerView = null;
    target.mEditText = null;
    target.title = null;

    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
