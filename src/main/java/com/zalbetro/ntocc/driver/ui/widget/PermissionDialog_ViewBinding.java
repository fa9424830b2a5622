/*
 * Connects PermissionDialog's annotated fields and click handler to the views in its layout. The
 * constructor looks up each view by id, fails on a missing or mistyped view, and routes close and
 * toSetting clicks through DebouncingOnClickListener to onClickMethod. unbind clears all fields
 * and both listeners, and it throws if called twice.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class PermissionDialog_ViewBinding implements Unbinder {
  private PermissionDialog target;

  /**
   * Holds the close view so unbind can remove its click listener.
   */
  private View view2131296612;

  /**
   * Holds the toSetting view so unbind can remove its click listener.
   */
  private View view2131297885;

  @UiThread
  public PermissionDialog_ViewBinding(PermissionDialog target) {
    // Looks up the ids inside the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionDialog_ViewBinding(final PermissionDialog target, View source) {
    this.target = target;

    View view;
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    // close and toSetting are found untyped first, then cast, because each also gets a click
    // listener that calls onClickMethod.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClickMethod'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toSetting, "field 'toSetting' and method 'onClickMethod'");
    target.toSetting = Utils.castView(view, R.id.toSetting, "field 'toSetting'", TextView.class);
    view2131297885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionDialog target = this.target;
    // Guards against a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.close = null;
    target.toSetting = null;
    target.title = null;
    target.content = null;

    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131297885.setOnClickListener(null);
    view2131297885 = null;
  }
}
