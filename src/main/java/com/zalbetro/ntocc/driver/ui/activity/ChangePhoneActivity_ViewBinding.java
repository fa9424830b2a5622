/*
 * Binds ChangePhoneActivity's eight view fields to views located by id under a root view. The
 * getCode, submit and back views each get a listener that forwards to the activity's
 * onViewClicked. The binding keeps those three views so that unbind can remove the listeners.
 * unbind nulls each bound field on the activity and throws if it has already been called.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View view2131296826;

  private View view2131297801;

  private View view2131296451;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Resolves views from the activity window's decor view, so it requires the layout to be
    // inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // phoneCode is bound as a TextView, so the layout may use an EditText subclass there and the
    // cast still succeeds.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.now_phone = Utils.findRequiredViewAsType(source, R.id.now_phone, "field 'now_phone'", EditText.class);
    target.new_phone = Utils.findRequiredViewAsType(source, R.id.new_phone, "field 'new_phone'", EditText.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phoneCode, "field 'phoneCode'", TextView.class);
    // The single description names both the field and the method, so a failed lookup reports every
    // binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131297801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.now_phone_image = Utils.findRequiredViewAsType(source, R.id.now_phone_image, "field 'now_phone_image'", ImageView.class);
    target.new_phone_image = Utils.findRequiredViewAsType(source, R.id.new_phone_image, "field 'new_phone_image'", ImageView.class);
    // The back id is bound only for clicks; no activity field receives it.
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
    ChangePhoneActivity target = this.target;
    // Throws on a second unbind, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.now_phone = null;
    target.new_phone = null;
    target.phoneCode = null;
    target.getCode = null;
    target.submit = null;
    target.now_phone_image = null;
    target.new_phone_image = null;

    // The listeners are removed before each held view reference is released, so the views stop
    // forwarding clicks to the activity.
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131297801.setOnClickListener(null);
    view2131297801 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
