/*
 * Fills FleetChooseCarDialog's view fields from the layout and wires the submit, close and toAuth
 * views to its onClickMethod, which tells them apart by view id. The three clickable views are
 * also kept here, so unbind can later clear the target's fields and those listeners. Construction
 * must come after the dialog's content view is set, since every lookup is required.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

/**
 * Binds the car chooser shown when joining a fleet, and routes submit, close and toAuth to
 * onViewClicked.
 */
public class FleetChooseCarDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, and a second unbind then throws.
   */
  private FleetChooseCarDialog target;

  private View submitView;
  private View closeView;
  private View toAuthView;

  @UiThread
  public FleetChooseCarDialog_ViewBinding(FleetChooseCarDialog target) {
    // Searches the whole window decor view, so the ids must be unique within the dialog's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FleetChooseCarDialog_ViewBinding(final FleetChooseCarDialog target, View source) {
    this.target = target;

    View view;
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.haveData = Utils.findRequiredViewAsType(source, R.id.haveData, "field 'haveData'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    // findRequiredView throws IllegalStateException when the id is absent, and castView fails if
    // the view is not a TextView, so layout changes break at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClickMethod'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the previous tap's
    // re-enable post has run, so a quick double tap on submit reaches onClickMethod once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClickMethod'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toAuth, "field 'toAuth' and method 'onClickMethod'");
    target.toAuth = Utils.castView(view, R.id.toAuth, "field 'toAuth'", TextView.class);
    toAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
  }

  /**
   * Undoes the constructor: nulls the seven view fields on the dialog and detaches the three click
   * listeners, so the dialog holds no views and they no longer call back into it.
   */
  @Override
  @CallSuper
  public void unbind() {
    FleetChooseCarDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.haveData = null;
    target.xRecyclerView = null;
    target.submit = null;
    target.close = null;
    target.noData = null;
    target.toAuth = null;

    submitView.setOnClickListener(null);
    submitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    toAuthView.setOnClickListener(null);
    toAuthView = null;
  }
}
