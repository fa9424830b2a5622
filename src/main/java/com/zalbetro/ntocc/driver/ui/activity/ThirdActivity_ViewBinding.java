/*
 * Wires ThirdActivity's views: the constructor finds seven views in the source view, assigns them
 * to the activity's fields, and routes clicks on five of them to onViewClicked. unbind reverses
 * this by clearing those fields and listeners, and it may run only once per binding.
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

public class ThirdActivity_ViewBinding implements Unbinder {
  private ThirdActivity target;

  private View blackView;
  private View bindWXView;
  private View bindQQView;
  private View bindALView;
  private View bindDDView;

  @UiThread
  public ThirdActivity_ViewBinding(ThirdActivity target) {
    // Uses the window's decor view as the source, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdActivity_ViewBinding(final ThirdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is missing. The description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    blackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start two logins or two unbind dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // title and phone are only looked up and cast, because they have no click handler.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bindWX, "field 'bindWX' and method 'onViewClicked'");
    target.bindWX = Utils.castView(view, R.id.bindWX, "field 'bindWX'", TextView.class);
    bindWXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindQQ, "field 'bindQQ' and method 'onViewClicked'");
    target.bindQQ = Utils.castView(view, R.id.bindQQ, "field 'bindQQ'", TextView.class);
    bindQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindAL, "field 'bindAL' and method 'onViewClicked'");
    target.bindAL = Utils.castView(view, R.id.bindAL, "field 'bindAL'", TextView.class);
    bindALView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindDD, "field 'bindDD' and method 'onViewClicked'");
    target.bindDD = Utils.castView(view, R.id.bindDD, "field 'bindDD'", TextView.class);
    bindDDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdActivity target = this.target;
    // A second call throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later call fails at the check above even though the views are
    // still being released.
    this.target = null;

    target.black = null;
    target.title = null;
    target.phone = null;
    target.bindWX = null;
    target.bindQQ = null;
    target.bindAL = null;
    target.bindDD = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    blackView.setOnClickListener(null);
    blackView = null;
    bindWXView.setOnClickListener(null);
    bindWXView = null;
    bindQQView.setOnClickListener(null);
    bindQQView = null;
    bindALView.setOnClickListener(null);
    bindALView = null;
    bindDDView.setOnClickListener(null);
    bindDDView = null;
  }
}
