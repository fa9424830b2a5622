/*
 * Fills the view fields of a CancelSubmitDialog from its layout and sends taps on five views to
 * the dialog's onClickMethod. The two-argument constructor does all the lookups, and the
 * one-argument constructor only supplies the window's decor view as the root. A required view that
 * is missing or of the wrong type makes its lookup fail, with the quoted field description in the
 * message. The clickable views are kept in fields so that unbind can detach their listeners;
 * unbind clears everything and may run only once per binding.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class CancelSubmitDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; unbind sets it to null, and a second unbind uses that null to detect
   * the repeat.
   */
  private CancelSubmitDialog target;

  /**
   * This field and the four below each hold one clickable view, so unbind can remove its listener
   * later.
   */
  private View view2131297801;

  private View view2131296515;

  private View view2131296786;

  private View view2131296521;

  private View view2131296694;

  @UiThread
  public CancelSubmitDialog_ViewBinding(CancelSubmitDialog target) {
    // Searches the dialog's whole window, so this must run after the dialog's layout has been set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelSubmitDialog_ViewBinding(final CancelSubmitDialog target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the failure message, which shows which binding broke when
    // an id is absent from the layout.
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", EditText.class);
    // submit is both a field and a click target, so it is found once, cast, kept for unbind, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClickMethod'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131297801 = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap on submit does
    // not run onClickMethod twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets call the same method, and the dialog tells them apart by the view
        // passed in.
        target.onClickMethod(p0);
      }
    });
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'loadView'", LinearLayout.class);
    target.chooseView = Utils.findRequiredViewAsType(source, R.id.chooseView, "field 'chooseView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.camera, "field 'camera' and method 'onClickMethod'");
    target.camera = Utils.castView(view, R.id.camera, "field 'camera'", TextView.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file, "field 'file' and method 'onClickMethod'");
    target.file = Utils.castView(view, R.id.file, "field 'file'", TextView.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelChoose, "field 'cancelChoose' and method 'onClickMethod'");
    target.cancelChoose = Utils.castView(view, R.id.cancelChoose, "field 'cancelChoose'", TextView.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.llTip, "field 'llTip'", LinearLayout.class);
    // dialog_cancel has no field on the dialog; only its listener is bound, so unbind clears the
    // listener but nulls no field for it.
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
    CancelSubmitDialog target = this.target;
    // The binding is single use: after the first unbind, target is null and any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the dialog's references to the views of its layout.
    target.dialog_title = null;
    target.reason = null;
    target.submit = null;
    target.loadView = null;
    target.chooseView = null;
    target.camera = null;
    target.file = null;
    target.cancelChoose = null;
    target.recyclerView = null;
    target.llTip = null;

    // The listener is removed before the field is cleared, because that field is the only
    // reference this class keeps to the view.
    view2131297801.setOnClickListener(null);
    view2131297801 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
  }
}
