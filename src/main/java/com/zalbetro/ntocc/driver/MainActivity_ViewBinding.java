/*
 * Binds the seven view fields of MainActivity to views found by id under a layout root and clears
 * them again on unbind. Either constructor must run on the UI thread before the fields are used,
 * and unbind may be called only once, because a second call throws.
 */
package com.zalbetro.ntocc.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the views are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named class, and the quoted
    // string names the field in that error.
    target.mainFrameLayout = Utils.findRequiredViewAsType(source, R.id.mainFrameLayout, "field 'mainFrameLayout'", FrameLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.circle_guide1 = Utils.findRequiredViewAsType(source, R.id.circle_guide1, "field 'circle_guide1'", LinearLayout.class);
    target.circle_guide2 = Utils.findRequiredViewAsType(source, R.id.circle_guide2, "field 'circle_guide2'", LinearLayout.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.llCustomer, "field 'llCustomer'", LinearLayout.class);
    target.llOpenCustomer = Utils.findRequiredViewAsType(source, R.id.llOpenCustomer, "field 'llOpenCustomer'", LinearLayout.class);
    target.imgCloseCustomer = Utils.findRequiredViewAsType(source, R.id.imgCloseCustomer, "field 'imgCloseCustomer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.mainFrameLayout = null;
    target.mTabLayout = null;
    target.circle_guide1 = null;
    target.circle_guide2 = null;
    target.llCustomer = null;
    target.llOpenCustomer = null;
    target.imgCloseCustomer = null;
  }
}
