/*
 * Binds CircleMomentFragment's views. It finds xRecyclerView, noMomentData and addMoment by id in
 * source, stores them in the fragment, and forwards debounced addMoment clicks to onViewClicked.
 * unbind nulls those fields and removes the listener, and throws IllegalStateException if called
 * twice.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class CircleMomentFragment_ViewBinding implements Unbinder {
  private CircleMomentFragment target;

  /**
   * Keeps the addMoment view so unbind can remove its click listener.
   */
  private View view2131296357;

  @UiThread
  public CircleMomentFragment_ViewBinding(final CircleMomentFragment target, View source) {
    this.target = target;

    View view;
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.noMomentData = Utils.findRequiredViewAsType(source, R.id.noMomentData, "field 'noMomentData'", LinearLayout.class);
    // A single lookup serves both the addMoment field and the click source; it throws if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.addMoment, "field 'addMoment' and method 'onViewClicked'");
    target.addMoment = Utils.castView(view, R.id.addMoment, "field 'addMoment'", ImageView.class);
    view2131296357 = view;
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
    CircleMomentFragment target = this.target;
    // target is nulled before the fields, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.noMomentData = null;
    target.addMoment = null;

    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
