/*
 * Connects PayCodeDialog's annotated fields and click handler to the views in its layout. The
 * constructor looks up each view by id, fails if any is missing or of the wrong type, and routes
 * submit and close clicks through DebouncingOnClickListener to onViewClicked. unbind clears the
 * fields and detaches both listeners, and it may be called only once per binding.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.R;

public class PayCodeDialog_ViewBinding implements Unbinder {
  private PayCodeDialog target;

  /**
   * Holds the submit view so unbind can remove its click listener.
   */
  private View view2131297801;

  /**
   * Holds the close view so unbind can remove its click listener.
   */
  private View view2131296612;

  @UiThread
  public PayCodeDialog_ViewBinding(PayCodeDialog target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCodeDialog_ViewBinding(final PayCodeDialog target, View source) {
    this.target = target;

    View view;
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogTitleS = Utils.findRequiredViewAsType(source, R.id.dialog_title_s, "field 'dialogTitleS'", TextView.class);
    target.code_1 = Utils.findRequiredViewAsType(source, R.id.code_1, "field 'code_1'", TextView.class);
    target.code_2 = Utils.findRequiredViewAsType(source, R.id.code_2, "field 'code_2'", TextView.class);
    target.code_3 = Utils.findRequiredViewAsType(source, R.id.code_3, "field 'code_3'", TextView.class);
    target.code_4 = Utils.findRequiredViewAsType(source, R.id.code_4, "field 'code_4'", TextView.class);
    target.code_5 = Utils.findRequiredViewAsType(source, R.id.code_5, "field 'code_5'", TextView.class);
    target.code_6 = Utils.findRequiredViewAsType(source, R.id.code_6, "field 'code_6'", TextView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // findRequiredView is used here rather than the typed lookup, because the same view also needs
    // a click listener before it is cast for the field.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131297801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", GlideImageView.class);
    view2131296612 = view;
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
    PayCodeDialog target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.dialogTitleS = null;
    target.code_1 = null;
    target.code_2 = null;
    target.code_3 = null;
    target.code_4 = null;
    target.code_5 = null;
    target.code_6 = null;
    target.llCode = null;
    target.etCode = null;
    target.submit = null;
    target.close = null;

    // Removing the listeners drops their references to the target held through the anonymous
    // classes.
    view2131297801.setOnClickListener(null);
    view2131297801 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
