/*
 * Binds the complaint fragment's order number, image count, order row, detail input, list, submit
 * button and outer layout to its fields, and sends clicks on the order row and the submit button
 * to the fragment's onViewClicked. The constructor finds each view in the given source view and
 * stops with an exception that names the field when a required view is missing or has the wrong
 * type. The two clickable views are also kept in this object so that unbind can remove their
 * listeners after the fragment's own fields have been cleared.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class ComplainFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; null afterwards, which is how a second unbind is
   * detected.
   */
  private ComplainFragment target;

  /**
   * Keeps the order row view so its listener can still be removed after target.llOrder is set to
   * null.
   */
  private View view7f090378;

  /**
   * Keeps the submit button view for the same reason, since target.submit is cleared before the
   * listeners are.
   */
  private View view7f090609;

  @UiThread
  public ComplainFragment_ViewBinding(final ComplainFragment target, View source) {
    this.target = target;

    View view;
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.imgCount = Utils.findRequiredViewAsType(source, R.id.imgCount, "field 'imgCount'", TextView.class);
    // The description names both the field and the click method, so the error for a missing view
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.llOrder, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    view7f090378 = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same method, so the fragment has to tell them apart by the
        // view it is passed.
        target.onViewClicked(p0);
      }
    });
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view7f090609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainFragment target = this.target;
    // A second unbind fails here with a clear message instead of a null pointer on the stored
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call reaches the check above.
    this.target = null;

    target.orderNo = null;
    target.imgCount = null;
    target.llOrder = null;
    target.detail = null;
    target.recyclerView = null;
    target.submit = null;
    target.ll = null;

    // The stored views are used because the matching fragment fields were nulled just above.
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
    view7f090609.setOnClickListener(null);
    view7f090609 = null;
  }
}
