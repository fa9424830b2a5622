/*
 * Connects AddFleetActivity's view fields and back-button click to the inflated layout, and undoes
 * that on unbind. The one-argument constructor looks views up from the window's decor view, while
 * the two-argument one fills each field with a required view of the expected type. It also routes
 * R.id.black clicks through a debouncing listener to onViewClicked. unbind must run only once: a
 * second call throws because target is already null.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class AddFleetActivity_ViewBinding implements Unbinder {
  private AddFleetActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View view7f0900c3;

  @UiThread
  public AddFleetActivity_ViewBinding(AddFleetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFleetActivity_ViewBinding(final AddFleetActivity target, View source) {
    this.target = target;

    View view;
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    target.editImage = Utils.findRequiredViewAsType(source, R.id.editImage, "field 'editImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    view7f0900c3 = view;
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
    AddFleetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
    target.xRecyclerView = null;
    target.mEditText = null;
    target.editImage = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the released activity.
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
  }
}
