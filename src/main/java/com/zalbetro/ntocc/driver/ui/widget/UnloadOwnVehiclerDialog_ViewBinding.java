/*
 * Connects the dialog's @BindView fields and its @OnClick handler to the views of its layout. The
 * constructor looks up each view by id and stores it in the matching field. For each clickable
 * view it keeps a private reference and installs a listener that forwards to onClickMethod. unbind
 * clears both sides: it nulls the target's fields, detaches and drops the listeners, and refuses a
 * second call.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

/**
 * Binds the views of UnloadOwnVehiclerDialog and routes its six clickable views (submit,
 * camera, file, cancelChoose, dialog_cancel, cancel) to onClickMethod, which tells them apart by
 * view id. unbind reverses this and may run only once.
 */
public class UnloadOwnVehiclerDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private UnloadOwnVehiclerDialog target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View submitView;
  private View cameraView;
  private View fileView;
  private View cancelChooseView;
  private View dialogCancelView;
  private View cancelView;

  @UiThread
  public UnloadOwnVehiclerDialog_ViewBinding(UnloadOwnVehiclerDialog target) {
    // Looks views up from the window decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing from source or the view has another type,
   * and names the field in the message. A layout change therefore shows up at bind time, not as a
   * null later.
   */
  @UiThread
  public UnloadOwnVehiclerDialog_ViewBinding(final UnloadOwnVehiclerDialog target, View source) {
    this.target = target;

    View view;
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.otherText = Utils.findRequiredViewAsType(source, R.id.otherText, "field 'otherText'", EditText.class);
    target.lateReason = Utils.findRequiredViewAsType(source, R.id.lateReason, "field 'lateReason'", EditText.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClickMethod'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener drops a click that comes right after another, before clicks are
    // re-enabled on the main thread, so a quick double tap reaches onClickMethod once.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // Bound for clicks only, with no field on the target.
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
    UnloadOwnVehiclerDialog target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners keeps the views and the activity from holding on to each
    // other after unbinding.
    target.dialog_title = null;
    target.otherText = null;
    target.lateReason = null;
    target.tv_content = null;
    target.submit = null;
    target.momentCheckBox = null;
    target.loadView = null;
    target.chooseView = null;
    target.camera = null;
    target.file = null;
    target.cancelChoose = null;
    target.recyclerView = null;

    // The stored views are used here rather than the fields, because the two cancel views have no
    // field.
    submitView.setOnClickListener(null);
    submitView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    fileView.setOnClickListener(null);
    fileView = null;
    cancelChooseView.setOnClickListener(null);
    cancelChooseView = null;
    dialogCancelView.setOnClickListener(null);
    dialogCancelView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
