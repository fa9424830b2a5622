/*
 * Binds the credit-center screen's views to the fields of a CreditCenterActivity and sends taps on
 * the black and right_title views to its onViewClicked. The constructor looks up each id under a
 * root view and stores the result on the target. It also keeps the two clickable views itself, so
 * that unbind can detach their listeners after the target's fields are cleared. A binding can be
 * unbound only once.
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
import com.zalbetro.ntocc.driver.ui.views.RingProgressBar;

public class CreditCenterActivity_ViewBinding implements Unbinder {
  private CreditCenterActivity target;

  private View blackView;
  private View rightTitleView;

  @UiThread
  public CreditCenterActivity_ViewBinding(CreditCenterActivity target) {
    // With only the activity given, the window's decor view is the search root, so every id must
    // exist somewhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditCenterActivity_ViewBinding(final CreditCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    blackView = view;
    // Both clickable views route to the same onViewClicked, which receives the tapped view and can
    // tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.creditPoint = Utils.findRequiredViewAsType(source, R.id.creditPoint, "field 'creditPoint'", TextView.class);
    target.creditLevel = Utils.findRequiredViewAsType(source, R.id.creditLevel, "field 'creditLevel'", TextView.class);
    target.myProgress = Utils.findRequiredViewAsType(source, R.id.myProgress, "field 'myProgress'", RingProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCenterActivity target = this.target;
    // A second call throws instead of doing nothing, because this.target is set to null right
    // after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.rightTitle = null;
    target.creditPoint = null;
    target.creditLevel = null;
    target.myProgress = null;

    blackView.setOnClickListener(null);
    blackView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
