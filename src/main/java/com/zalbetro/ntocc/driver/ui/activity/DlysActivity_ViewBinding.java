/*
 * Binds the title field of DlysActivity and wires the black view to its no-argument onViewClicked.
 * The black view is not stored on the activity; it is held only here, so that unbind can remove
 * its listener.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class DlysActivity_ViewBinding implements Unbinder {
  private DlysActivity target;

  private View blackView;

  @UiThread
  public DlysActivity_ViewBinding(DlysActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DlysActivity_ViewBinding(final DlysActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // This view is looked up only for its click, but findRequiredView still throws if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DlysActivity target = this.target;
    // Each binding is single-use, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    blackView.setOnClickListener(null);
    blackView = null;
  }
}
