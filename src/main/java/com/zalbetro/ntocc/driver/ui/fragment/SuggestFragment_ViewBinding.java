/*
 * Connects SuggestFragment to its layout. The constructor binds the radio group, the text field
 * and the submit button, and gives submit a debounced listener that calls onViewClicked. unbind,
 * allowed once, nulls the three fields and removes that listener.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

/**
 * Binds the suggestion form: the problem type choice, the text and submit, which goes to
 * onViewClicked.
 */
public class SuggestFragment_ViewBinding implements Unbinder {
  private SuggestFragment target;

  /**
   * Kept so that unbind can remove the listener, which captures the fragment.
   */
  private View submitView;

  @UiThread
  public SuggestFragment_ViewBinding(final SuggestFragment target, View source) {
    this.target = target;

    View view;
    target.problemType = Utils.findRequiredViewAsType(source, R.id.problemType, "field 'problemType'", RadioGroup.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", EditText.class);
    // submit is found once and then cast, so the field and the click target are the same view.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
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
    SuggestFragment target = this.target;
    // A second call throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.problemType = null;
    target.detail = null;
    target.submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
