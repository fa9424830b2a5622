/*
 * Binds the views of ComplainSuggestDetailActivity from a root view into its fields and sends
 * clicks on the orderNo text and the back image to its onViewClicked. The two clickable views are
 * kept in view2131297479 and view2131296451 so unbind can clear their listeners. unbind works once
 * and nulls every bound field.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class ComplainSuggestDetailActivity_ViewBinding implements Unbinder {
  private ComplainSuggestDetailActivity target;

  private View view2131297479;

  private View view2131296451;

  @UiThread
  public ComplainSuggestDetailActivity_ViewBinding(ComplainSuggestDetailActivity target) {
    // With only the activity given, its window decor view is the root, so the content layout must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainSuggestDetailActivity_ViewBinding(final ComplainSuggestDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // orderNo is both a field and a click source, so it is looked up once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.orderNo, "field 'orderNo' and method 'onViewClicked'");
    target.orderNo = Utils.castView(view, R.id.orderNo, "field 'orderNo'", TextView.class);
    view2131297479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", XRecyclerView.class);
    target.rvReply = Utils.findRequiredViewAsType(source, R.id.rvReply, "field 'rvReply'", XRecyclerView.class);
    target.replyStatus = Utils.findRequiredViewAsType(source, R.id.replyStatus, "field 'replyStatus'", TextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.orderTitle, "field 'orderTitle'", TextView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.llPic, "field 'llPic'", LinearLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.llReply, "field 'llReply'", LinearLayout.class);
    target.llRvReply = Utils.findRequiredViewAsType(source, R.id.llRvReply, "field 'llRvReply'", LinearLayout.class);
    // The back image only carries a click handler here; the activity has no field for it, so
    // nothing is assigned.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    view2131296451 = view;
    // The debouncing listener drops repeat taps that come before the previous one is handled.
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
    ComplainSuggestDetailActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.orderNo = null;
    target.content = null;
    target.rvImage = null;
    target.rvReply = null;
    target.replyStatus = null;
    target.llOrder = null;
    target.orderTitle = null;
    target.llPic = null;
    target.text = null;
    target.llReply = null;
    target.llRvReply = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view2131297479.setOnClickListener(null);
    view2131297479 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
