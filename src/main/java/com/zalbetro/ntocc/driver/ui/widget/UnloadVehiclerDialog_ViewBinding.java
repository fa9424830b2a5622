/*
 * Connects an UnloadVehiclerDialog's view fields to views found under a root view, and sends
 * clicks from seven of those views to the dialog's single onClickMethod. The constructor looks up
 * each id, casts the view to the field's declared type and stores it on the dialog. Each lookup
 * fails with an error naming the field if the id is absent. Every clickable view is also kept in a
 * private field of this class so that unbind can detach its listener. unbind works only once: it
 * clears the dialog's fields and the listeners, and a second call throws.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.MapContainer;

public class UnloadVehiclerDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private UnloadVehiclerDialog target;

  /**
   * Each view field of this kind holds a view that has a click listener, so that unbind can remove
   * the listener after the dialog's own fields are cleared.
   */
  private View view7f090609;

  private View view7f090103;

  private View view7f090212;

  private View view7f090109;

  private View view7f0903bb;

  private View view7f0901b6;

  private View view7f090105;

  @UiThread
  public UnloadVehiclerDialog_ViewBinding(UnloadVehiclerDialog target) {
    // Searches the dialog window's decor view, so every id below must be inside the dialog's
    // window, and getWindow must not return null at this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnloadVehiclerDialog_ViewBinding(final UnloadVehiclerDialog target, View source) {
    this.target = target;

    View view;
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.otherText = Utils.findRequiredViewAsType(source, R.id.otherText, "field 'otherText'", EditText.class);
    target.lateReason = Utils.findRequiredViewAsType(source, R.id.lateReason, "field 'lateReason'", EditText.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // submit is both a field and a click source, so it is first found as a plain View, then cast,
    // and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClickMethod'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f090609 = view;
    // All listeners call the same onClickMethod with the clicked view, so the dialog must tell the
    // sources apart by that view's id. The debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.momentCheckBox = Utils.findRequiredViewAsType(source, R.id.momentCheckBox, "field 'momentCheckBox'", CheckBox.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'loadView'", LinearLayout.class);
    target.chooseView = Utils.findRequiredViewAsType(source, R.id.chooseView, "field 'chooseView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.camera, "field 'camera' and method 'onClickMethod'");
    target.camera = Utils.castView(view, R.id.camera, "field 'camera'", TextView.class);
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file, "field 'file' and method 'onClickMethod'");
    target.file = Utils.castView(view, R.id.file, "field 'file'", TextView.class);
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelChoose, "field 'cancelChoose' and method 'onClickMethod'");
    target.cancelChoose = Utils.castView(view, R.id.cancelChoose, "field 'cancelChoose'", TextView.class);
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llToTranslateCheck, "field 'llToTranslateCheck' and method 'onClickMethod'");
    target.llToTranslateCheck = Utils.castView(view, R.id.llToTranslateCheck, "field 'llToTranslateCheck'", LinearLayout.class);
    view7f0903bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    target.tvToTranslateCheck = Utils.findRequiredViewAsType(source, R.id.tvToTranslateCheck, "field 'tvToTranslateCheck'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", MapContainer.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.llTip, "field 'llTip'", LinearLayout.class);
    // dialog_cancel and cancel have no field on the dialog, so the listener is the only binding,
    // and the view is reachable only through this class's fields.
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'onClickMethod'");
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClickMethod'");
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    UnloadVehiclerDialog target = this.target;
    // Guards against a second unbind. After the first call target is null, so a repeat throws
    // rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.otherText = null;
    target.lateReason = null;
    target.tv_content = null;
    target.submit = null;
    target.recyclerView = null;
    target.momentCheckBox = null;
    target.loadView = null;
    target.chooseView = null;
    target.camera = null;
    target.file = null;
    target.cancelChoose = null;
    target.llToTranslateCheck = null;
    target.tvToTranslateCheck = null;
    target.mMapView = null;
    target.mapContainer = null;
    target.scrollView = null;
    target.llTip = null;

    // Each anonymous listener captures the final target parameter, so removing the listeners stops
    // these views from holding the dialog after unbinding.
    view7f090609.setOnClickListener(null);
    view7f090609 = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f0903bb.setOnClickListener(null);
    view7f0903bb = null;
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
  }
}
