/*
 * Binds the activity's root frame layout and progress bar from a view hierarchy into its fields,
 * then nulls them on unbind. Binding happens in the constructor, and unbind works once per binding
 * object.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.zalbetro.ntocc.driver.R;

public class TbsReaderActivity_ViewBinding implements Unbinder {
  private TbsReaderActivity target;

  @UiThread
  public TbsReaderActivity_ViewBinding(TbsReaderActivity target) {
    // With no view given, lookups start at the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TbsReaderActivity_ViewBinding(TbsReaderActivity target, View source) {
    this.target = target;

    // Each required lookup fails when the id is absent or the view has another type.
    target.li_root = Utils.findRequiredViewAsType(source, R.id.li_root, "field 'li_root'", FrameLayout.class);
    target.pb_app_update = Utils.findRequiredViewAsType(source, R.id.pb_app_update, "field 'pb_app_update'", BGAProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TbsReaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw instead of clearing twice.
    this.target = null;

    target.li_root = null;
    target.pb_app_update = null;
  }
}
