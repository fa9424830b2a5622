/*
 * Links AuthCarListChooseActivity's black, title and xRecyclerView fields to views in a given
 * tree, and sends black's clicks to onViewClicked. unbind clears those fields and removes the
 * listener, and it may run only once.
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
import com.zhouyou.recyclerview.XRecyclerView;

public class AuthCarListChooseActivity_ViewBinding implements Unbinder {
  private AuthCarListChooseActivity target;

  /**
   * Kept only so unbind can detach black's click listener.
   */
  private View view2131296451;

  @UiThread
  public AuthCarListChooseActivity_ViewBinding(AuthCarListChooseActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthCarListChooseActivity_ViewBinding(final AuthCarListChooseActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view2131296451 = view;
    // The debouncing listener keeps rapid repeat taps from calling finish more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthCarListChooseActivity target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.xRecyclerView = null;

    // Removing the listener drops the view's reference to the activity.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
