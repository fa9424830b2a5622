/*
 * Binds MyMessageActivity's toolbar views, tab layout and frame container from the given root view
 * into the activity's fields, and sends clicks on the back image to the activity's onViewClicked.
 * The constructor does all lookups, so the fields are usable once it returns. unbind reverses the
 * work once, clearing every bound field and the one click listener it attached.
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

public class MyMessageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it so that a second unbind call can be detected and rejected.
   */
  private MyMessageActivity target;

  /**
   * Kept only so unbind can detach the click listener installed on it.
   */
  private View blackView;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this id; the quoted text names the field and method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rightTitleImg = Utils.findRequiredViewAsType(source, R.id.right_title_img, "field 'rightTitleImg'", ImageView.class);
    target.idToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'idToolbar'", Toolbar.class);
    target.myMessageTabLayout = Utils.findRequiredViewAsType(source, R.id.myMessageTabLayout, "field 'myMessageTabLayout'", CommonTabLayout.class);
    target.myMessageFrameLayout = Utils.findRequiredViewAsType(source, R.id.myMessageFrameLayout, "field 'myMessageFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    // A repeated unbind fails here instead of touching already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.rightTitle = null;
    target.rightTitleImg = null;
    target.idToolbar = null;
    target.myMessageTabLayout = null;
    target.myMessageFrameLayout = null;

    blackView.setOnClickListener(null);
    blackView = null;
  }
}
