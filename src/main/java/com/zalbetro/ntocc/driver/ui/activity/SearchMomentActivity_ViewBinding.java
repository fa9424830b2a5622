/*
 * Connects SearchMomentActivity's fields to views in its layout and sends taps on four of those
 * views to the activity's onViewClicked. The two-argument constructor finds each required view
 * under source and casts it to the field's type. For clickable views it also keeps the view in a
 * private field, so unbind can later detach its listener. The one-argument form uses the activity
 * window's decor view as the root. unbind may run once; it nulls both the activity's view fields
 * and this object's own references.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class SearchMomentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private SearchMomentActivity target;

  /**
   * Each of these view fields keeps a clickable view reachable after binding, so unbind can remove
   * the listener installed on it.
   */
  private View view2131296415;

  private View view2131297969;

  private View view2131297811;

  private View view2131297814;

  /**
   * Binds against the whole window, so every id must exist somewhere under the decor view; a
   * lookup that finds nothing throws.
   */
  @UiThread
  public SearchMomentActivity_ViewBinding(SearchMomentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMomentActivity_ViewBinding(final SearchMomentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout without back
    // fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296415 = view;
    // The debouncing listener drops taps that arrive in quick succession. All four clickable views
    // feed the same handler, with p0 being the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSearchText = Utils.findRequiredViewAsType(source, R.id.edtSearchText, "field 'edtSearchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131297969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab1Text = Utils.findRequiredViewAsType(source, R.id.tab1Text, "field 'tab1Text'", TextView.class);
    // tab1Line and tab2Line are bound as plain View, so no cast is applied to them.
    target.tab1Line = Utils.findRequiredView(source, R.id.tab1Line, "field 'tab1Line'");
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onViewClicked'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", LinearLayout.class);
    view2131297811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab2Text = Utils.findRequiredViewAsType(source, R.id.tab2Text, "field 'tab2Text'", TextView.class);
    target.tab2Line = Utils.findRequiredView(source, R.id.tab2Line, "field 'tab2Line'");
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onViewClicked'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", LinearLayout.class);
    view2131297814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.noMomentData = Utils.findRequiredViewAsType(source, R.id.noMomentData, "field 'noMomentData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMomentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail fast at the check above.
    this.target = null;

    target.back = null;
    target.edtSearchText = null;
    target.tvSearch = null;
    target.tab1Text = null;
    target.tab1Line = null;
    target.tab1 = null;
    target.tab2Text = null;
    target.tab2Line = null;
    target.tab2 = null;
    target.xRecyclerView = null;
    target.noMomentData = null;

    // Removing the listeners drops the anonymous instances that capture target, so the bound views
    // stop referencing the activity.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131297969.setOnClickListener(null);
    view2131297969 = null;
    view2131297811.setOnClickListener(null);
    view2131297811 = null;
    view2131297814.setOnClickListener(null);
    view2131297814 = null;
  }
}
