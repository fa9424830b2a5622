/*
 * Connects the views of an OrderMapActivity layout to that activity's fields and sends clicks on
 * eight views to its single onViewClicked method. The constructor looks up each view by id under a
 * source view, stores it on the target, and attaches a listener where a click is wanted. For each
 * clicked view it also keeps its own reference so unbind can detach the listener later. unbind
 * clears all of this and may run only once.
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

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.zalbetro.ntocc.driver.R;

public class OrderMapActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. Null means the bindings have already been
   * released.
   */
  private OrderMapActivity target;

  /**
   * This and the seven fields below hold the views that received click listeners. detail, arrive
   * and black have no field on the target, so these fields are the only handles unbind has to
   * them.
   */
  private View view2131297228;

  private View view2131297189;

  private View view2131297190;

  private View view2131297092;

  private View view2131297093;

  private View view2131296687;

  private View view2131296390;

  private View view2131296451;

  @UiThread
  public OrderMapActivity_ViewBinding(OrderMapActivity target) {
    // Searches the whole window through its decor view. The layout must already be set, because a
    // required view that cannot be found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMapActivity_ViewBinding(final OrderMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text only describes the field in that error message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.upDown = Utils.findRequiredViewAsType(source, R.id.upDown, "field 'upDown'", ImageView.class);
    target.upDownText = Utils.findRequiredViewAsType(source, R.id.upDownText, "field 'upDownText'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast. The same instance is therefore stored on the target, kept here and given the listener.
    view = Utils.findRequiredView(source, R.id.llUpDown, "field 'llUpDown' and method 'onViewClicked'");
    target.llUpDown = Utils.castView(view, R.id.llUpDown, "field 'llUpDown'", LinearLayout.class);
    view2131297228 = view;
    // Every listener forwards to the same onViewClicked, so the activity must tell sources apart
    // by view id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startAddrImage = Utils.findRequiredViewAsType(source, R.id.startAddrImage, "field 'startAddrImage'", ImageView.class);
    target.bulkStartLand = Utils.findRequiredViewAsType(source, R.id.bulk_start_land, "field 'bulkStartLand'", TextView.class);
    target.bulkStartContact = Utils.findRequiredViewAsType(source, R.id.bulk_startContact, "field 'bulkStartContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llStartMap, "field 'llStartMap' and method 'onViewClicked'");
    target.llStartMap = Utils.castView(view, R.id.llStartMap, "field 'llStartMap'", LinearLayout.class);
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStartPhone, "field 'llStartPhone' and method 'onViewClicked'");
    target.llStartPhone = Utils.castView(view, R.id.llStartPhone, "field 'llStartPhone'", LinearLayout.class);
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStartAddr = Utils.findRequiredViewAsType(source, R.id.llStartAddr, "field 'llStartAddr'", LinearLayout.class);
    target.endAddrImage = Utils.findRequiredViewAsType(source, R.id.endAddrImage, "field 'endAddrImage'", ImageView.class);
    target.bulkEndLand = Utils.findRequiredViewAsType(source, R.id.bulk_end_land, "field 'bulkEndLand'", TextView.class);
    target.bulkEndContact = Utils.findRequiredViewAsType(source, R.id.bulk_endContact, "field 'bulkEndContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llEndMap, "field 'llEndMap' and method 'onViewClicked'");
    target.llEndMap = Utils.castView(view, R.id.llEndMap, "field 'llEndMap'", LinearLayout.class);
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEndPhone, "field 'llEndPhone' and method 'onViewClicked'");
    target.llEndPhone = Utils.castView(view, R.id.llEndPhone, "field 'llEndPhone'", LinearLayout.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEndAddr = Utils.findRequiredViewAsType(source, R.id.llEndAddr, "field 'llEndAddr'", LinearLayout.class);
    target.llHide = Utils.findRequiredViewAsType(source, R.id.llHide, "field 'llHide'", LinearLayout.class);
    target.startAddr = Utils.findRequiredViewAsType(source, R.id.startAddr, "field 'startAddr'", TextView.class);
    target.endAddr = Utils.findRequiredViewAsType(source, R.id.endAddr, "field 'endAddr'", TextView.class);
    // detail, arrive and black are click targets only; no target field is assigned for them.
    view = Utils.findRequiredView(source, R.id.detail, "method 'onViewClicked'");
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrive, "method 'onViewClicked'");
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    OrderMapActivity target = this.target;
    // A second call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the layout's views.
    target.mMapView = null;
    target.upDown = null;
    target.upDownText = null;
    target.llUpDown = null;
    target.startAddrImage = null;
    target.bulkStartLand = null;
    target.bulkStartContact = null;
    target.llStartMap = null;
    target.llStartPhone = null;
    target.llStartAddr = null;
    target.endAddrImage = null;
    target.bulkEndLand = null;
    target.bulkEndContact = null;
    target.llEndMap = null;
    target.llEndPhone = null;
    target.llEndAddr = null;
    target.llHide = null;
    target.startAddr = null;
    target.endAddr = null;

    // Each anonymous listener captures target. Removing it stops the views from keeping the
    // activity reachable after unbinding.
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
