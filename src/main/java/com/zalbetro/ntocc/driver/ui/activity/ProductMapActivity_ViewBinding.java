/*
 * Binds ProductMapActivity's map, pager and customer-panel views from its layout and routes taps
 * on the black view to onViewClicked(). Each required id is looked up under the root view and cast
 * to the field's type; the one-argument constructor uses the window's decor view as that root.
 * unbind clears the fields and removes the click listener, and it may run only once.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.zalbetro.ntocc.driver.R;

public class ProductMapActivity_ViewBinding implements Unbinder {
  private ProductMapActivity target;

  private View blackView;

  @UiThread
  public ProductMapActivity_ViewBinding(ProductMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductMapActivity_ViewBinding(final ProductMapActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.llCustomer, "field 'llCustomer'", LinearLayout.class);
    target.llOpenCustomer = Utils.findRequiredViewAsType(source, R.id.llOpenCustomer, "field 'llOpenCustomer'", LinearLayout.class);
    target.imgCloseCustomer = Utils.findRequiredViewAsType(source, R.id.imgCloseCustomer, "field 'imgCloseCustomer'", ImageView.class);
    // The black view is not stored on the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductMapActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.viewPager = null;
    target.llCustomer = null;
    target.llOpenCustomer = null;
    target.imgCloseCustomer = null;

    blackView.setOnClickListener(null);
    blackView = null;
  }
}
