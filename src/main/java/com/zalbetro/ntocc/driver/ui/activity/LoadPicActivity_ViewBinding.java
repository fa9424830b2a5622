/*
 * Connects LoadPicActivity's viewPager, black and title fields to the views found under a root
 * view, and sends clicks on the black view to the activity's onViewClicked(). The required
 * ButterKnife lookups throw if an id is missing or the view has the wrong type. unbind() clears
 * the fields and the listener, and it may run only once.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.ui.views.NoAnimationViewPager;

public class LoadPicActivity_ViewBinding implements Unbinder {
  private LoadPicActivity target;

  /**
   * Holds the black view so that unbind() can remove its click listener after target.black has
   * been set to null.
   */
  private View blackClickView;

  @UiThread
  public LoadPicActivity_ViewBinding(LoadPicActivity target) {
    // The decor view is used as the search root, so the activity's layout must already be set when
    // this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadPicActivity_ViewBinding(final LoadPicActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoAnimationViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    blackClickView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
    // double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadPicActivity target = this.target;
    // A second unbind() call lands here, because this.target is set to null on the line below
    // during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.black = null;
    target.title = null;

    blackClickView.setOnClickListener(null);
    blackClickView = null;
  }
}
