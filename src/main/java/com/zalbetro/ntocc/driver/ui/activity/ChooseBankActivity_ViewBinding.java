/*
 * Binds a ChooseBankActivity's views to its fields and sends clicks on the back image to its
 * no-argument onViewClicked; unbind reverses all of this. The one-argument constructor searches
 * the activity's decor view, and the two-argument one finds each view by id. Butterknife's Utils
 * fail with the quoted field description when a required view is missing or has the wrong type.
 * unbind may run only once, because it clears target and a second call throws.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class ChooseBankActivity_ViewBinding implements Unbinder {
  private ChooseBankActivity target;

  /**
   * Kept apart from target.black so unbind can still reach the view and remove its listener after
   * the activity's fields are nulled.
   */
  private View blackView;

  @UiThread
  public ChooseBankActivity_ViewBinding(ChooseBankActivity target) {
    // The decor view spans the whole window, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBankActivity_ViewBinding(final ChooseBankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    blackView = view;
    // A debouncing listener drops repeat taps that arrive before the first one is handled, so
    // onViewClicked, which takes no view, runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rightTitleImg = Utils.findRequiredViewAsType(source, R.id.right_title_img, "field 'rightTitleImg'", ImageView.class);
    target.idToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'idToolbar'", Toolbar.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", EditText.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBankActivity target = this.target;
    // This guard makes a second unbind fail at once instead of nulling fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.rightTitle = null;
    target.rightTitleImg = null;
    target.idToolbar = null;
    target.searchText = null;
    target.xRecyclerView = null;

    // Removing the listener drops the anonymous class's hold on the activity along with the view
    // reference.
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
