/*
 * Connects MyOfferActivity's toolbar views, tab layout and fragment container to the activity's
 * fields, and makes the back image call the activity's onViewClicked. All lookups happen in the
 * constructor, which throws if any id is absent from the source view. unbind then drops every
 * field and the single stored listener, and refuses a repeat call.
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

public class MyOfferActivity_ViewBinding implements Unbinder {
  private MyOfferActivity target;

  /**
   * Stored only for unbind, which removes the listener set on it.
   */
  private View blackView;

  @UiThread
  public MyOfferActivity_ViewBinding(MyOfferActivity target) {
    // Searches from the decor view, covering the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOfferActivity_ViewBinding(final MyOfferActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, so the activity is not told which view was tapped.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rightTitleImg = Utils.findRequiredViewAsType(source, R.id.right_title_img, "field 'rightTitleImg'", ImageView.class);
    target.idToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'idToolbar'", Toolbar.class);
    target.myOfferTabLayout = Utils.findRequiredViewAsType(source, R.id.myOfferTabLayout, "field 'myOfferTabLayout'", CommonTabLayout.class);
    target.myOfferFrameLayout = Utils.findRequiredViewAsType(source, R.id.myOfferFrameLayout, "field 'myOfferFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOfferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as used up for the check above.
    this.target = null;

    target.black = null;
    target.title = null;
    target.rightTitle = null;
    target.rightTitleImg = null;
    target.idToolbar = null;
    target.myOfferTabLayout = null;
    target.myOfferFrameLayout = null;

    blackView.setOnClickListener(null);
    blackView = null;
  }
}
