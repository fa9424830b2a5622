/*
 * Binds the views of ComplainSuggestHistoryActivity from a root view into its fields; only the
 * back image gets a click listener, which calls onViewClicked. The back image is also kept in
 * view2131296451 so unbind can detach its listener. Calling unbind twice throws, because the first
 * call clears target.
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

public class ComplainSuggestHistoryActivity_ViewBinding implements Unbinder {
  private ComplainSuggestHistoryActivity target;

  private View view2131296451;

  @UiThread
  public ComplainSuggestHistoryActivity_ViewBinding(ComplainSuggestHistoryActivity target) {
    // The decor view of the activity's window serves as the root, so the layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainSuggestHistoryActivity_ViewBinding(final ComplainSuggestHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail with the given description instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The right title, its image and the toolbar are bound as plain fields without handlers.
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rightTitleImg = Utils.findRequiredViewAsType(source, R.id.right_title_img, "field 'rightTitleImg'", ImageView.class);
    target.idToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'idToolbar'", Toolbar.class);
    target.mySuggestHistoryTabLayout = Utils.findRequiredViewAsType(source, R.id.mySuggestHistoryTabLayout, "field 'mySuggestHistoryTabLayout'", CommonTabLayout.class);
    target.mySuggestHistoryFrameLayout = Utils.findRequiredViewAsType(source, R.id.mySuggestHistoryFrameLayout, "field 'mySuggestHistoryFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainSuggestHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity must not use them after
    // unbind.
    target.black = null;
    target.title = null;
    target.rightTitle = null;
    target.rightTitleImg = null;
    target.idToolbar = null;
    target.mySuggestHistoryTabLayout = null;
    target.mySuggestHistoryFrameLayout = null;

    // Detaching the listener drops the anonymous listener that holds the activity.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
