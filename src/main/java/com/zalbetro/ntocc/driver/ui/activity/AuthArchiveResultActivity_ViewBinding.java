/*
 * Binds AuthArchiveResultActivity's annotated fields to views found under a root view and wires
 * four of them to onViewClicked. The constructor looks up every view by id, casts it to the
 * field's type, and keeps the four clickable views in its own fields. unbind later uses those
 * fields to detach the listeners and also nulls every activity field. The object is meant to be
 * built once and unbound at most once.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class AuthArchiveResultActivity_ViewBinding implements Unbinder {
  private AuthArchiveResultActivity target;

  /**
   * These four fields hold the clickable views (black, driverDetail, carDetail, serviceDetail, in
   * that order) so unbind can still reach them after the activity's fields are cleared.
   */
  private View view7f0900c3;

  private View view7f0901d5;

  private View view7f090124;

  private View view7f0905ab;

  @UiThread
  public AuthArchiveResultActivity_ViewBinding(AuthArchiveResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthArchiveResultActivity_ViewBinding(final AuthArchiveResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent under source, so a
    // layout missing any of these views fails here rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view7f0900c3 = view;
    // DebouncingOnClickListener ignores further taps until its reset, posted after a handled tap,
    // has run, which stops one double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in a single call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.driverStatus = Utils.findRequiredViewAsType(source, R.id.driverStatus, "field 'driverStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.driverDetail, "field 'driverDetail' and method 'onViewClicked'");
    target.driverDetail = Utils.castView(view, R.id.driverDetail, "field 'driverDetail'", TextView.class);
    view7f0901d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.driverSubmitTime = Utils.findRequiredViewAsType(source, R.id.driverSubmitTime, "field 'driverSubmitTime'", TextView.class);
    target.driverCheckTime = Utils.findRequiredViewAsType(source, R.id.driverCheckTime, "field 'driverCheckTime'", TextView.class);
    target.driverFailReason = Utils.findRequiredViewAsType(source, R.id.driverFailReason, "field 'driverFailReason'", TextView.class);
    target.carStatus = Utils.findRequiredViewAsType(source, R.id.carStatus, "field 'carStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.carDetail, "field 'carDetail' and method 'onViewClicked'");
    target.carDetail = Utils.castView(view, R.id.carDetail, "field 'carDetail'", TextView.class);
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carSubmitTime = Utils.findRequiredViewAsType(source, R.id.carSubmitTime, "field 'carSubmitTime'", TextView.class);
    target.carCheckTime = Utils.findRequiredViewAsType(source, R.id.carCheckTime, "field 'carCheckTime'", TextView.class);
    target.carFailReason = Utils.findRequiredViewAsType(source, R.id.carFailReason, "field 'carFailReason'", TextView.class);
    target.serviceStatus = Utils.findRequiredViewAsType(source, R.id.serviceStatus, "field 'serviceStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.serviceDetail, "field 'serviceDetail' and method 'onViewClicked'");
    target.serviceDetail = Utils.castView(view, R.id.serviceDetail, "field 'serviceDetail'", TextView.class);
    view7f0905ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serviceSubmitTime = Utils.findRequiredViewAsType(source, R.id.serviceSubmitTime, "field 'serviceSubmitTime'", TextView.class);
    target.serviceCheckTime = Utils.findRequiredViewAsType(source, R.id.serviceCheckTime, "field 'serviceCheckTime'", TextView.class);
    target.serviceFailReason = Utils.findRequiredViewAsType(source, R.id.serviceFailReason, "field 'serviceFailReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthArchiveResultActivity target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the cleanup, so any later call hits the check above.
    this.target = null;

    target.title = null;
    target.black = null;
    target.driverStatus = null;
    target.driverDetail = null;
    target.driverSubmitTime = null;
    target.driverCheckTime = null;
    target.driverFailReason = null;
    target.carStatus = null;
    target.carDetail = null;
    target.carSubmitTime = null;
    target.carCheckTime = null;
    target.carFailReason = null;
    target.serviceStatus = null;
    target.serviceDetail = null;
    target.serviceSubmitTime = null;
    target.serviceCheckTime = null;
    target.serviceFailReason = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which point
    // back to the activity.
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f0905ab.setOnClickListener(null);
    view7f0905ab = null;
  }
}
