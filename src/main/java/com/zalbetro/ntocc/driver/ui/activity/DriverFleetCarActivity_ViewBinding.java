/*
 * Connects DriverFleetCarActivity's title-bar fields, its tab layout and the frame beneath it to
 * the views of its layout, and wires the back button to onViewClicked. unbind reverses all of it.
 * The one-argument constructor searches the activity window's decor view. unbind may run only once
 * and leaves every bound field null, so the activity must not touch these fields after it.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zalbetro.ntocc.driver.R;

/**
 * Binds the title bar and the tab host of the my-cars / fleet-cars screen; black goes to
 * onViewClicked.
 */
public class DriverFleetCarActivity_ViewBinding implements Unbinder {
  private DriverFleetCarActivity target;

  private View blackView;

  @UiThread
  public DriverFleetCarActivity_ViewBinding(DriverFleetCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverFleetCarActivity_ViewBinding(final DriverFleetCarActivity target, View source) {
    this.target = target;

    View view;
    // black is both a field and a click target. The view is found once and then cast, and the
    // quoted text covers both uses in any failure message.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    // castView throws if the view with this id is not an ImageView.
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    blackView = view;
    // Debounced, so taps on back in quick succession are dropped after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws with a message naming the field if its id is absent from the layout or
    // its view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rightTitleImg = Utils.findRequiredViewAsType(source, R.id.right_title_img, "field 'rightTitleImg'", ImageView.class);
    target.idToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'idToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverFleetCarActivity target = this.target;
    // A second call throws, which exposes a double unbind at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.rightTitle = null;
    target.rightTitleImg = null;
    target.idToolbar = null;
    target.mTabLayout = null;
    target.mFrameLayout = null;

    // Removing the listener drops the reference the view held to this binding and its target.
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
