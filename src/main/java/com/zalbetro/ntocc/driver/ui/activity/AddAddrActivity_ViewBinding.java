/*
 * Binds AddAddrActivity's view fields to their layout views by id and sends clicks on the back
 * image, the region label and the submit button to onViewClicked. The one-argument constructor
 * searches the activity window's decor view. unbind reverses the binding by clearing the fields
 * and removing the three click listeners.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class AddAddrActivity_ViewBinding implements Unbinder {
  private AddAddrActivity target;

  /**
   * The three clickable views are kept in these fields so unbind can remove their listeners later.
   */
  private View view2131296363;

  private View view2131296832;

  private View view2131296451;

  @UiThread
  public AddAddrActivity_ViewBinding(AddAddrActivity target) {
    // Uses the window's whole view tree as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddrActivity_ViewBinding(final AddAddrActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method in the error raised when the layout has no view
    // with this id.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view2131296451 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap on submit does
    // not send the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rightTitleImg = Utils.findRequiredViewAsType(source, R.id.right_title_img, "field 'rightTitleImg'", ImageView.class);
    target.idToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'idToolbar'", Toolbar.class);
    target.addrName = Utils.findRequiredViewAsType(source, R.id.addr_name, "field 'addrName'", EditText.class);
    target.addrPhone = Utils.findRequiredViewAsType(source, R.id.addr_phone, "field 'addrPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addr_addr, "field 'addrAddr' and method 'onViewClicked'");
    target.addrAddr = Utils.castView(view, R.id.addr_addr, "field 'addrAddr'", TextView.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addrDetailed = Utils.findRequiredViewAsType(source, R.id.addr_detailed, "field 'addrDetailed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.go_addr, "field 'goAddr' and method 'onViewClicked'");
    target.goAddr = Utils.castView(view, R.id.go_addr, "field 'goAddr'", Button.class);
    view2131296832 = view;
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
    AddAddrActivity target = this.target;
    // A cleared target marks the binding as already undone, so a second unbind throws instead of
    // failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.rightTitle = null;
    target.rightTitleImg = null;
    target.idToolbar = null;
    target.addrName = null;
    target.addrPhone = null;
    target.addrAddr = null;
    target.addrDetailed = null;
    target.goAddr = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
  }
}
