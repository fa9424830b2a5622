/*
 * Finds the widgets of the order details screen in a view tree, stores each one into the matching
 * field of an OrderCenterDetailsActivity, and attaches click listeners that all forward to that
 * activity's single onClickMethod handler. The constructor does every lookup at once, so a missing
 * id or a widget of another class fails during binding rather than at first use. Each clickable
 * view is also kept in a private field here, so that unbind can detach its listener. unbind clears
 * the activity's fields, then those listeners, and may succeed only once per binding object.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.MapContainer;

/**
 * Holds one binding between an activity and its views; the activity's widget fields are filled
 * only while an instance of this class is bound and are nulled again by unbind.
 */
public class OrderCenterDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null from construction until unbind, and unbind treats
   * null as proof that the bindings were already cleared.
   */
  private OrderCenterDetailsActivity target;

  /**
   * Each of the following View fields keeps a clicked view so unbind can remove its listener. They
   * are typed as plain View because unbind still needs them after it has nulled the activity's
   * typed fields. There are 24 of them, one for each setOnClickListener call in the constructor.
   */
  private View editCView;

  private View btnEvaluateView;

  private View toDrivingView;

  private View bulkLoadingView;

  private View bulkScanLoadingView;

  private View bulkCompleteView;

  private View bulkScanCompleteView;

  private View toLoadingView;

  private View toUnLoadingView;

  private View btnLoadGuideView;

  private View btnUnLoadGuideView;

  private View tvLoadFileView;

  private View tvUnloadFileView;

  private View tvCancelReviewReasonView;

  private View moreView;

  /**
   * This field and the eight after it hold views that have a click listener but no field on the
   * activity, so this class is the only place that keeps a reference to them for unbind.
   */
  private View backView;

  private View llStartPhoneView;

  private View llEndPhoneView;

  private View llStartMapView;

  private View llEndMapView;

  private View cancelAView;

  private View bulkReceiveView;

  private View cancelBView;

  private View copyView;

  /**
   * Uses the window's decor view as the root of every lookup, so it must run after the activity
   * has set its content view; otherwise the first required lookup fails.
   */
  @UiThread
  public OrderCenterDetailsActivity_ViewBinding(OrderCenterDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCenterDetailsActivity_ViewBinding(final OrderCenterDetailsActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view: it is found once, cast for the activity field
    // if there is one, stored in its private field, and then given a listener.
    View view;
    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // of the given class; the quoted description names the field in that exception message.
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
    // Clickable views with a field use findRequiredView followed by castView rather than one call,
    // because the uncast View is needed for the private field and the listener as well.
    view = Utils.findRequiredView(source, R.id.editC, "field 'editC' and method 'onClickMethod'");
    target.editC = Utils.castView(view, R.id.editC, "field 'editC'", TextView.class);
    editCView = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a fast double tap reaches onClickMethod once. The same pattern repeats for all
    // 24 listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view itself, so onClickMethod must tell its 24
        // possible sources apart from v alone.
        target.onClickMethod(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // The field name and the layout id differ here (mMapView against map); the description string
    // uses the field name, so errors name the Java field.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", MapContainer.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Despite its name this field is bound as a RatingBar; assigning a TextView id here would fail
    // the class check at binding time.
    target.ratingbarText = Utils.findRequiredViewAsType(source, R.id.ratingbar_text, "field 'ratingbarText'", RatingBar.class);
    target.starText = Utils.findRequiredViewAsType(source, R.id.starText, "field 'starText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnEvaluate, "field 'btnEvaluate' and method 'onClickMethod'");
    target.btnEvaluate = Utils.castView(view, R.id.btnEvaluate, "field 'btnEvaluate'", Button.class);
    btnEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    target.tvEvaluateText = Utils.findRequiredViewAsType(source, R.id.tvEvaluateText, "field 'tvEvaluateText'", TextView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.llEvaluate, "field 'llEvaluate'", LinearLayout.class);
    // bottomView is looked up without a class argument, so it only has to exist and may be any
    // kind of View.
    target.bottomView = Utils.findRequiredView(source, R.id.bottomView, "field 'bottomView'");
    // Seven status time rows, A through G, are each bound as a TextView for the value and a
    // LinearLayout for its row; the pairs must stay matched when a row is added or removed.
    target.statusTimeA = Utils.findRequiredViewAsType(source, R.id.statusTimeA, "field 'statusTimeA'", TextView.class);
    target.llStatusTimeA = Utils.findRequiredViewAsType(source, R.id.llStatusTimeA, "field 'llStatusTimeA'", LinearLayout.class);
    target.statusTimeB = Utils.findRequiredViewAsType(source, R.id.statusTimeB, "field 'statusTimeB'", TextView.class);
    target.llStatusTimeB = Utils.findRequiredViewAsType(source, R.id.llStatusTimeB, "field 'llStatusTimeB'", LinearLayout.class);
    target.statusTimeC = Utils.findRequiredViewAsType(source, R.id.statusTimeC, "field 'statusTimeC'", TextView.class);
    target.llStatusTimeC = Utils.findRequiredViewAsType(source, R.id.llStatusTimeC, "field 'llStatusTimeC'", LinearLayout.class);
    target.statusTimeD = Utils.findRequiredViewAsType(source, R.id.statusTimeD, "field 'statusTimeD'", TextView.class);
    target.llStatusTimeD = Utils.findRequiredViewAsType(source, R.id.llStatusTimeD, "field 'llStatusTimeD'", LinearLayout.class);
    target.statusTimeE = Utils.findRequiredViewAsType(source, R.id.statusTimeE, "field 'statusTimeE'", TextView.class);
    target.llStatusTimeE = Utils.findRequiredViewAsType(source, R.id.llStatusTimeE, "field 'llStatusTimeE'", LinearLayout.class);
    target.statusTimeF = Utils.findRequiredViewAsType(source, R.id.statusTimeF, "field 'statusTimeF'", TextView.class);
    target.llStatusTimeF = Utils.findRequiredViewAsType(source, R.id.llStatusTimeF, "field 'llStatusTimeF'", LinearLayout.class);
    target.statusTimeG = Utils.findRequiredViewAsType(source, R.id.statusTimeG, "field 'statusTimeG'", TextView.class);
    target.llStatusTimeG = Utils.findRequiredViewAsType(source, R.id.llStatusTimeG, "field 'llStatusTimeG'", LinearLayout.class);
    // toDriving is cast to ImageView, unlike most clickable fields here, which are TextView.
    view = Utils.findRequiredView(source, R.id.toDriving, "field 'toDriving' and method 'onClickMethod'");
    target.toDriving = Utils.castView(view, R.id.toDriving, "field 'toDriving'", ImageView.class);
    toDrivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    // The four bulk loading and completion actions below are bound the same way; each needs both a
    // TextView field and a click route.
    view = Utils.findRequiredView(source, R.id.bulkLoading, "field 'bulkLoading' and method 'onClickMethod'");
    target.bulkLoading = Utils.castView(view, R.id.bulkLoading, "field 'bulkLoading'", TextView.class);
    bulkLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bulkScanLoading, "field 'bulkScanLoading' and method 'onClickMethod'");
    target.bulkScanLoading = Utils.castView(view, R.id.bulkScanLoading, "field 'bulkScanLoading'", TextView.class);
    bulkScanLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bulkComplete, "field 'bulkComplete' and method 'onClickMethod'");
    target.bulkComplete = Utils.castView(view, R.id.bulkComplete, "field 'bulkComplete'", TextView.class);
    bulkCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bulkScanComplete, "field 'bulkScanComplete' and method 'onClickMethod'");
    target.bulkScanComplete = Utils.castView(view, R.id.bulkScanComplete, "field 'bulkScanComplete'", TextView.class);
    bulkScanCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    // toLoading and toUnLoading follow the same bind-then-listen sequence and are released in the
    // same order in unbind.
    view = Utils.findRequiredView(source, R.id.toLoading, "field 'toLoading' and method 'onClickMethod'");
    target.toLoading = Utils.castView(view, R.id.toLoading, "field 'toLoading'", TextView.class);
    toLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toUnLoading, "field 'toUnLoading' and method 'onClickMethod'");
    target.toUnLoading = Utils.castView(view, R.id.toUnLoading, "field 'toUnLoading'", TextView.class);
    toUnLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    target.tvLoadText = Utils.findRequiredViewAsType(source, R.id.tvLoadText, "field 'tvLoadText'", TextView.class);
    target.llScanFail = Utils.findRequiredViewAsType(source, R.id.llScanFail, "field 'llScanFail'", LinearLayout.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.llCustomer, "field 'llCustomer'", LinearLayout.class);
    target.llOpenCustomer = Utils.findRequiredViewAsType(source, R.id.llOpenCustomer, "field 'llOpenCustomer'", LinearLayout.class);
    target.imgCloseCustomer = Utils.findRequiredViewAsType(source, R.id.imgCloseCustomer, "field 'imgCloseCustomer'", ImageView.class);
    // llGuide is only displayed, while the two guide buttons that follow receive clicks.
    target.llGuide = Utils.findRequiredViewAsType(source, R.id.llGuide, "field 'llGuide'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnLoadGuide, "field 'btnLoadGuide' and method 'onClickMethod'");
    // The load guide button is a LinearLayout, so the whole row is the click target; changing it
    // to a Button in the layout would break this cast.
    target.btnLoadGuide = Utils.castView(view, R.id.btnLoadGuide, "field 'btnLoadGuide'", LinearLayout.class);
    btnLoadGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUnLoadGuide, "field 'btnUnLoadGuide' and method 'onClickMethod'");
    target.btnUnLoadGuide = Utils.castView(view, R.id.btnUnLoadGuide, "field 'btnUnLoadGuide'", LinearLayout.class);
    btnUnLoadGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    // guideView, like bottomView, is checked for presence only and keeps the plain View type.
    target.guideView = Utils.findRequiredView(source, R.id.guideView, "field 'guideView'");
    target.llLoadFile = Utils.findRequiredViewAsType(source, R.id.llLoadFile, "field 'llLoadFile'", LinearLayout.class);
    // The load file and unload file entries are text views that also receive clicks, while their
    // surrounding LinearLayouts are bound only for display.
    view = Utils.findRequiredView(source, R.id.tvLoadFile, "field 'tvLoadFile' and method 'onClickMethod'");
    target.tvLoadFile = Utils.castView(view, R.id.tvLoadFile, "field 'tvLoadFile'", TextView.class);
    tvLoadFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    target.tvLoadInfo = Utils.findRequiredViewAsType(source, R.id.tvLoadInfo, "field 'tvLoadInfo'", TextView.class);
    target.llLoadInfo = Utils.findRequiredViewAsType(source, R.id.llLoadInfo, "field 'llLoadInfo'", LinearLayout.class);
    target.llUnloadFile = Utils.findRequiredViewAsType(source, R.id.llUnloadFile, "field 'llUnloadFile'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvUnloadFile, "field 'tvUnloadFile' and method 'onClickMethod'");
    target.tvUnloadFile = Utils.castView(view, R.id.tvUnloadFile, "field 'tvUnloadFile'", TextView.class);
    tvUnloadFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    target.tvUnloadInfo = Utils.findRequiredViewAsType(source, R.id.tvUnloadInfo, "field 'tvUnloadInfo'", TextView.class);
    target.llUnloadInfo = Utils.findRequiredViewAsType(source, R.id.llUnloadInfo, "field 'llUnloadInfo'", LinearLayout.class);
    // The delay, note, cancel reason and cancel review groups each bind a text view and its
    // container, so the container can be shown or hidden apart from its text.
    target.tvDelayReason = Utils.findRequiredViewAsType(source, R.id.tvDelayReason, "field 'tvDelayReason'", TextView.class);
    target.llDelayReason = Utils.findRequiredViewAsType(source, R.id.llDelayReason, "field 'llDelayReason'", LinearLayout.class);
    target.llLoadUnload = Utils.findRequiredViewAsType(source, R.id.llLoadUnload, "field 'llLoadUnload'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.llNote = Utils.findRequiredViewAsType(source, R.id.llNote, "field 'llNote'", LinearLayout.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tvCancelReason, "field 'tvCancelReason'", TextView.class);
    target.llCancelReason = Utils.findRequiredViewAsType(source, R.id.llCancelReason, "field 'llCancelReason'", LinearLayout.class);
    target.llCancelReview = Utils.findRequiredViewAsType(source, R.id.llCancelReview, "field 'llCancelReview'", LinearLayout.class);
    target.tvCancelReviewStatus = Utils.findRequiredViewAsType(source, R.id.tvCancelReviewStatus, "field 'tvCancelReviewStatus'", TextView.class);
    // tvCancelReviewReason is the only clickable view in the cancel review group;
    // tvCancelReviewStatus beside it has no listener.
    view = Utils.findRequiredView(source, R.id.tvCancelReviewReason, "field 'tvCancelReviewReason' and method 'onClickMethod'");
    target.tvCancelReviewReason = Utils.castView(view, R.id.tvCancelReviewReason, "field 'tvCancelReviewReason'", TextView.class);
    tvCancelReviewReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    // more is both a field on the activity and a click source, so it is released in both halves of
    // unbind.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClickMethod'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    // cancelView is checked for presence only, not for class, before being stored.
    target.cancelView = Utils.findRequiredView(source, R.id.cancelView, "field 'cancelView'");
    target.llOrderWarning = Utils.findRequiredViewAsType(source, R.id.llOrderWarning, "field 'llOrderWarning'", LinearLayout.class);
    target.tvOrderWarning = Utils.findRequiredViewAsType(source, R.id.tvOrderWarning, "field 'tvOrderWarning'", TextView.class);
    // From here on the description says only "method", because these views get a listener but are
    // never stored on the activity; if one id is missing the exception names onClickMethod.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickMethod'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    // The start and end phone rows and the start and end map rows are four separate click sources
    // that all share the one handler.
    view = Utils.findRequiredView(source, R.id.llStartPhone, "method 'onClickMethod'");
    llStartPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEndPhone, "method 'onClickMethod'");
    llEndPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStartMap, "method 'onClickMethod'");
    llStartMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEndMap, "method 'onClickMethod'");
    llEndMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    // cancelA and cancelB are separate views that both forward to the same handler.
    view = Utils.findRequiredView(source, R.id.cancelA, "method 'onClickMethod'");
    cancelAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    // bulkReceive gets only a click route, unlike the other bulk actions above, which also have
    // fields.
    view = Utils.findRequiredView(source, R.id.bulkReceive, "method 'onClickMethod'");
    bulkReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelB, "method 'onClickMethod'");
    cancelBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    // copy is the last binding; the constructor ends with all 24 listeners attached and every
    // activity field set, and any failure before this point aborts the constructor.
    view = Utils.findRequiredView(source, R.id.copy, "method 'onClickMethod'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first so it can be nulled at once while the activity's fields
    // are still reached through the local.
    OrderCenterDetailsActivity target = this.target;
    // A second call finds target null and throws, so double release is reported rather than
    // ignored. For example, a first call clears everything, and a repeated call stops at this line
    // with "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first marks the binding as released before the field clearing below.
    this.target = null;

    // Every view field on the activity is set back to null, so code that reads one after unbind
    // gets null rather than a view from a destroyed hierarchy.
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
    // editC was also a click source; clearing this field does not remove its listener, which the
    // second half of this method does through editCView.
    target.editC = null;
    target.llBottom = null;
    target.mMapView = null;
    target.mapContainer = null;
    target.scrollView = null;
    target.ratingbarText = null;
    target.starText = null;
    target.btnEvaluate = null;
    target.tvEvaluateText = null;
    target.llEvaluate = null;
    target.bottomView = null;
    target.statusTimeA = null;
    target.llStatusTimeA = null;
    target.statusTimeB = null;
    target.llStatusTimeB = null;
    target.statusTimeC = null;
    target.llStatusTimeC = null;
    target.statusTimeD = null;
    target.llStatusTimeD = null;
    target.statusTimeE = null;
    target.llStatusTimeE = null;
    target.statusTimeF = null;
    target.llStatusTimeF = null;
    target.statusTimeG = null;
    target.llStatusTimeG = null;
    target.toDriving = null;
    target.bulkLoading = null;
    target.bulkScanLoading = null;
    target.bulkComplete = null;
    target.bulkScanComplete = null;
    target.toLoading = null;
    target.toUnLoading = null;
    target.tvLoadText = null;
    target.llScanFail = null;
    target.llCustomer = null;
    target.llOpenCustomer = null;
    target.imgCloseCustomer = null;
    target.llGuide = null;
    target.btnLoadGuide = null;
    target.btnUnLoadGuide = null;
    target.guideView = null;
    target.llLoadFile = null;
    target.tvLoadFile = null;
    target.tvLoadInfo = null;
    target.llLoadInfo = null;
    target.llUnloadFile = null;
    target.tvUnloadFile = null;
    target.tvUnloadInfo = null;
    target.llUnloadInfo = null;
    target.tvDelayReason = null;
    target.llDelayReason = null;
    target.llLoadUnload = null;
    target.tvNote = null;
    target.llNote = null;
    target.tvCancelReason = null;
    target.llCancelReason = null;
    target.llCancelReview = null;
    target.tvCancelReviewStatus = null;
    target.tvCancelReviewReason = null;
    target.more = null;
    target.cancelView = null;
    target.llOrderWarning = null;
    target.tvOrderWarning = null;

    // Each listener holds the activity, so it is removed from its view before the view reference
    // is dropped; this relies on every private View field being non-null, which holds because the
    // constructor set all 24.
    editCView.setOnClickListener(null);
    editCView = null;
    btnEvaluateView.setOnClickListener(null);
    btnEvaluateView = null;
    toDrivingView.setOnClickListener(null);
    toDrivingView = null;
    bulkLoadingView.setOnClickListener(null);
    bulkLoadingView = null;
    bulkScanLoadingView.setOnClickListener(null);
    bulkScanLoadingView = null;
    bulkCompleteView.setOnClickListener(null);
    bulkCompleteView = null;
    bulkScanCompleteView.setOnClickListener(null);
    bulkScanCompleteView = null;
    toLoadingView.setOnClickListener(null);
    toLoadingView = null;
    toUnLoadingView.setOnClickListener(null);
    toUnLoadingView = null;
    btnLoadGuideView.setOnClickListener(null);
    btnLoadGuideView = null;
    btnUnLoadGuideView.setOnClickListener(null);
    btnUnLoadGuideView = null;
    tvLoadFileView.setOnClickListener(null);
    tvLoadFileView = null;
    tvUnloadFileView.setOnClickListener(null);
    tvUnloadFileView = null;
    tvCancelReviewReasonView.setOnClickListener(null);
    tvCancelReviewReasonView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    // The nine views that had no activity field are reached only through these private fields, so
    // this is the only place their listeners are removed.
    backView.setOnClickListener(null);
    backView = null;
    llStartPhoneView.setOnClickListener(null);
    llStartPhoneView = null;
    llEndPhoneView.setOnClickListener(null);
    llEndPhoneView = null;
    llStartMapView.setOnClickListener(null);
    llStartMapView = null;
    llEndMapView.setOnClickListener(null);
    llEndMapView = null;
    cancelAView.setOnClickListener(null);
    cancelAView = null;
    bulkReceiveView.setOnClickListener(null);
    bulkReceiveView = null;
    cancelBView.setOnClickListener(null);
    cancelBView = null;
    // After the last listener is removed, neither this binding nor the views keep any reference to
    // the activity.
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
