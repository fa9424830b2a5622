/*
 * Connects the views of an AuthCarActivity layout to that activity's fields, sends their taps to
 * its onViewClicked method, and later undoes both. The constructor finds each view by resource id
 * under a root view, casts it to the field's declared type and assigns it on the activity. Views
 * that react to taps also get a debouncing listener, and they are kept in this class's own fields.
 * unbind then clears the activity's view fields and detaches each stored listener, so each
 * instance serves one bind followed by one unbind. Both steps belong on the UI thread, and
 * construction needs the layout already inflated under the root, since a missing id or a wrong
 * widget type throws.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.R;

/**
 * Implements Butterknife's Unbinder, so the owner keeps the instance it gets back and calls unbind
 * when its views go away; until then this object holds a reference to the activity.
 */
public class AuthCarActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, and that null is what makes a
   * second unbind fail.
   */
  private AuthCarActivity target;

  /**
   * Each View field below keeps one view that got a click listener, including ids such as NextA or
   * ReturnB that have no activity field, because unbind needs them later to remove that listener.
   */
  private View blackView;
  private View llDrivingCardAView;
  private View llDrivingCardBView;
  private View llDrivingCardCView;
  private View llCarTypeView;
  private View llCarColorView;
  private View llEnergyTypeView;
  private View llDrivingCardATrailerView;
  private View llDrivingCardBTrailerView;
  private View llCarTypeTrailerView;
  private View llCarColorTrailerView;
  private View SubmitCView;
  private View NextCView;
  private View dlysContentView;
  private View llUseHistoryView;
  private View llDlysImgView;
  private View llSkipView;
  private View NextAView;
  private View ReturnBView;
  private View NextBView;
  private View ReturnCView;
  private View ReturnDView;
  private View NextDView;
  private View ReturnEView;
  private View SubmitEView;
  private View llStartTimeView;
  private View llEndTimeView;

  /**
   * Binds against the activity window's decor view, so every id is searched across the whole
   * window; call it only after the activity's content view is set, or the first lookup throws.
   */
  @UiThread
  public AuthCarActivity_ViewBinding(AuthCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root, which lets a caller search a narrower tree than the decor
   * view; target is final because each anonymous listener below captures it.
   */
  @UiThread
  public AuthCarActivity_ViewBinding(final AuthCarActivity target, View source) {
    this.target = target;

    // A scratch reference reused for every view that needs both a cast field and a listener, so
    // each of those ids is looked up only once.
    View view;
    // findRequiredView throws an IllegalStateException that names this description string when the
    // id is absent under source; the text only shapes that error message.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    // castView fails the same way when the found view is not an ImageView, so changing the widget
    // type in the layout means changing the activity field's type too.
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    blackView = view;
    // DebouncingOnClickListener forwards to doClick and ignores clicks that arrive before its
    // reset, posted to the main thread, has run; a fast double tap across the bound views
    // therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same onViewClicked, so the view passed in is the
        // only thing the activity has to tell the sources apart.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept here, since
    // unbind only has to null the activity's field for them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.drivingCardImgA = Utils.findRequiredViewAsType(source, R.id.drivingCardImgA, "field 'drivingCardImgA'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llDrivingCardA, "field 'llDrivingCardA' and method 'onViewClicked'");
    target.llDrivingCardA = Utils.castView(view, R.id.llDrivingCardA, "field 'llDrivingCardA'", RelativeLayout.class);
    llDrivingCardAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.drivingCardImgB = Utils.findRequiredViewAsType(source, R.id.drivingCardImgB, "field 'drivingCardImgB'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llDrivingCardB, "field 'llDrivingCardB' and method 'onViewClicked'");
    target.llDrivingCardB = Utils.castView(view, R.id.llDrivingCardB, "field 'llDrivingCardB'", RelativeLayout.class);
    llDrivingCardBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.drivingCardImgC = Utils.findRequiredViewAsType(source, R.id.drivingCardImgC, "field 'drivingCardImgC'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llDrivingCardC, "field 'llDrivingCardC' and method 'onViewClicked'");
    target.llDrivingCardC = Utils.castView(view, R.id.llDrivingCardC, "field 'llDrivingCardC'", RelativeLayout.class);
    llDrivingCardCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These EditText and TextView fields give the activity direct access to entered and displayed
    // values; the binding itself sets no text or state on them.
    target.carNo = Utils.findRequiredViewAsType(source, R.id.carNo, "field 'carNo'", EditText.class);
    target.carTypeText = Utils.findRequiredViewAsType(source, R.id.carTypeText, "field 'carTypeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCarType, "field 'llCarType' and method 'onViewClicked'");
    target.llCarType = Utils.castView(view, R.id.llCarType, "field 'llCarType'", LinearLayout.class);
    llCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carOwner = Utils.findRequiredViewAsType(source, R.id.carOwner, "field 'carOwner'", EditText.class);
    target.carVin = Utils.findRequiredViewAsType(source, R.id.carVin, "field 'carVin'", EditText.class);
    target.carColorText = Utils.findRequiredViewAsType(source, R.id.carColorText, "field 'carColorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCarColor, "field 'llCarColor' and method 'onViewClicked'");
    target.llCarColor = Utils.castView(view, R.id.llCarColor, "field 'llCarColor'", LinearLayout.class);
    llCarColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carTotalWeight = Utils.findRequiredViewAsType(source, R.id.carTotalWeight, "field 'carTotalWeight'", EditText.class);
    target.carCheckWeight = Utils.findRequiredViewAsType(source, R.id.carCheckWeight, "field 'carCheckWeight'", EditText.class);
    target.carPullWeight = Utils.findRequiredViewAsType(source, R.id.carPullWeight, "field 'carPullWeight'", EditText.class);
    target.dlysCardNo = Utils.findRequiredViewAsType(source, R.id.dlysCardNo, "field 'dlysCardNo'", EditText.class);
    target.energyTypeText = Utils.findRequiredViewAsType(source, R.id.energyTypeText, "field 'energyTypeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llEnergyType, "field 'llEnergyType' and method 'onViewClicked'");
    target.llEnergyType = Utils.castView(view, R.id.llEnergyType, "field 'llEnergyType'", LinearLayout.class);
    llEnergyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The Trailer-suffixed ids repeat the image, card, type and color pattern of the fields above
    // under their own ids, each clickable one with its own listener and private field.
    target.drivingCardImgATrailer = Utils.findRequiredViewAsType(source, R.id.drivingCardImgATrailer, "field 'drivingCardImgATrailer'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llDrivingCardATrailer, "field 'llDrivingCardATrailer' and method 'onViewClicked'");
    target.llDrivingCardATrailer = Utils.castView(view, R.id.llDrivingCardATrailer, "field 'llDrivingCardATrailer'", RelativeLayout.class);
    llDrivingCardATrailerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.drivingCardImgBTrailer = Utils.findRequiredViewAsType(source, R.id.drivingCardImgBTrailer, "field 'drivingCardImgBTrailer'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llDrivingCardBTrailer, "field 'llDrivingCardBTrailer' and method 'onViewClicked'");
    target.llDrivingCardBTrailer = Utils.castView(view, R.id.llDrivingCardBTrailer, "field 'llDrivingCardBTrailer'", RelativeLayout.class);
    llDrivingCardBTrailerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carTrailerNumber = Utils.findRequiredViewAsType(source, R.id.carTrailerNumber, "field 'carTrailerNumber'", EditText.class);
    target.carTypeTextTrailer = Utils.findRequiredViewAsType(source, R.id.carTypeTextTrailer, "field 'carTypeTextTrailer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCarTypeTrailer, "field 'llCarTypeTrailer' and method 'onViewClicked'");
    target.llCarTypeTrailer = Utils.castView(view, R.id.llCarTypeTrailer, "field 'llCarTypeTrailer'", LinearLayout.class);
    llCarTypeTrailerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carCheckWeightTrailer = Utils.findRequiredViewAsType(source, R.id.carCheckWeightTrailer, "field 'carCheckWeightTrailer'", EditText.class);
    target.carLongTrailer = Utils.findRequiredViewAsType(source, R.id.carLongTrailer, "field 'carLongTrailer'", EditText.class);
    target.carWidthTrailer = Utils.findRequiredViewAsType(source, R.id.carWidthTrailer, "field 'carWidthTrailer'", EditText.class);
    target.carHeightTrailer = Utils.findRequiredViewAsType(source, R.id.carHeightTrailer, "field 'carHeightTrailer'", EditText.class);
    target.carColorTextTrailer = Utils.findRequiredViewAsType(source, R.id.carColorTextTrailer, "field 'carColorTextTrailer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCarColorTrailer, "field 'llCarColorTrailer' and method 'onViewClicked'");
    target.llCarColorTrailer = Utils.castView(view, R.id.llCarColorTrailer, "field 'llCarColorTrailer'", LinearLayout.class);
    llCarColorTrailerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llA to llE are bound as LinearLayout fields without listeners, so the activity receives them
    // only as plain references.
    target.llA = Utils.findRequiredViewAsType(source, R.id.llA, "field 'llA'", LinearLayout.class);
    target.llB = Utils.findRequiredViewAsType(source, R.id.llB, "field 'llB'", LinearLayout.class);
    target.llC = Utils.findRequiredViewAsType(source, R.id.llC, "field 'llC'", LinearLayout.class);
    target.llD = Utils.findRequiredViewAsType(source, R.id.llD, "field 'llD'", LinearLayout.class);
    target.llE = Utils.findRequiredViewAsType(source, R.id.llE, "field 'llE'", LinearLayout.class);
    // SubmitC and NextC are Button fields that also forward taps; by contrast NextA, SubmitE and
    // the other ids further down forward taps with no activity field at all.
    view = Utils.findRequiredView(source, R.id.SubmitC, "field 'SubmitC' and method 'onViewClicked'");
    target.SubmitC = Utils.castView(view, R.id.SubmitC, "field 'SubmitC'", Button.class);
    SubmitCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.NextC, "field 'NextC' and method 'onViewClicked'");
    target.NextC = Utils.castView(view, R.id.NextC, "field 'NextC'", Button.class);
    NextCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The step labels are plain TextViews that the binding only assigns; any change to their text
    // or look happens in the activity.
    target.step1 = Utils.findRequiredViewAsType(source, R.id.step1, "field 'step1'", TextView.class);
    target.stepText1 = Utils.findRequiredViewAsType(source, R.id.stepText1, "field 'stepText1'", TextView.class);
    target.step2 = Utils.findRequiredViewAsType(source, R.id.step2, "field 'step2'", TextView.class);
    target.stepText2 = Utils.findRequiredViewAsType(source, R.id.stepText2, "field 'stepText2'", TextView.class);
    target.step3 = Utils.findRequiredViewAsType(source, R.id.step3, "field 'step3'", TextView.class);
    target.stepText3 = Utils.findRequiredViewAsType(source, R.id.stepText3, "field 'stepText3'", TextView.class);
    target.llStep3 = Utils.findRequiredViewAsType(source, R.id.llStep3, "field 'llStep3'", LinearLayout.class);
    // dlysContent is a TextView that both keeps an activity field and forwards taps to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.dlysContent, "field 'dlysContent' and method 'onViewClicked'");
    target.dlysContent = Utils.castView(view, R.id.dlysContent, "field 'dlysContent'", TextView.class);
    dlysContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUseHistory, "field 'llUseHistory' and method 'onViewClicked'");
    target.llUseHistory = Utils.castView(view, R.id.llUseHistory, "field 'llUseHistory'", LinearLayout.class);
    llUseHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.useHistory = Utils.findRequiredViewAsType(source, R.id.useHistory, "field 'useHistory'", TextView.class);
    target.showView = Utils.findRequiredViewAsType(source, R.id.showView, "field 'showView'", LinearLayout.class);
    // topView is bound without a cast, so the activity field is typed as a plain View and the
    // widget class used in the layout can change without touching this line.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.llDlysImg, "field 'llDlysImg' and method 'onViewClicked'");
    target.llDlysImg = Utils.castView(view, R.id.llDlysImg, "field 'llDlysImg'", RelativeLayout.class);
    llDlysImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llDlys and dlysImg get no listener here; among these ids only the llDlysImg container above
    // forwards taps.
    target.llDlys = Utils.findRequiredViewAsType(source, R.id.llDlys, "field 'llDlys'", LinearLayout.class);
    target.dlysImg = Utils.findRequiredViewAsType(source, R.id.dlysImg, "field 'dlysImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llSkip, "field 'llSkip' and method 'onViewClicked'");
    target.llSkip = Utils.castView(view, R.id.llSkip, "field 'llSkip'", LinearLayout.class);
    llSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    // From here on the descriptions name only the method, because these ids have no activity
    // field; the listener is their whole binding, and the private field is the only reference left
    // for unbind to clear.
    view = Utils.findRequiredView(source, R.id.NextA, "method 'onViewClicked'");
    NextAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ReturnB, "method 'onViewClicked'");
    ReturnBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.NextB, "method 'onViewClicked'");
    NextBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ReturnC, "method 'onViewClicked'");
    ReturnCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ReturnD, "method 'onViewClicked'");
    ReturnDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.NextD, "method 'onViewClicked'");
    NextDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ReturnE, "method 'onViewClicked'");
    ReturnEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.SubmitE, "method 'onViewClicked'");
    SubmitEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llStartTime and llEndTime forward taps, while the tvStartTime and tvEndTime TextViews bound
    // above are separate lookups with no listener.
    view = Utils.findRequiredView(source, R.id.llStartTime, "method 'onViewClicked'");
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEndTime, "method 'onViewClicked'");
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the activity stays reachable for the clearing below while
    // this.target is already null.
    AuthCarActivity target = this.target;
    // A second call finds target null and throws, so each instance can unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing before the rest means the binding is already marked as released if anything later
    // in this method throws.
    this.target = null;

    // After this block the activity's view fields are null, so activity code that reads them after
    // unbind gets a NullPointerException.
    target.black = null;
    target.title = null;
    target.drivingCardImgA = null;
    target.llDrivingCardA = null;
    target.drivingCardImgB = null;
    target.llDrivingCardB = null;
    target.drivingCardImgC = null;
    target.llDrivingCardC = null;
    target.carNo = null;
    target.carTypeText = null;
    target.llCarType = null;
    target.carOwner = null;
    target.carVin = null;
    target.carColorText = null;
    target.llCarColor = null;
    target.carTotalWeight = null;
    target.carCheckWeight = null;
    target.carPullWeight = null;
    target.dlysCardNo = null;
    target.energyTypeText = null;
    target.llEnergyType = null;
    target.drivingCardImgATrailer = null;
    target.llDrivingCardATrailer = null;
    target.drivingCardImgBTrailer = null;
    target.llDrivingCardBTrailer = null;
    target.carTrailerNumber = null;
    target.carTypeTextTrailer = null;
    target.llCarTypeTrailer = null;
    target.carCheckWeightTrailer = null;
    target.carLongTrailer = null;
    target.carWidthTrailer = null;
    target.carHeightTrailer = null;
    target.carColorTextTrailer = null;
    target.llCarColorTrailer = null;
    target.llA = null;
    target.llB = null;
    target.llC = null;
    target.llD = null;
    target.llE = null;
    target.SubmitC = null;
    target.NextC = null;
    target.step1 = null;
    target.stepText1 = null;
    target.step2 = null;
    target.stepText2 = null;
    target.step3 = null;
    target.stepText3 = null;
    target.llStep3 = null;
    target.dlysContent = null;
    target.llUseHistory = null;
    target.useHistory = null;
    target.showView = null;
    target.topView = null;
    target.llDlysImg = null;
    target.llDlys = null;
    target.dlysImg = null;
    target.llSkip = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Removing each listener drops the anonymous class, and with it the captured activity, from
    // views that may outlive the activity; the private field is then nulled so this object holds
    // no views either.
    blackView.setOnClickListener(null);
    blackView = null;
    llDrivingCardAView.setOnClickListener(null);
    llDrivingCardAView = null;
    llDrivingCardBView.setOnClickListener(null);
    llDrivingCardBView = null;
    llDrivingCardCView.setOnClickListener(null);
    llDrivingCardCView = null;
    llCarTypeView.setOnClickListener(null);
    llCarTypeView = null;
    llCarColorView.setOnClickListener(null);
    llCarColorView = null;
    llEnergyTypeView.setOnClickListener(null);
    llEnergyTypeView = null;
    llDrivingCardATrailerView.setOnClickListener(null);
    llDrivingCardATrailerView = null;
    llDrivingCardBTrailerView.setOnClickListener(null);
    llDrivingCardBTrailerView = null;
    llCarTypeTrailerView.setOnClickListener(null);
    llCarTypeTrailerView = null;
    llCarColorTrailerView.setOnClickListener(null);
    llCarColorTrailerView = null;
    SubmitCView.setOnClickListener(null);
    SubmitCView = null;
    NextCView.setOnClickListener(null);
    NextCView = null;
    dlysContentView.setOnClickListener(null);
    dlysContentView = null;
    llUseHistoryView.setOnClickListener(null);
    llUseHistoryView = null;
    llDlysImgView.setOnClickListener(null);
    llDlysImgView = null;
    llSkipView.setOnClickListener(null);
    llSkipView = null;
    // Views bound only for taps are cleared the same way, since no activity field ever pointed at
    // them.
    NextAView.setOnClickListener(null);
    NextAView = null;
    ReturnBView.setOnClickListener(null);
    ReturnBView = null;
    NextBView.setOnClickListener(null);
    NextBView = null;
    ReturnCView.setOnClickListener(null);
    ReturnCView = null;
    ReturnDView.setOnClickListener(null);
    ReturnDView = null;
    NextDView.setOnClickListener(null);
    NextDView = null;
    ReturnEView.setOnClickListener(null);
    ReturnEView = null;
    SubmitEView.setOnClickListener(null);
    SubmitEView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    // llEndTime is the last view given a listener in the constructor; a view added there needs a
    // matching field above and matching lines here, or its listener keeps the activity reachable.
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
  }
}
