/*
 * Binds ChooseTopicActivity's views to its fields and routes clicks on both the back image and the
 * search text to onViewClicked(View). The clicked view is passed along so the activity can switch
 * on its id. The constructors find each view by id under the given root, or under the window's
 * decor view by default, and fail with the quoted description if one is missing. unbind nulls the
 * fields and detaches both listeners, and it may run only once.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class ChooseTopicActivity_ViewBinding implements Unbinder {
  private ChooseTopicActivity target;

  private View blackView;
  /**
   * Holds the search view so its listener can be removed in unbind.
   */
  private View searchView;

  @UiThread
  public ChooseTopicActivity_ViewBinding(ChooseTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTopicActivity_ViewBinding(final ChooseTopicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onViewClicked picks its action from
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    target.edtSearchText = Utils.findRequiredViewAsType(source, R.id.edtSearchText, "field 'edtSearchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    searchView = view;
    // This is a separate debouncing listener, so taps on search and on back are filtered
    // independently.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTopicActivity target = this.target;
    // A second unbind throws here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.edtSearchText = null;
    target.tvSearch = null;
    target.xRecyclerView = null;

    blackView.setOnClickListener(null);
    blackView = null;
    // Both listeners must be removed, or each would keep a reference to the activity through its
    // anonymous class.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
