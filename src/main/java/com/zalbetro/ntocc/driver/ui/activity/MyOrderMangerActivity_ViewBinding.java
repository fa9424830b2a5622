/*
 * Binds MyOrderMangerActivity's tab layout, fragment container, title and title-bar image to its
 * fields, and routes clicks on the image and on R.id.black to onViewClicked. Views are found under
 * the decor view or a given root, and the activity and clicked views are kept so that unbind can
 * null the fields and detach the listeners once.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zalbetro.ntocc.driver.R;

public class MyOrderMangerActivity_ViewBinding implements Unbinder {
  private MyOrderMangerActivity target;

  private View view2131297608;

  private View view2131296451;

  @UiThread
  public MyOrderMangerActivity_ViewBinding(MyOrderMangerActivity target) {
    // Uses the window's decor view as the root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderMangerActivity_ViewBinding(final MyOrderMangerActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // This view is both a field and a click target, so it is looked up once untyped and then
    // checked as an ImageView by castView. The message names both uses.
    view = Utils.findRequiredView(source, R.id.right_title_img, "field 'rightTitleImg' and method 'onViewClicked'");
    target.rightTitleImg = Utils.castView(view, R.id.right_title_img, "field 'rightTitleImg'", ImageView.class);
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // R.id.black is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    view2131296451 = view;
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
    MyOrderMangerActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.frameLayout = null;
    target.title = null;
    target.rightTitleImg = null;

    // Detaching the listeners breaks the link through the captured final target parameter, so
    // clicks after unbind cannot call onViewClicked.
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
