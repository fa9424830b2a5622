/*
 * Binds SubmitMomentActivity's fields to its layout and sends taps on six views to the single
 * onViewClicked method. The constructor finds each id under source, casts it where the field has a
 * specific type, and keeps each clickable view in a private field. Five of the clickable views are
 * also assigned to activity fields; black only gets a listener. unbind nulls the fourteen activity
 * fields, detaches the six listeners, and may run only once.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class SubmitMomentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private SubmitMomentActivity target;

  /**
   * The six view fields below keep the clickable views reachable after binding, so unbind can
   * clear their listeners.
   */
  private View view2131297607;

  private View view2131297213;

  private View view2131297258;

  private View view2131297054;

  private View view2131297944;

  private View view2131296451;

  /**
   * Uses the window's decor view as the search root, so the ids are found anywhere in the
   * activity's view tree.
   */
  @UiThread
  public SubmitMomentActivity_ViewBinding(SubmitMomentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitMomentActivity_ViewBinding(final SubmitMomentActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field rightTitle is bound to the id right_title. If the view is missing, the error is
    // reported with this description, which names rightTitle and onViewClicked.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    view2131297607 = view;
    // All six listeners call the same onViewClicked with the tapped view, so that method has to
    // tell the sources apart itself. The debouncing base class drops taps that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field recyclerView is bound to the id recycler as a plain RecyclerView, not an
    // XRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTopic, "field 'llTopic' and method 'onViewClicked'");
    target.llTopic = Utils.castView(view, R.id.llTopic, "field 'llTopic'", LinearLayout.class);
    view2131297213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSaw = Utils.findRequiredViewAsType(source, R.id.tvSaw, "field 'tvSaw'", TextView.class);
    target.imgSaw = Utils.findRequiredViewAsType(source, R.id.imgSaw, "field 'imgSaw'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llsaw, "field 'llsaw' and method 'onViewClicked'");
    target.llsaw = Utils.castView(view, R.id.llsaw, "field 'llsaw'", LinearLayout.class);
    view2131297258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCity, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.llCity, "field 'llCity'", LinearLayout.class);
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvDelTopic is both a bound field and a click source, unlike tvTopic above, which is only
    // bound.
    view = Utils.findRequiredView(source, R.id.tvDelTopic, "field 'tvDelTopic' and method 'onViewClicked'");
    target.tvDelTopic = Utils.castView(view, R.id.tvDelTopic, "field 'tvDelTopic'", TextView.class);
    view2131297944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopicTips = Utils.findRequiredViewAsType(source, R.id.tvTopicTips, "field 'tvTopicTips'", TextView.class);
    target.llTopicText = Utils.findRequiredViewAsType(source, R.id.llTopicText, "field 'llTopicText'", LinearLayout.class);
    // black has no activity field, so only its listener and the local reference kept for unbind
    // exist.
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
    SubmitMomentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rightTitle = null;
    target.recyclerView = null;
    target.edtContent = null;
    target.tvTopic = null;
    target.llTopic = null;
    target.tvSaw = null;
    target.imgSaw = null;
    target.llsaw = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvDelTopic = null;
    target.tvTopicTips = null;
    target.llTopicText = null;

    // Detaching each listener releases the anonymous instances that capture target, so the views
    // no longer reference the activity.
    view2131297607.setOnClickListener(null);
    view2131297607 = null;
    view2131297213.setOnClickListener(null);
    view2131297213 = null;
    view2131297258.setOnClickListener(null);
    view2131297258 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297944.setOnClickListener(null);
    view2131297944 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
