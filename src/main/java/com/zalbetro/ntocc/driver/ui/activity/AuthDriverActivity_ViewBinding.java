/*
 * Wires every view the driver authentication screen uses into fields of an AuthDriverActivity, and
 * routes its taps to that activity's single onViewClicked method. The constructor looks up each id
 * under a root view and checks its type. It stores the view in the activity field of the same
 * name. For a tappable view it also keeps the view in a field of this class and attaches a
 * debouncing listener that forwards the tapped view. unbind reverses this once: it clears the
 * activity's fields, detaches each listener through the fields held here and drops the activity
 * reference, so a second call fails.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Implements Unbinder so the caller can release all bindings and listeners through one unbind call
 * once the views are no longer needed.
 */
public class AuthDriverActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null here is what makes a repeated unbind
   * throw instead of running twice.
   */
  private AuthDriverActivity target;

  /**
   * Views that received a click listener, kept here so unbind can detach each listener even after
   * the activity's own fields are cleared.
   */
  private View blackView;
  private View iDCardImgAView;
  private View iDCardImgBView;
  private View driveCardImgAView;
  private View driveCardImgBView;
  private View llcyzgCardAddrView;
  private View NextAView;
  private View NextBView;
  private View NextCView;
  private View ReturnBView;
  private View ReturnCView;
  private View translateContractView;
  private View llUseHistoryView;
  private View qcImgView;
  private View llSkipView;
  private View llIdCardLongView;
  private View llDlCardLongView;
  /**
   * The six time-row views from here down are the only tap targets with no activity field, so
   * these references are the sole handle unbind has on them.
   */
  private View llStartTimeView;
  private View llEndTimeView;
  private View llDlStartTimeView;
  private View llDlEndTimeView;
  private View llQcStartTimeView;
  private View llQcEndTimeView;

  /**
   * Convenience form for an activity: it searches the whole window rather than a given subtree.
   */
  @UiThread
  public AuthDriverActivity_ViewBinding(AuthDriverActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    // Otherwise the first required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of another type, throws
   * IllegalStateException with the quoted description, so source must contain every id bound
   * below, including those used only for clicks.
   */
  @UiThread
  public AuthDriverActivity_ViewBinding(final AuthDriverActivity target, View source) {
    // Stored before any lookup. If a lookup below throws, the activity fields assigned up to that
    // point stay set.
    this.target = target;

    // Scratch variable reused for each tappable view. The view is fetched once as a plain View,
    // cast for the activity field and kept in a field here, so the listener goes on that same
    // instance.
    View view;
    // The description names both the field and the method, so the exception message tells whether
    // a field, a click handler or both depend on this id.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    blackView = view;
    // DebouncingOnClickListener drops taps on any view bound this way until the main thread
    // re-enables them, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by this listener, so the view holds
        // the activity until unbind removes the listener.
        target.onViewClicked(v);
      }
    });
    // Display-only views use the one-step typed lookup because nothing else needs the untyped
    // view.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iDCardImgA, "field 'iDCardImgA' and method 'onViewClicked'");
    // Cast to GlideImageView: a plain ImageView in the layout under this id fails here rather than
    // later in the activity.
    target.iDCardImgA = Utils.castView(view, R.id.iDCardImgA, "field 'iDCardImgA'", GlideImageView.class);
    iDCardImgAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iDCardImgB, "field 'iDCardImgB' and method 'onViewClicked'");
    target.iDCardImgB = Utils.castView(view, R.id.iDCardImgB, "field 'iDCardImgB'", GlideImageView.class);
    iDCardImgBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driveCardImgA, "field 'driveCardImgA' and method 'onViewClicked'");
    target.driveCardImgA = Utils.castView(view, R.id.driveCardImgA, "field 'driveCardImgA'", GlideImageView.class);
    driveCardImgAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driveCardImgB, "field 'driveCardImgB' and method 'onViewClicked'");
    target.driveCardImgB = Utils.castView(view, R.id.driveCardImgB, "field 'driveCardImgB'", GlideImageView.class);
    driveCardImgBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These input fields get no listener; unbind only nulls them on the activity.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.driverCardNo = Utils.findRequiredViewAsType(source, R.id.driverCardNo, "field 'driverCardNo'", EditText.class);
    target.idCardAddr = Utils.findRequiredViewAsType(source, R.id.idCardAddr, "field 'idCardAddr'", EditText.class);
    target.driverCardArchiveNo = Utils.findRequiredViewAsType(source, R.id.driverCardArchiveNo, "field 'driverCardArchiveNo'", EditText.class);
    // cyzgCardAddr is bound as a TextView, unlike the EditText fields around it. The tap target
    // for it is the enclosing row llcyzgCardAddr below.
    target.cyzgCardAddr = Utils.findRequiredViewAsType(source, R.id.cyzgCardAddr, "field 'cyzgCardAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llcyzgCardAddr, "field 'llcyzgCardAddr' and method 'onViewClicked'");
    target.llcyzgCardAddr = Utils.castView(view, R.id.llcyzgCardAddr, "field 'llcyzgCardAddr'", LinearLayout.class);
    llcyzgCardAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cyzgCardNo = Utils.findRequiredViewAsType(source, R.id.cyzgCardNo, "field 'cyzgCardNo'", EditText.class);
    // The Next and Return buttons all forward to the same handler, which receives only the view,
    // so that handler must branch on the view's id to tell them apart.
    view = Utils.findRequiredView(source, R.id.NextA, "field 'NextA' and method 'onViewClicked'");
    target.NextA = Utils.castView(view, R.id.NextA, "field 'NextA'", Button.class);
    NextAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.NextB, "field 'NextB' and method 'onViewClicked'");
    target.NextB = Utils.castView(view, R.id.NextB, "field 'NextB'", Button.class);
    NextBView = view;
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
    view = Utils.findRequiredView(source, R.id.ReturnB, "field 'ReturnB' and method 'onViewClicked'");
    target.ReturnB = Utils.castView(view, R.id.ReturnB, "field 'ReturnB'", Button.class);
    ReturnBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ReturnC, "field 'ReturnC' and method 'onViewClicked'");
    target.ReturnC = Utils.castView(view, R.id.ReturnC, "field 'ReturnC'", Button.class);
    ReturnCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three panes llA, llB and llC are bound without listeners.
    target.llA = Utils.findRequiredViewAsType(source, R.id.llA, "field 'llA'", LinearLayout.class);
    target.llB = Utils.findRequiredViewAsType(source, R.id.llB, "field 'llB'", LinearLayout.class);
    target.llC = Utils.findRequiredViewAsType(source, R.id.llC, "field 'llC'", LinearLayout.class);
    // The checkbox is bound for reading only; its state changes are not forwarded to the activity.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.translateContract, "field 'translateContract' and method 'onViewClicked'");
    target.translateContract = Utils.castView(view, R.id.translateContract, "field 'translateContract'", TextView.class);
    translateContractView = view;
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
    // topView is kept as a plain View with no cast, so any view type in the layout satisfies it.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    // llQcImg must be a RelativeLayout, while the image inside it, qcImg, is the tap target.
    target.llQcImg = Utils.findRequiredViewAsType(source, R.id.llQcImg, "field 'llQcImg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.qcImg, "field 'qcImg' and method 'onViewClicked'");
    target.qcImg = Utils.castView(view, R.id.qcImg, "field 'qcImg'", GlideImageView.class);
    qcImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSkip, "field 'llSkip' and method 'onViewClicked'");
    target.llSkip = Utils.castView(view, R.id.llSkip, "field 'llSkip'", LinearLayout.class);
    llSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Six date text views. Each is filled by the activity, while the tappable rows bound near the
    // end of this constructor take the taps for them.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvDlStartTime = Utils.findRequiredViewAsType(source, R.id.tvDlStartTime, "field 'tvDlStartTime'", TextView.class);
    target.tvDlEndTime = Utils.findRequiredViewAsType(source, R.id.tvDlEndTime, "field 'tvDlEndTime'", TextView.class);
    target.tvQcStartTime = Utils.findRequiredViewAsType(source, R.id.tvQcStartTime, "field 'tvQcStartTime'", TextView.class);
    target.tvQcEndTime = Utils.findRequiredViewAsType(source, R.id.tvQcEndTime, "field 'tvQcEndTime'", TextView.class);
    // llIdCardTimeShow and llDlCardTimeShow are display containers. The tap targets beside them
    // are llIdCardLong and llDlCardLong.
    target.llIdCardTimeShow = Utils.findRequiredViewAsType(source, R.id.llIdCardTimeShow, "field 'llIdCardTimeShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llIdCardLong, "field 'llIdCardLong' and method 'onViewClicked'");
    target.llIdCardLong = Utils.castView(view, R.id.llIdCardLong, "field 'llIdCardLong'", LinearLayout.class);
    llIdCardLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgIdCardLong = Utils.findRequiredViewAsType(source, R.id.imgIdCardLong, "field 'imgIdCardLong'", ImageView.class);
    target.llDlCardTimeShow = Utils.findRequiredViewAsType(source, R.id.llDlCardTimeShow, "field 'llDlCardTimeShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llDlCardLong, "field 'llDlCardLong' and method 'onViewClicked'");
    target.llDlCardLong = Utils.castView(view, R.id.llDlCardLong, "field 'llDlCardLong'", LinearLayout.class);
    llDlCardLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgDlCardLong = Utils.findRequiredViewAsType(source, R.id.imgDlCardLong, "field 'imgDlCardLong'", ImageView.class);
    // From here on the views are bound only for clicks. The description mentions just the method,
    // nothing is written to the activity, and the view survives only in this class's field.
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
    view = Utils.findRequiredView(source, R.id.llDlStartTime, "method 'onViewClicked'");
    llDlStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDlEndTime, "method 'onViewClicked'");
    llDlEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same click-only pattern for the Qc start and end rows, which closes the constructor.
    view = Utils.findRequiredView(source, R.id.llQcStartTime, "method 'onViewClicked'");
    llQcStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQcEndTime, "method 'onViewClicked'");
    llQcEndTimeView = view;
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
    // Read into a local first, so the field can be nulled before the cleanup that follows.
    AuthDriverActivity target = this.target;
    // A second call finds the field already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears, in constructor order, each field the constructor assigned on the activity, so the
    // activity no longer holds the views.
    target.black = null;
    target.title = null;
    target.iDCardImgA = null;
    target.iDCardImgB = null;
    target.driveCardImgA = null;
    target.driveCardImgB = null;
    target.name = null;
    target.driverCardNo = null;
    target.idCardAddr = null;
    target.driverCardArchiveNo = null;
    target.cyzgCardAddr = null;
    target.llcyzgCardAddr = null;
    target.cyzgCardNo = null;
    target.NextA = null;
    target.NextB = null;
    target.NextC = null;
    target.ReturnB = null;
    target.ReturnC = null;
    target.llA = null;
    target.llB = null;
    target.llC = null;
    target.checkbox = null;
    target.translateContract = null;
    target.llUseHistory = null;
    target.useHistory = null;
    target.showView = null;
    target.topView = null;
    target.llQcImg = null;
    target.qcImg = null;
    target.llSkip = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDlStartTime = null;
    target.tvDlEndTime = null;
    target.tvQcStartTime = null;
    target.tvQcEndTime = null;
    target.llIdCardTimeShow = null;
    target.llIdCardLong = null;
    target.imgIdCardLong = null;
    target.llDlCardTimeShow = null;
    target.llDlCardLong = null;
    target.imgDlCardLong = null;

    // Listeners are removed through the references held here, not through the activity fields just
    // nulled. This drops each view's hold on the captured activity, and then the reference itself.
    blackView.setOnClickListener(null);
    blackView = null;
    iDCardImgAView.setOnClickListener(null);
    iDCardImgAView = null;
    iDCardImgBView.setOnClickListener(null);
    iDCardImgBView = null;
    driveCardImgAView.setOnClickListener(null);
    driveCardImgAView = null;
    driveCardImgBView.setOnClickListener(null);
    driveCardImgBView = null;
    llcyzgCardAddrView.setOnClickListener(null);
    llcyzgCardAddrView = null;
    NextAView.setOnClickListener(null);
    NextAView = null;
    NextBView.setOnClickListener(null);
    NextBView = null;
    NextCView.setOnClickListener(null);
    NextCView = null;
    ReturnBView.setOnClickListener(null);
    ReturnBView = null;
    ReturnCView.setOnClickListener(null);
    ReturnCView = null;
    translateContractView.setOnClickListener(null);
    translateContractView = null;
    llUseHistoryView.setOnClickListener(null);
    llUseHistoryView = null;
    qcImgView.setOnClickListener(null);
    qcImgView = null;
    llSkipView.setOnClickListener(null);
    llSkipView = null;
    llIdCardLongView.setOnClickListener(null);
    llIdCardLongView = null;
    llDlCardLongView.setOnClickListener(null);
    llDlCardLongView = null;
    // The time rows have no activity field, so these references are the only way their listeners
    // get removed.
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    llDlStartTimeView.setOnClickListener(null);
    llDlStartTimeView = null;
    llDlEndTimeView.setOnClickListener(null);
    llDlEndTimeView = null;
    llQcStartTimeView.setOnClickListener(null);
    llQcStartTimeView = null;
    // After this last pair the binding holds no view and no activity, and can only be discarded.
    llQcEndTimeView.setOnClickListener(null);
    llQcEndTimeView = null;
  }
}
