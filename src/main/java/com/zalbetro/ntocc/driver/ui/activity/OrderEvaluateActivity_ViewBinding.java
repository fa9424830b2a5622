/*
 * Looks up the activity's views from a root view and stores them in the target activity's fields,
 * and routes clicks on the black and btnEvaluate views to target.onViewClicked. Both click
 * handlers use ButterKnife's DebouncingOnClickListener, so a burst of rapid taps triggers only one
 * callback. The one-argument constructor uses the window's decor view as the root, so it only
 * finds views once the activity's content view is set. unbind reverses every assignment and may
 * run only once.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.R;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private OrderEvaluateActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View blackView;
  private View btnEvaluateView;

  @UiThread
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", GlideImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.appraise = Utils.findRequiredViewAsType(source, R.id.appraise, "field 'appraise'", TextView.class);
    target.ratingbarText = Utils.findRequiredViewAsType(source, R.id.ratingbar_text, "field 'ratingbarText'", RatingBar.class);
    target.starText = Utils.findRequiredViewAsType(source, R.id.starText, "field 'starText'", TextView.class);
    target.edtEvaluateText = Utils.findRequiredViewAsType(source, R.id.edtEvaluateText, "field 'edtEvaluateText'", EditText.class);
    // Both clickable views share one handler, which tells them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEvaluate, "method 'onViewClicked'");
    btnEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    // A second call throws instead of failing on the null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icon = null;
    target.phone = null;
    target.orderNum = null;
    target.appraise = null;
    target.ratingbarText = null;
    target.starText = null;
    target.edtEvaluateText = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    blackView.setOnClickListener(null);
    blackView = null;
    btnEvaluateView.setOnClickListener(null);
    btnEvaluateView = null;
  }
}
