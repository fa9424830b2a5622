/*
 * Wires an AuthArchiveEditActivity to its inflated layout. The constructor looks up each view by
 * resource ID and stores it in a matching field of the activity. It also attaches a click listener
 * to sixteen of these views, and every listener forwards its click to the activity's single
 * onViewClicked method. The binder keeps its own references to those sixteen clickable views so
 * that unbind can later detach their listeners. The expected order is to construct once after the
 * layout exists and then call unbind exactly once when the views are released; a second unbind
 * throws.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.R;

/**
 * Holds the binding state between construction and unbind, and implements Unbinder so callers can
 * release it through that interface without knowing the concrete activity type.
 */
public class AuthArchiveEditActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, non-null from construction until unbind; unbind sets it to null and treats
   * that null as the sign that bindings were already cleared.
   */
  private AuthArchiveEditActivity target;

  /**
   * Each of these sixteen fields keeps a view that received a click listener, so unbind can still
   * call setOnClickListener(null) on it after the activity's own fields are nulled; each is
   * written once in the constructor and cleared in unbind.
   */
  private View blackView;
  private View llIdCardAView;
  private View llIdCardBView;
  private View llDriveCardView;
  private View llDriverCarPhotoView;
  private View nextAView;
  private View llCarCardAView;
  private View llCarCardBView;
  private View llCarCardCView;
  private View llCarTypeView;
  private View nextBView;
  private View llLicenceAView;
  private View llLicenceBView;
  private View submitView;
  private View llTrailerCardAView;
  private View llTrailerCardBView;

  /**
   * Binds against the window's decor view, so every ID is searched in the whole window hierarchy;
   * the activity must already have its content view set, or the first required lookup fails.
   */
  @UiThread
  public AuthArchiveEditActivity_ViewBinding(AuthArchiveEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so lookups can be confined to a given subtree; target is final because
   * the anonymous listeners below capture it.
   */
  @UiThread
  public AuthArchiveEditActivity_ViewBinding(final AuthArchiveEditActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped result of findRequiredView, so one
    // reference can be cast for the activity field, saved for unbind and given a listener.
    View view;
    // The description names both the field and the method, so when the ID is absent from source,
    // the exception from findRequiredView says which binding failed; a null is never stored in its
    // place.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails with the field description if the
    // layout declares another type, so a widget type change in the layout shows up here rather
    // than at a later use.
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    blackView = view;
    // DebouncingOnClickListener drops clicks that arrive after an earlier debounced click until
    // the main thread runs the task that re-enables clicks, so a quick double tap on this or any
    // other bound control reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through unchanged, so onViewClicked must tell the sixteen
        // sources apart itself, for example by ID; a new clickable view needs handling there as
        // well.
        target.onViewClicked(clicked);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no extra reference here, since unbind only needs to null the
    // activity field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // stepBLine and stepCLine are bound as plain View, so any widget type with that ID is accepted
    // without a cast check.
    target.stepBLine = Utils.findRequiredView(source, R.id.stepBLine, "field 'stepBLine'");
    target.stepBNo = Utils.findRequiredViewAsType(source, R.id.stepBNo, "field 'stepBNo'", TextView.class);
    target.stepBText = Utils.findRequiredViewAsType(source, R.id.stepBText, "field 'stepBText'", TextView.class);
    target.stepCLine = Utils.findRequiredView(source, R.id.stepCLine, "field 'stepCLine'");
    target.stepCNo = Utils.findRequiredViewAsType(source, R.id.stepCNo, "field 'stepCNo'", TextView.class);
    target.stepCText = Utils.findRequiredViewAsType(source, R.id.stepCText, "field 'stepCText'", TextView.class);
    target.idCardAText = Utils.findRequiredViewAsType(source, R.id.idCardAText, "field 'idCardAText'", TextView.class);
    target.idCardAImg = Utils.findRequiredViewAsType(source, R.id.idCardAImg, "field 'idCardAImg'", GlideImageView.class);
    // Same four steps as black: look up, cast to LinearLayout, remember for unbind, attach the
    // forwarding listener. The container row is what carries the listener; idCardAText and
    // idCardAImg just above get none of their own here.
    view = Utils.findRequiredView(source, R.id.llIdCardA, "field 'llIdCardA' and method 'onViewClicked'");
    target.llIdCardA = Utils.castView(view, R.id.llIdCardA, "field 'llIdCardA'", LinearLayout.class);
    llIdCardAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.idCardBText = Utils.findRequiredViewAsType(source, R.id.idCardBText, "field 'idCardBText'", TextView.class);
    target.idCardBImg = Utils.findRequiredViewAsType(source, R.id.idCardBImg, "field 'idCardBImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llIdCardB, "field 'llIdCardB' and method 'onViewClicked'");
    target.llIdCardB = Utils.castView(view, R.id.llIdCardB, "field 'llIdCardB'", LinearLayout.class);
    llIdCardBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // name and idCardNo are EditText inputs with no listener here, so their content reaches the
    // activity only through these field references.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.idCardNo = Utils.findRequiredViewAsType(source, R.id.idCardNo, "field 'idCardNo'", EditText.class);
    target.driveCardText = Utils.findRequiredViewAsType(source, R.id.driveCardText, "field 'driveCardText'", TextView.class);
    target.driveCardImg = Utils.findRequiredViewAsType(source, R.id.driveCardImg, "field 'driveCardImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llDriveCard, "field 'llDriveCard' and method 'onViewClicked'");
    target.llDriveCard = Utils.castView(view, R.id.llDriveCard, "field 'llDriveCard'", LinearLayout.class);
    llDriveCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.driverCarPhotoText = Utils.findRequiredViewAsType(source, R.id.driverCarPhotoText, "field 'driverCarPhotoText'", TextView.class);
    target.driverCarPhotoImg = Utils.findRequiredViewAsType(source, R.id.driverCarPhotoImg, "field 'driverCarPhotoImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llDriverCarPhoto, "field 'llDriverCarPhoto' and method 'onViewClicked'");
    target.llDriverCarPhoto = Utils.castView(view, R.id.llDriverCarPhoto, "field 'llDriverCarPhoto'", LinearLayout.class);
    llDriverCarPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // NextA is bound as a Button with a listener, while SaveA below is bound only as a TextView
    // without one, so nothing in this binder reacts to taps on SaveA.
    view = Utils.findRequiredView(source, R.id.NextA, "field 'NextA' and method 'onViewClicked'");
    target.NextA = Utils.castView(view, R.id.NextA, "field 'NextA'", Button.class);
    nextAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.SaveA = Utils.findRequiredViewAsType(source, R.id.SaveA, "field 'SaveA'", TextView.class);
    target.llArchiveA = Utils.findRequiredViewAsType(source, R.id.llArchiveA, "field 'llArchiveA'", LinearLayout.class);
    target.carCardAText = Utils.findRequiredViewAsType(source, R.id.carCardAText, "field 'carCardAText'", TextView.class);
    target.carCardAImg = Utils.findRequiredViewAsType(source, R.id.carCardAImg, "field 'carCardAImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llCarCardA, "field 'llCarCardA' and method 'onViewClicked'");
    target.llCarCardA = Utils.castView(view, R.id.llCarCardA, "field 'llCarCardA'", LinearLayout.class);
    llCarCardAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.carCardBText = Utils.findRequiredViewAsType(source, R.id.carCardBText, "field 'carCardBText'", TextView.class);
    target.carCardBImg = Utils.findRequiredViewAsType(source, R.id.carCardBImg, "field 'carCardBImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llCarCardB, "field 'llCarCardB' and method 'onViewClicked'");
    target.llCarCardB = Utils.castView(view, R.id.llCarCardB, "field 'llCarCardB'", LinearLayout.class);
    llCarCardBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.carCardCText = Utils.findRequiredViewAsType(source, R.id.carCardCText, "field 'carCardCText'", TextView.class);
    target.carCardCImg = Utils.findRequiredViewAsType(source, R.id.carCardCImg, "field 'carCardCImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llCarCardC, "field 'llCarCardC' and method 'onViewClicked'");
    target.llCarCardC = Utils.castView(view, R.id.llCarCardC, "field 'llCarCardC'", LinearLayout.class);
    llCarCardCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // carNo, carOwner, carVin and carTrailerNumber are EditText inputs bound without listeners; in
    // this stretch only the card rows, llCarType and NextB forward clicks.
    target.carNo = Utils.findRequiredViewAsType(source, R.id.carNo, "field 'carNo'", EditText.class);
    target.carTypeText = Utils.findRequiredViewAsType(source, R.id.carTypeText, "field 'carTypeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCarType, "field 'llCarType' and method 'onViewClicked'");
    target.llCarType = Utils.castView(view, R.id.llCarType, "field 'llCarType'", LinearLayout.class);
    llCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.carOwner = Utils.findRequiredViewAsType(source, R.id.carOwner, "field 'carOwner'", EditText.class);
    target.carVin = Utils.findRequiredViewAsType(source, R.id.carVin, "field 'carVin'", EditText.class);
    target.carTrailerNumber = Utils.findRequiredViewAsType(source, R.id.carTrailerNumber, "field 'carTrailerNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.NextB, "field 'NextB' and method 'onViewClicked'");
    target.NextB = Utils.castView(view, R.id.NextB, "field 'NextB'", Button.class);
    nextBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.SaveB = Utils.findRequiredViewAsType(source, R.id.SaveB, "field 'SaveB'", TextView.class);
    target.llArchiveB = Utils.findRequiredViewAsType(source, R.id.llArchiveB, "field 'llArchiveB'", LinearLayout.class);
    target.licenceAText = Utils.findRequiredViewAsType(source, R.id.licenceAText, "field 'licenceAText'", TextView.class);
    target.licenceAImg = Utils.findRequiredViewAsType(source, R.id.licenceAImg, "field 'licenceAImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llLicenceA, "field 'llLicenceA' and method 'onViewClicked'");
    target.llLicenceA = Utils.castView(view, R.id.llLicenceA, "field 'llLicenceA'", LinearLayout.class);
    llLicenceAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.licenceBText = Utils.findRequiredViewAsType(source, R.id.licenceBText, "field 'licenceBText'", TextView.class);
    target.licenceBImg = Utils.findRequiredViewAsType(source, R.id.licenceBImg, "field 'licenceBImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llLicenceB, "field 'llLicenceB' and method 'onViewClicked'");
    target.llLicenceB = Utils.castView(view, R.id.llLicenceB, "field 'llLicenceB'", LinearLayout.class);
    llLicenceBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Submit follows the same clickable pattern; its clicks share the debounce with every other
    // listener in this class, so a second tap arriving before the clicks are re-enabled is
    // dropped.
    view = Utils.findRequiredView(source, R.id.Submit, "field 'Submit' and method 'onViewClicked'");
    target.Submit = Utils.castView(view, R.id.Submit, "field 'Submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These containers are bound for the activity's use but get no listener, so they are reachable
    // from the activity but produce no callbacks.
    target.llArchiveC = Utils.findRequiredViewAsType(source, R.id.llArchiveC, "field 'llArchiveC'", LinearLayout.class);
    target.llTrailer = Utils.findRequiredViewAsType(source, R.id.llTrailer, "field 'llTrailer'", LinearLayout.class);
    target.trailerCardAText = Utils.findRequiredViewAsType(source, R.id.trailerCardAText, "field 'trailerCardAText'", TextView.class);
    target.trailerCardAImg = Utils.findRequiredViewAsType(source, R.id.trailerCardAImg, "field 'trailerCardAImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llTrailerCardA, "field 'llTrailerCardA' and method 'onViewClicked'");
    target.llTrailerCardA = Utils.castView(view, R.id.llTrailerCardA, "field 'llTrailerCardA'", LinearLayout.class);
    llTrailerCardAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.trailerCardBText = Utils.findRequiredViewAsType(source, R.id.trailerCardBText, "field 'trailerCardBText'", TextView.class);
    target.trailerCardBImg = Utils.findRequiredViewAsType(source, R.id.trailerCardBImg, "field 'trailerCardBImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llTrailerCardB, "field 'llTrailerCardB' and method 'onViewClicked'");
    target.llTrailerCardB = Utils.castView(view, R.id.llTrailerCardB, "field 'llTrailerCardB'", LinearLayout.class);
    llTrailerCardBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last lookup. If any required ID above is missing or has the wrong type,
    // construction stops with an exception at that point, and the activity keeps only the fields
    // assigned before it.
    target.llTrailerUrl = Utils.findRequiredViewAsType(source, R.id.llTrailerUrl, "field 'llTrailerUrl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the method detect a repeat call before changing
    // anything.
    AuthArchiveEditActivity target = this.target;
    // A second call finds target already null and throws, so each binder can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so the already-cleared check holds even if a later step
    // throws.
    this.target = null;

    // Nulling every activity field drops the activity's references to the view tree; code that
    // touches these fields after unbind gets a NullPointerException rather than a stale view.
    target.black = null;
    target.title = null;
    target.stepBLine = null;
    target.stepBNo = null;
    target.stepBText = null;
    target.stepCLine = null;
    target.stepCNo = null;
    target.stepCText = null;
    target.idCardAText = null;
    target.idCardAImg = null;
    target.llIdCardA = null;
    target.idCardBText = null;
    target.idCardBImg = null;
    target.llIdCardB = null;
    target.name = null;
    target.idCardNo = null;
    target.driveCardText = null;
    target.driveCardImg = null;
    target.llDriveCard = null;
    target.driverCarPhotoText = null;
    target.driverCarPhotoImg = null;
    target.llDriverCarPhoto = null;
    target.NextA = null;
    target.SaveA = null;
    target.llArchiveA = null;
    target.carCardAText = null;
    target.carCardAImg = null;
    target.llCarCardA = null;
    target.carCardBText = null;
    target.carCardBImg = null;
    target.llCarCardB = null;
    target.carCardCText = null;
    target.carCardCImg = null;
    target.llCarCardC = null;
    target.carNo = null;
    target.carTypeText = null;
    target.llCarType = null;
    target.carOwner = null;
    target.carVin = null;
    target.carTrailerNumber = null;
    target.NextB = null;
    target.SaveB = null;
    target.llArchiveB = null;
    target.licenceAText = null;
    target.licenceAImg = null;
    target.llLicenceA = null;
    target.licenceBText = null;
    target.licenceBImg = null;
    target.llLicenceB = null;
    target.Submit = null;
    target.llArchiveC = null;
    target.llTrailer = null;
    target.trailerCardAText = null;
    target.trailerCardAImg = null;
    target.llTrailerCardA = null;
    target.trailerCardBText = null;
    target.trailerCardBImg = null;
    target.llTrailerCardB = null;
    target.llTrailerUrl = null;

    // Listeners are removed through the binder's saved references because the activity's fields
    // are already null at this point. Each removal drops the anonymous listener that captured
    // target, so the view no longer reaches the activity through it.
    blackView.setOnClickListener(null);
    blackView = null;
    llIdCardAView.setOnClickListener(null);
    llIdCardAView = null;
    llIdCardBView.setOnClickListener(null);
    llIdCardBView = null;
    llDriveCardView.setOnClickListener(null);
    llDriveCardView = null;
    llDriverCarPhotoView.setOnClickListener(null);
    llDriverCarPhotoView = null;
    nextAView.setOnClickListener(null);
    nextAView = null;
    llCarCardAView.setOnClickListener(null);
    llCarCardAView = null;
    llCarCardBView.setOnClickListener(null);
    llCarCardBView = null;
    llCarCardCView.setOnClickListener(null);
    llCarCardCView = null;
    llCarTypeView.setOnClickListener(null);
    llCarTypeView = null;
    nextBView.setOnClickListener(null);
    nextBView = null;
    llLicenceAView.setOnClickListener(null);
    llLicenceAView = null;
    llLicenceBView.setOnClickListener(null);
    llLicenceBView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    llTrailerCardAView.setOnClickListener(null);
    llTrailerCardAView = null;
    llTrailerCardBView.setOnClickListener(null);
    // Every one of the sixteen saved views is handled the same way, so a new clickable binding
    // needs a field, an assignment in the constructor and a removal here.
    llTrailerCardBView = null;
  }
}
