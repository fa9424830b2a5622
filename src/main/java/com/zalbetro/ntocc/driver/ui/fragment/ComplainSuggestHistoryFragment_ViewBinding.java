/*
 * Binds the empty placeholder, the XRecyclerView and the empty-text view to the
 * complaint/suggestion history fragment's fields, and clears them again in unbind. No click
 * listeners are set here, so unbind only nulls the three fields. After that, the fragment's
 * delayed refresh and load-more callbacks find noText null and return early.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class ComplainSuggestHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a second unbind throws the IllegalStateException below.
   */
  private ComplainSuggestHistoryFragment target;

  @UiThread
  public ComplainSuggestHistoryFragment_ViewBinding(ComplainSuggestHistoryFragment target,
      View source) {
    this.target = target;

    target.noDataComplainSuggest = Utils.findRequiredViewAsType(source, R.id.noDataComplainSuggest, "field 'noDataComplainSuggest'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.noText = Utils.findRequiredViewAsType(source, R.id.noText, "field 'noText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainSuggestHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataComplainSuggest = null;
    target.xRecyclerView = null;
    target.noText = null;
  }
}
