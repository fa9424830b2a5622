/*
 * Binds CircleMangerFragment's views and clicks. The constructor looks up each required view in
 * source by id, casts it, and stores it in the fragment's field. It also attaches listeners to
 * tab1, tab2 and search that forward to onViewClicked, and keeps those three views in its own
 * fields so unbind can detach them. unbind nulls every bound field and removes the listeners; a
 * second call throws IllegalStateException.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zalbetro.ntocc.driver.R;

public class CircleMangerFragment_ViewBinding implements Unbinder {
  private CircleMangerFragment target;

  /**
   * Holds the tab1 view so unbind can remove its click listener; the next two fields do the same
   * for tab2 and search.
   */
  private View view2131297811;

  private View view2131297814;

  private View view2131297679;

  @UiThread
  public CircleMangerFragment_ViewBinding(final CircleMangerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type;
    // the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tab1Text = Utils.findRequiredViewAsType(source, R.id.tab1Text, "field 'tab1Text'", TextView.class);
    target.tab1Line = Utils.findRequiredView(source, R.id.tab1Line, "field 'tab1Line'");
    // The same view serves as the tab1 field and as the click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onViewClicked'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", LinearLayout.class);
    view2131297811 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked with the
    // clicked view, whose id selects the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab2Text = Utils.findRequiredViewAsType(source, R.id.tab2Text, "field 'tab2Text'", TextView.class);
    target.tab2Line = Utils.findRequiredView(source, R.id.tab2Line, "field 'tab2Line'");
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onViewClicked'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", LinearLayout.class);
    view2131297814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    view2131297679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMangerFragment target = this.target;
    // Reading and nulling target first makes a repeated unbind fail fast instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tab1Text = null;
    target.tab1Line = null;
    target.tab1 = null;
    target.tab2Text = null;
    target.tab2Line = null;
    target.tab2 = null;
    target.search = null;
    target.frameLayout = null;
    target.mTabLayout = null;

    // Listeners are removed so the views stop calling into the fragment once it is unbound.
    view2131297811.setOnClickListener(null);
    view2131297811 = null;
    view2131297814.setOnClickListener(null);
    view2131297814 = null;
    view2131297679.setOnClickListener(null);
    view2131297679 = null;
  }
}
