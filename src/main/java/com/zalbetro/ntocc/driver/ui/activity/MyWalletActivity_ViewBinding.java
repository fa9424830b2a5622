/*
 * Connects MyWalletActivity's annotated view fields to views in its layout and sends clicks on six
 * of them to onViewClicked. The constructor looks up each view by id, casts it to the field's type
 * and stores it on the target. For each clickable view it also keeps its own reference and
 * attaches a DebouncingOnClickListener. unbind reverses all of this: it clears the target's fields
 * and detaches the listeners, and it throws if called a second time.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * These six fields hold the clickable views so that unbind can still remove their listeners
   * after the target's fields are nulled.
   */
  private View view2131296451;

  private View view2131296783;

  private View view2131296590;

  private View view2131296591;

  private View view2131297607;

  private View view2131297066;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws IllegalStateException, naming the field, if the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view2131296451 = view;
    // The debouncing listener drops clicks that come in too quickly after one another before
    // forwarding them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eyes, "field 'eyes' and method 'onViewClicked'");
    target.eyes = Utils.castView(view, R.id.eyes, "field 'eyes'", ImageView.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title, Money and myMoneyHide are only bound and get no click listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.Money = Utils.findRequiredViewAsType(source, R.id.Money, "field 'Money'", TextView.class);
    target.myMoneyHide = Utils.findRequiredViewAsType(source, R.id.myMoneyHide, "field 'myMoneyHide'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chargeIn, "field 'chargeIn' and method 'onViewClicked'");
    target.chargeIn = Utils.castView(view, R.id.chargeIn, "field 'chargeIn'", TextView.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chargeOut, "field 'chargeOut' and method 'onViewClicked'");
    target.chargeOut = Utils.castView(view, R.id.chargeOut, "field 'chargeOut'", TextView.class);
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_title, "field 'right_title' and method 'onViewClicked'");
    target.right_title = Utils.castView(view, R.id.right_title, "field 'right_title'", TextView.class);
    view2131297607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDetail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = Utils.castView(view, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.flowNoOrder = Utils.findRequiredViewAsType(source, R.id.flowNoOrder, "field 'flowNoOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call reaches the guard above.
    this.target = null;

    target.black = null;
    target.eyes = null;
    target.title = null;
    target.Money = null;
    target.myMoneyHide = null;
    target.chargeIn = null;
    target.chargeOut = null;
    target.right_title = null;
    target.llDetail = null;
    target.xRecyclerView = null;
    target.flowNoOrder = null;

    // Detaching the listeners stops the views from holding a reference that leads back to the
    // activity.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131297607.setOnClickListener(null);
    view2131297607 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
  }
}
