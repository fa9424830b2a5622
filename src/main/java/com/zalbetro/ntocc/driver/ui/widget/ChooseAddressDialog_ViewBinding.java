/*
 * Fills ChooseAddressDialog's view fields from its window and sends taps on tvProvince, tvCity,
 * tvArea and dialog_cancel to onClickMethod, which tells them apart by view id. Because the dialog
 * is an activity, the one-argument constructor searches its window's decor view, so setContentView
 * must have run first. A missing or mistyped required view makes its lookup fail with the quoted
 * field name. unbind clears the fields and the four listeners and may be called only once.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.LetterBar;

public class ChooseAddressDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private ChooseAddressDialog target;

  /**
   * This field and the three below each hold one clickable view, so unbind can detach its
   * listener.
   */
  private View view2131297963;

  private View view2131297940;

  private View view2131297930;

  private View view2131296694;

  @UiThread
  public ChooseAddressDialog_ViewBinding(ChooseAddressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressDialog_ViewBinding(final ChooseAddressDialog target, View source) {
    this.target = target;

    View view;
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    // Each header text is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tvProvince, "field 'tvProvince' and method 'onClickMethod'");
    target.tvProvince = Utils.castView(view, R.id.tvProvince, "field 'tvProvince'", TextView.class);
    view2131297963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onClickMethod'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onClickMethod'");
    target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
    view2131297930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    // The recycler and the letter bar are fields only and get no click listener.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
    target.letter_bar = Utils.findRequiredViewAsType(source, R.id.letter_bar, "field 'letter_bar'", LetterBar.class);
    // dialog_cancel is bound only as a click target, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'onClickMethod'");
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvArea = null;
    target.xRecyclerView = null;
    target.letter_bar = null;

    // Removing each listener stops these views from calling back into the activity after unbind.
    view2131297963.setOnClickListener(null);
    view2131297963 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297930.setOnClickListener(null);
    view2131297930 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
  }
}
