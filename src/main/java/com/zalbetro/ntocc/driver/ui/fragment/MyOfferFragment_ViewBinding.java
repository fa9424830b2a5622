/*
 * Looks up the fragment's placeholder layout and recycler view in the inflated layout and assigns
 * them to its fields, then clears them on unbind. Each lookup fails if the id is missing or has
 * the wrong type.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class MyOfferFragment_ViewBinding implements Unbinder {
  private MyOfferFragment target;

  @UiThread
  public MyOfferFragment_ViewBinding(MyOfferFragment target, View source) {
    this.target = target;

    target.noDataOffer = Utils.findRequiredViewAsType(source, R.id.noDataOffer, "field 'noDataOffer'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOfferFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's delayed refresh callbacks see that the views are
    // gone.
    target.noDataOffer = null;
    target.xRecyclerView = null;
  }
}
