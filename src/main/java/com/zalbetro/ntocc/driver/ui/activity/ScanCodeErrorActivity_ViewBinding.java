/*
 * Binds ScanCodeErrorActivity's black, title and content views and routes clicks on black to its
 * onViewClicked(). That handler takes no arguments, so the tapped view is not passed on. unbind()
 * clears those fields and the stored click view, and throws if called again.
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

public class ScanCodeErrorActivity_ViewBinding implements Unbinder {
  private ScanCodeErrorActivity target;

  private View view2131296451;

  @UiThread
  public ScanCodeErrorActivity_ViewBinding(ScanCodeErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeErrorActivity_ViewBinding(final ScanCodeErrorActivity target, View source) {
    this.target = target;

    View view;
    // black is fetched once as a plain View and cast for the field, so the same instance carries
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeErrorActivity target = this.target;
    // A null target means unbind() already ran; failing here keeps a second call from touching the
    // already-cleared click view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.content = null;

    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
