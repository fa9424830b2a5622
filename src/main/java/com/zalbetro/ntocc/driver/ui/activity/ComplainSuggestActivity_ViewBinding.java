/*
 * Looks up the views of ComplainSuggestActivity under a root view, stores them in the activity's
 * fields and routes clicks on the back image and the right title to its onViewClicked. The two
 * clickable views are also kept in view2131296451 and view2131297607 so that unbind can detach
 * their listeners. unbind works only once, and afterwards the activity's view fields are null.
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

public class ComplainSuggestActivity_ViewBinding implements Unbinder {
  private ComplainSuggestActivity target;

  private View view2131296451;

  private View view2131297607;

  @UiThread
  public ComplainSuggestActivity_ViewBinding(ComplainSuggestActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout, and the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainSuggestActivity_ViewBinding(final ComplainSuggestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these ids stops binding at that point.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view2131296451 = view;
    // Clicks pass through DebouncingOnClickListener, which drops repeat taps that arrive before
    // the previous one is handled, and then reach onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    view2131297607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTitleImg = Utils.findRequiredViewAsType(source, R.id.right_title_img, "field 'rightTitleImg'", ImageView.class);
    target.idToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'idToolbar'", Toolbar.class);
    target.mySuggestTabLayout = Utils.findRequiredViewAsType(source, R.id.mySuggestTabLayout, "field 'mySuggestTabLayout'", CommonTabLayout.class);
    target.mySuggestFrameLayout = Utils.findRequiredViewAsType(source, R.id.mySuggestFrameLayout, "field 'mySuggestFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainSuggestActivity target = this.target;
    // Reading target first and clearing it before anything else makes a second call throw instead
    // of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.rightTitle = null;
    target.rightTitleImg = null;
    target.idToolbar = null;
    target.mySuggestTabLayout = null;
    target.mySuggestFrameLayout = null;

    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131297607.setOnClickListener(null);
    view2131297607 = null;
  }
}
