/*
 * Binds SubmitMomentSuccessActivity's black, title, backMain and checkMoment fields, and sends
 * taps on black, backMain and checkMoment to onViewClicked. Each clickable view is also kept in a
 * private field so unbind can remove its listener. unbind clears the four activity fields,
 * detaches the three listeners, and throws IllegalStateException if it is called again.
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

public class SubmitMomentSuccessActivity_ViewBinding implements Unbinder {
  private SubmitMomentSuccessActivity target;

  /**
   * These three view fields mirror the clickable activity fields, so the listeners can still be
   * removed after the activity fields are nulled.
   */
  private View view2131296451;

  private View view2131296416;

  private View view2131296597;

  @UiThread
  public SubmitMomentSuccessActivity_ViewBinding(SubmitMomentSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitMomentSuccessActivity_ViewBinding(final SubmitMomentSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time with this description, before any click handler is
    // installed.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view2131296451 = view;
    // The debouncing listener drops further taps until the main thread re-enables it, which cuts
    // down on repeated finish or navigation calls from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backMain, "field 'backMain' and method 'onViewClicked'");
    target.backMain = Utils.castView(view, R.id.backMain, "field 'backMain'", TextView.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkMoment, "field 'checkMoment' and method 'onViewClicked'");
    target.checkMoment = Utils.castView(view, R.id.checkMoment, "field 'checkMoment'", TextView.class);
    view2131296597 = view;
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
    SubmitMomentSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.backMain = null;
    target.checkMoment = null;

    // The listeners are detached after the activity fields are nulled, using this object's own
    // references, which are still set at this point.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
