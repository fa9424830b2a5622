/*
 * Binds MyOrderDetailsActivity's layout views to the activity's fields and wires its click
 * targets, following ButterKnife's Unbinder contract. The constructor looks up each id under one
 * root view, assigns it to the matching activity field, and attaches a debouncing click listener
 * to each click view that forwards to target.onClickMethod. It keeps the activity and every
 * clicked view in its own fields so that unbind can null the activity's view fields and detach the
 * listeners. It must be built after the layout is inflated, and unbind may run only once.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.MapContainer;

public class MyOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; it is nulled first in unbind, and a null value is how a repeated
   * unbind is detected.
   */
  private MyOrderDetailsActivity target;

  /**
   * Views that received click listeners are held only so unbind can call setOnClickListener(null)
   * on them; the activity keeps no field for them.
   */
  private View view2131296415;

  private View view2131297190;

  private View view2131297093;

  private View view2131297189;

  private View view2131297092;

  private View view2131296518;

  private View view2131296489;

  private View view2131296519;

  private View view2131296488;

  private View view2131296486;

  private View view2131296655;

  @UiThread
  public MyOrderDetailsActivity_ViewBinding(MyOrderDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailsActivity_ViewBinding(final MyOrderDetailsActivity target, View source) {
    this.target = target;

    // Reused local for each click view, because the anonymous listeners only need the final target
    // parameter.
    View view;
    // Each findRequiredViewAsType call throws IllegalStateException naming the quoted field if the
    // id is absent under source or the view is not of the given class. A layout edit that drops or
    // retypes one of these ids therefore fails at bind time rather than leaving a null field.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.bulk_blNumber = Utils.findRequiredViewAsType(source, R.id.bulk_blNumber, "field 'bulk_blNumber'", TextView.class);
    target.bulk_CargoName = Utils.findRequiredViewAsType(source, R.id.bulk_CargoName, "field 'bulk_CargoName'", TextView.class);
    target.cargoName = Utils.findRequiredViewAsType(source, R.id.cargoName, "field 'cargoName'", TextView.class);
    target.bulk_CargoL = Utils.findRequiredViewAsType(source, R.id.bulk_CargoL, "field 'bulk_CargoL'", TextView.class);
    target.cargoL = Utils.findRequiredViewAsType(source, R.id.cargoL, "field 'cargoL'", TextView.class);
    target.bulk_container_reajectory = Utils.findRequiredViewAsType(source, R.id.bulk_container_reajectory, "field 'bulk_container_reajectory'", RecyclerView.class);
    target.bulk_start_land = Utils.findRequiredViewAsType(source, R.id.bulk_start_land, "field 'bulk_start_land'", TextView.class);
    target.bulk_end_land = Utils.findRequiredViewAsType(source, R.id.bulk_end_land, "field 'bulk_end_land'", TextView.class);
    target.bulk_startContact = Utils.findRequiredViewAsType(source, R.id.bulk_startContact, "field 'bulk_startContact'", TextView.class);
    target.bulk_startTime = Utils.findRequiredViewAsType(source, R.id.bulk_startTime, "field 'bulk_startTime'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.bulk_endContact = Utils.findRequiredViewAsType(source, R.id.bulk_endContact, "field 'bulk_endContact'", TextView.class);
    target.bulk_endTime = Utils.findRequiredViewAsType(source, R.id.bulk_endTime, "field 'bulk_endTime'", TextView.class);
    target.bulk_Description = Utils.findRequiredViewAsType(source, R.id.bulk_Description, "field 'bulk_Description'", TextView.class);
    target.bulk_money = Utils.findRequiredViewAsType(source, R.id.bulk_money, "field 'bulk_money'", TextView.class);
    target.bulk_waybillState = Utils.findRequiredViewAsType(source, R.id.bulk_waybillState, "field 'bulk_waybillState'", TextView.class);
    target.bulk_waybillStateText = Utils.findRequiredViewAsType(source, R.id.bulk_waybillStateText, "field 'bulk_waybillStateText'", TextView.class);
    target.startAddr = Utils.findRequiredViewAsType(source, R.id.startAddr, "field 'startAddr'", TextView.class);
    target.endAddr = Utils.findRequiredViewAsType(source, R.id.endAddr, "field 'endAddr'", TextView.class);
    target.bulk_Loading_RecyclerView = Utils.findRequiredViewAsType(source, R.id.bulk_Loading_RecyclerView, "field 'bulk_Loading_RecyclerView'", RecyclerView.class);
    target.bulk_Delivery_RecyclerView = Utils.findRequiredViewAsType(source, R.id.bulk_Delivery_RecyclerView, "field 'bulk_Delivery_RecyclerView'", RecyclerView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
    target.bz = Utils.findRequiredViewAsType(source, R.id.bz, "field 'bz'", LinearLayout.class);
    target.bulkZc = Utils.findRequiredViewAsType(source, R.id.bulkZc, "field 'bulkZc'", LinearLayout.class);
    target.bulkDd = Utils.findRequiredViewAsType(source, R.id.bulkDd, "field 'bulkDd'", LinearLayout.class);
    target.llA = Utils.findRequiredViewAsType(source, R.id.llA, "field 'llA'", LinearLayout.class);
    target.llB = Utils.findRequiredViewAsType(source, R.id.llB, "field 'llB'", LinearLayout.class);
    target.llC = Utils.findRequiredViewAsType(source, R.id.llC, "field 'llC'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // The field name and the layout id differ here: mMapView is read from R.id.map, so renaming
    // that id means editing this line.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    // MapContainer is a project class, so the layout element for R.id.mapContainer must be that
    // type or a subclass for the cast check to pass.
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", MapContainer.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.statusTimeA = Utils.findRequiredViewAsType(source, R.id.statusTimeA, "field 'statusTimeA'", TextView.class);
    target.llStatusTimeA = Utils.findRequiredViewAsType(source, R.id.llStatusTimeA, "field 'llStatusTimeA'", LinearLayout.class);
    target.statusTimeB = Utils.findRequiredViewAsType(source, R.id.statusTimeB, "field 'statusTimeB'", TextView.class);
    target.llStatusTimeB = Utils.findRequiredViewAsType(source, R.id.llStatusTimeB, "field 'llStatusTimeB'", LinearLayout.class);
    target.statusTimeC = Utils.findRequiredViewAsType(source, R.id.statusTimeC, "field 'statusTimeC'", TextView.class);
    target.llStatusTimeC = Utils.findRequiredViewAsType(source, R.id.llStatusTimeC, "field 'llStatusTimeC'", LinearLayout.class);
    target.statusTimeD = Utils.findRequiredViewAsType(source, R.id.statusTimeD, "field 'statusTimeD'", TextView.class);
    target.llStatusTimeD = Utils.findRequiredViewAsType(source, R.id.llStatusTimeD, "field 'llStatusTimeD'", LinearLayout.class);
    target.statusTimeE = Utils.findRequiredViewAsType(source, R.id.statusTimeE, "field 'statusTimeE'", TextView.class);
    target.statusTimeF = Utils.findRequiredViewAsType(source, R.id.statusTimeF, "field 'statusTimeF'", TextView.class);
    target.llStatusTimeE = Utils.findRequiredViewAsType(source, R.id.llStatusTimeE, "field 'llStatusTimeE'", LinearLayout.class);
    target.llStatusTimeF = Utils.findRequiredViewAsType(source, R.id.llStatusTimeF, "field 'llStatusTimeF'", LinearLayout.class);
    // No class is checked for bottomView because the activity field is a plain View.
    target.bottomView = Utils.findRequiredView(source, R.id.bottomView, "field 'bottomView'");
    // From here on, eleven views are bound only for clicks. Each one forwards the clicked view to
    // the single onClickMethod, which must tell them apart by getId().
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickMethod'");
    view2131296415 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // re-enabled on the main thread. A quick double tap on an action such as cancel or complete
    // therefore reaches onClickMethod once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStartPhone, "method 'onClickMethod'");
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEndPhone, "method 'onClickMethod'");
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStartMap, "method 'onClickMethod'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEndMap, "method 'onClickMethod'");
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    // cancelA and cancelB (further down) are separate views that both land in onClickMethod, and
    // the activity decides by id which cancel path applies.
    view = Utils.findRequiredView(source, R.id.cancelA, "method 'onClickMethod'");
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bulkReceive, "method 'onClickMethod'");
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelB, "method 'onClickMethod'");
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bulkLoading, "method 'onClickMethod'");
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bulkComplete, "method 'onClickMethod'");
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onClickMethod'");
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local because the field is cleared on the next line, before the activity's
    // fields are nulled.
    MyOrderDetailsActivity target = this.target;
    // A second unbind throws instead of doing nothing, so the owner must call it exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound view field on the activity is null. Activity code that runs
    // after unbind, such as a late callback, has to tolerate null views.
    target.container = null;
    target.bulk_blNumber = null;
    target.bulk_CargoName = null;
    target.cargoName = null;
    target.bulk_CargoL = null;
    target.cargoL = null;
    target.bulk_container_reajectory = null;
    target.bulk_start_land = null;
    target.bulk_end_land = null;
    target.bulk_startContact = null;
    target.bulk_startTime = null;
    target.startTime = null;
    target.bulk_endContact = null;
    target.bulk_endTime = null;
    target.bulk_Description = null;
    target.bulk_money = null;
    target.bulk_waybillState = null;
    target.bulk_waybillStateText = null;
    target.startAddr = null;
    target.endAddr = null;
    target.bulk_Loading_RecyclerView = null;
    target.bulk_Delivery_RecyclerView = null;
    target.xRecyclerView = null;
    target.bz = null;
    target.bulkZc = null;
    target.bulkDd = null;
    target.llA = null;
    target.llB = null;
    target.llC = null;
    target.llBottom = null;
    target.mMapView = null;
    target.mapContainer = null;
    target.scrollView = null;
    target.statusTimeA = null;
    target.llStatusTimeA = null;
    target.statusTimeB = null;
    target.llStatusTimeB = null;
    target.statusTimeC = null;
    target.llStatusTimeC = null;
    target.statusTimeD = null;
    target.llStatusTimeD = null;
    target.statusTimeE = null;
    target.statusTimeF = null;
    target.llStatusTimeE = null;
    target.llStatusTimeF = null;
    target.bottomView = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captured
    // the activity through the final target parameter, so leaving them attached would let a later
    // click still call onClickMethod.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
  }
}
