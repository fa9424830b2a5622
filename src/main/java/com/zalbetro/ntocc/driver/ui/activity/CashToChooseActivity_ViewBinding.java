/*
 * Connects a CashToChooseActivity's view fields and click handlers to views found under a root
 * view, and later undoes that connection. The constructor looks up each required view by id and
 * casts it into the matching activity field. For the submit and back ids it also installs a
 * listener that forwards to the activity's onViewClicked. Those two views are kept in fields so
 * that unbind can detach their listeners. unbind may run only once, and it clears every field the
 * constructor set.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class CashToChooseActivity_ViewBinding implements Unbinder {
  private CashToChooseActivity target;

  private View view2131297801;

  private View view2131296451;

  @UiThread
  public CashToChooseActivity_ViewBinding(CashToChooseActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashToChooseActivity_ViewBinding(final CashToChooseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // appears in the message, so a layout change fails here rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edtAgentCode = Utils.findRequiredViewAsType(source, R.id.edtAgentCode, "field 'edtAgentCode'", EditText.class);
    target.edtAgentName = Utils.findRequiredViewAsType(source, R.id.edtAgentName, "field 'edtAgentName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131297801 = view;
    // The debouncing listener drops a rapid second tap instead of forwarding both taps to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQuickCash = Utils.findRequiredViewAsType(source, R.id.llQuickCash, "field 'llQuickCash'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    // This id gets a click handler but no field, so the view is kept only so that unbind can
    // remove its listener.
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
    CashToChooseActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.edtAgentCode = null;
    target.edtAgentName = null;
    target.submit = null;
    target.llQuickCash = null;
    target.xRecyclerView = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that reference
    // the activity.
    view2131297801.setOnClickListener(null);
    view2131297801 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
