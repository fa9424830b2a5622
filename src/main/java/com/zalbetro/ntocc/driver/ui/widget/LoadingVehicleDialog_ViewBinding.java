/*
 * Wires LoadingVehicleDialog's views and clicks at bind time and undoes both in unbind. The
 * constructor looks up each required view in the given root, casts it to the declared type and
 * stores it in the dialog's matching field. Seven of those views also get a debounced click
 * listener that forwards to the dialog's onClickMethod, and this binding keeps its own reference
 * to each of them. Unbind uses those references to detach the listeners after clearing the
 * dialog's fields. Binding only works after the dialog's content is inflated, and unbind may be
 * called once.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.MapContainer;

public class LoadingVehicleDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled; unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private LoadingVehicleDialog target;

  /**
   * Views holding click listeners, kept so unbind can remove them; dialog_cancel and cancel appear
   * only here because the dialog has no field for them.
   */
  private View submitView;
  private View cameraView;
  private View fileView;
  private View cancelChooseView;
  private View llToTranslateCheckView;
  private View dialogCancelView;
  private View cancelView;

  @UiThread
  public LoadingVehicleDialog_ViewBinding(LoadingVehicleDialog target) {
    // Uses the dialog window's decor view as the search root, so the window must exist and its
    // content must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingVehicleDialog_ViewBinding(final LoadingVehicleDialog target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing from the layout, with the quoted
    // description in the message, so a layout that drops one of these ids fails at bind time
    // rather than later.
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.otherText = Utils.findRequiredViewAsType(source, R.id.otherText, "field 'otherText'", EditText.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    View view;
    // Looked up as a plain View first so the same object can be cast into the field and also
    // receive the listener; the shared local is reused for every listener-bearing view below.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClickMethod'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // The debouncing listener drops a repeat tap that arrives before the earlier one is handled,
    // so a double tap does not run onClickMethod twice; every listener here calls that same
    // method, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    target.momentCheckBox = Utils.findRequiredViewAsType(source, R.id.momentCheckBox, "field 'momentCheckBox'", CheckBox.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'loadView'", LinearLayout.class);
    target.chooseView = Utils.findRequiredViewAsType(source, R.id.chooseView, "field 'chooseView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.camera, "field 'camera' and method 'onClickMethod'");
    target.camera = Utils.castView(view, R.id.camera, "field 'camera'", TextView.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file, "field 'file' and method 'onClickMethod'");
    target.file = Utils.castView(view, R.id.file, "field 'file'", TextView.class);
    fileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelChoose, "field 'cancelChoose' and method 'onClickMethod'");
    target.cancelChoose = Utils.castView(view, R.id.cancelChoose, "field 'cancelChoose'", TextView.class);
    cancelChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llToTranslateCheck, "field 'llToTranslateCheck' and method 'onClickMethod'");
    target.llToTranslateCheck = Utils.castView(view, R.id.llToTranslateCheck, "field 'llToTranslateCheck'", LinearLayout.class);
    llToTranslateCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    target.tvToTranslateCheck = Utils.findRequiredViewAsType(source, R.id.tvToTranslateCheck, "field 'tvToTranslateCheck'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.imageTest = Utils.findRequiredViewAsType(source, R.id.imageTest, "field 'imageTest'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", MapContainer.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.edtChangeWeight = Utils.findRequiredViewAsType(source, R.id.edtChangeWeight, "field 'edtChangeWeight'", EditText.class);
    target.tvChangeWeightUnit = Utils.findRequiredViewAsType(source, R.id.tvChangeWeightUnit, "field 'tvChangeWeightUnit'", TextView.class);
    target.llChangeWeight = Utils.findRequiredViewAsType(source, R.id.llChangeWeight, "field 'llChangeWeight'", LinearLayout.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.llTip, "field 'llTip'", LinearLayout.class);
    // dialog_cancel and cancel have no field on the dialog, only the click handler, so just the
    // listener and the kept reference are set.
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'onClickMethod'");
    dialogCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClickMethod'");
    cancelView = view;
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
    LoadingVehicleDialog target = this.target;
    // Guards against a second unbind; target is cleared before anything else, so any later call
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.otherText = null;
    target.tv_content = null;
    target.submit = null;
    target.momentCheckBox = null;
    target.loadView = null;
    target.chooseView = null;
    target.camera = null;
    target.file = null;
    target.cancelChoose = null;
    target.llToTranslateCheck = null;
    target.tvToTranslateCheck = null;
    target.recyclerView = null;
    target.imageTest = null;
    target.mMapView = null;
    target.mapContainer = null;
    target.scrollView = null;
    target.edtChangeWeight = null;
    target.tvChangeWeightUnit = null;
    target.llChangeWeight = null;
    target.llTip = null;

    // Removing the listeners drops the anonymous classes that capture the dialog, so the views no
    // longer keep it reachable through them.
    submitView.setOnClickListener(null);
    submitView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    fileView.setOnClickListener(null);
    fileView = null;
    cancelChooseView.setOnClickListener(null);
    cancelChooseView = null;
    llToTranslateCheckView.setOnClickListener(null);
    llToTranslateCheckView = null;
    dialogCancelView.setOnClickListener(null);
    dialogCancelView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
