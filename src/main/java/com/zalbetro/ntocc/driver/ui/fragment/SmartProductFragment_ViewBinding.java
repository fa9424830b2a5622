/*
 * Connects SmartProductFragment to its layout. The constructor binds fifteen fragment fields and
 * eight clickable views. Three of the clickable views (addWay, save, llLoadingOrder) are also
 * fields; the other five are kept here only to hold a listener. Every listener calls the one
 * onViewClicked, so that method must branch on the view id. unbind must run at most once after the
 * constructor: it nulls all fifteen fields, then removes the eight listeners in the order they
 * were added.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

/**
 * Binds the route editor, the matched plan list and its empty/no-network views, and routes
 * msg, addWay, the two address rows, myOffer, refresh, save and llLoadingOrder to onViewClicked.
 */
public class SmartProductFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which makes any later unbind throw.
   */
  private SmartProductFragment target;

  /**
   * This private addWayView holds the R.id.addWay click target; it is not the fragment's
   * addWayView field, which is bound from R.id.addWayView further down. Keep the two apart when
   * renaming.
   */
  private View addWayView;
  private View saveView;
  private View llLoadingOrderView;
  private View msgView;
  private View llStartAddrView;
  private View llEndAddrView;
  private View myOfferView;
  private View refreshView;

  @UiThread
  public SmartProductFragment_ViewBinding(final SmartProductFragment target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found once as a plain View, then cast, so
    // the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.addWay, "field 'addWay' and method 'onViewClicked'");
    // castView throws IllegalStateException when the view is not a LinearLayout, so the layout
    // must keep that type for addWay.
    target.addWay = Utils.castView(view, R.id.addWay, "field 'addWay'", LinearLayout.class);
    addWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.startAddr = Utils.findRequiredViewAsType(source, R.id.startAddr, "field 'startAddr'", TextView.class);
    target.startDel = Utils.findRequiredViewAsType(source, R.id.startDel, "field 'startDel'", TextView.class);
    target.endAddr = Utils.findRequiredViewAsType(source, R.id.endAddr, "field 'endAddr'", TextView.class);
    target.endDel = Utils.findRequiredViewAsType(source, R.id.endDel, "field 'endDel'", TextView.class);
    // xRecyclerView is bound only as a RecyclerView, while conduct_bulk_receipt_recyclerView must
    // really be an XRecyclerView; a different class in the layout fails here at binding.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
    target.routeAcount = Utils.findRequiredViewAsType(source, R.id.routeAcount, "field 'routeAcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addWayView = Utils.findRequiredViewAsType(source, R.id.addWayView, "field 'addWayView'", LinearLayout.class);
    // A missing id throws at once in the constructor, so every one of these ids must exist in the
    // inflated layout.
    target.conduct_bulk_receipt_recyclerView = Utils.findRequiredViewAsType(source, R.id.conduct_bulk_receipt_recyclerView, "field 'conduct_bulk_receipt_recyclerView'", XRecyclerView.class);
    target.haveSmartList = Utils.findRequiredViewAsType(source, R.id.haveSmartList, "field 'haveSmartList'", RelativeLayout.class);
    target.noNet = Utils.findRequiredViewAsType(source, R.id.noNet, "field 'noNet'", LinearLayout.class);
    target.noOrderSmart = Utils.findRequiredViewAsType(source, R.id.noOrderSmart, "field 'noOrderSmart'", LinearLayout.class);
    // llLoadingOrder is both a field and a click target, bound the same way as addWay and save.
    view = Utils.findRequiredView(source, R.id.llLoadingOrder, "field 'llLoadingOrder' and method 'onViewClicked'");
    target.llLoadingOrder = Utils.castView(view, R.id.llLoadingOrder, "field 'llLoadingOrder'", LinearLayout.class);
    llLoadingOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click targets only; the fragment gets no field for msg,
    // llStartAddr, llEndAddr, myOffer or refresh.
    view = Utils.findRequiredView(source, R.id.msg, "method 'onViewClicked'");
    msgView = view;
    // Each target gets its own debounced listener, so a double tap on any of them calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStartAddr, "method 'onViewClicked'");
    llStartAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEndAddr, "method 'onViewClicked'");
    llEndAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myOffer, "method 'onViewClicked'");
    myOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    refreshView = view;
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
    SmartProductFragment target = this.target;
    // A second unbind throws here, before touching anything, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views while the fragment object itself lives
    // on.
    target.addWay = null;
    target.title = null;
    target.startAddr = null;
    target.startDel = null;
    target.endAddr = null;
    target.endDel = null;
    target.xRecyclerView = null;
    target.routeAcount = null;
    target.save = null;
    target.addWayView = null;
    target.conduct_bulk_receipt_recyclerView = null;
    target.haveSmartList = null;
    target.noNet = null;
    target.noOrderSmart = null;
    target.llLoadingOrder = null;

    // Each listener captures the fragment, so it is cleared before the view reference is dropped.
    addWayView.setOnClickListener(null);
    addWayView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    llLoadingOrderView.setOnClickListener(null);
    llLoadingOrderView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    llStartAddrView.setOnClickListener(null);
    llStartAddrView = null;
    llEndAddrView.setOnClickListener(null);
    llEndAddrView = null;
    myOfferView.setOnClickListener(null);
    myOfferView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
