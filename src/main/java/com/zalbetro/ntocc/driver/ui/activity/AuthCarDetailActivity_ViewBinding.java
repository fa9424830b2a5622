/*
 * Binds AuthCarDetailActivity's annotated fields and click handlers in the ButterKnife style. The
 * constructor finds each view by id under a root view and writes it into the activity's
 * package-private fields. Seven views get debounced listeners that forward to onViewClicked. Those
 * seven views are also kept here so unbind can detach their listeners. unbind clears every bound
 * field and listener and marks the binding spent, so a second call throws IllegalStateException.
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

import com.zalbetro.ntocc.driver.R;

public class AuthCarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind nulls it and uses it to detect a repeated call.
   */
  private AuthCarDetailActivity target;

  /**
   * Each ClickView field holds a view only so unbind can remove its listener. The five
   * llDrivingCard views and llDlysCard have no other reference here, and four of them have no
   * activity field at all.
   */
  private View blackClickView;

  private View llDlysCardClickView;

  private View llDrivingCardAClickView;

  private View llDrivingCardBClickView;

  private View llDrivingCardCClickView;

  private View llDrivingCardATrailerClickView;

  private View llDrivingCardBTrailerClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set;
   * otherwise the required lookups throw.
   */
  @UiThread
  public AuthCarDetailActivity_ViewBinding(AuthCarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthCarDetailActivity_ViewBinding(final AuthCarDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target, so it is found once with findRequiredView,
    // then cast to ImageView and given a listener. The description string is used in the exception
    // text if the view is missing.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    blackClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap does not open two
    // previews.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain fields use findRequiredViewAsType, which finds and casts in one step. A missing view
    // or wrong type throws instead of leaving the field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.carNo = Utils.findRequiredViewAsType(source, R.id.carNo, "field 'carNo'", TextView.class);
    target.carTypeText = Utils.findRequiredViewAsType(source, R.id.carTypeText, "field 'carTypeText'", TextView.class);
    target.carOwner = Utils.findRequiredViewAsType(source, R.id.carOwner, "field 'carOwner'", TextView.class);
    target.carVin = Utils.findRequiredViewAsType(source, R.id.carVin, "field 'carVin'", TextView.class);
    target.carTotalWeight = Utils.findRequiredViewAsType(source, R.id.carTotalWeight, "field 'carTotalWeight'", TextView.class);
    target.carCheckWeight = Utils.findRequiredViewAsType(source, R.id.carCheckWeight, "field 'carCheckWeight'", TextView.class);
    target.carPullWeight = Utils.findRequiredViewAsType(source, R.id.carPullWeight, "field 'carPullWeight'", TextView.class);
    target.carTrailerNumber = Utils.findRequiredViewAsType(source, R.id.carTrailerNumber, "field 'carTrailerNumber'", TextView.class);
    target.llTrailer = Utils.findRequiredViewAsType(source, R.id.llTrailer, "field 'llTrailer'", LinearLayout.class);
    target.dlysCardNo = Utils.findRequiredViewAsType(source, R.id.dlysCardNo, "field 'dlysCardNo'", TextView.class);
    target.carColorText = Utils.findRequiredViewAsType(source, R.id.carColorText, "field 'carColorText'", TextView.class);
    target.energyTypeText = Utils.findRequiredViewAsType(source, R.id.energyTypeText, "field 'energyTypeText'", TextView.class);
    target.carTypeTextTrailer = Utils.findRequiredViewAsType(source, R.id.carTypeTextTrailer, "field 'carTypeTextTrailer'", TextView.class);
    target.carCheckWeightTrailer = Utils.findRequiredViewAsType(source, R.id.carCheckWeightTrailer, "field 'carCheckWeightTrailer'", TextView.class);
    target.carLongTrailer = Utils.findRequiredViewAsType(source, R.id.carLongTrailer, "field 'carLongTrailer'", TextView.class);
    target.carWidthTrailer = Utils.findRequiredViewAsType(source, R.id.carWidthTrailer, "field 'carWidthTrailer'", TextView.class);
    target.carHeightTrailer = Utils.findRequiredViewAsType(source, R.id.carHeightTrailer, "field 'carHeightTrailer'", TextView.class);
    target.carColorTextTrailer = Utils.findRequiredViewAsType(source, R.id.carColorTextTrailer, "field 'carColorTextTrailer'", TextView.class);
    target.llDlys = Utils.findRequiredViewAsType(source, R.id.llDlys, "field 'llDlys'", LinearLayout.class);
    // llDlysCard follows the same field-plus-click pattern as the back icon.
    view = Utils.findRequiredView(source, R.id.llDlysCard, "field 'llDlysCard' and method 'onViewClicked'");
    target.llDlysCard = Utils.castView(view, R.id.llDlysCard, "field 'llDlysCard'", LinearLayout.class);
    llDlysCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rtpCardStartTime = Utils.findRequiredViewAsType(source, R.id.rtpCardStartTime, "field 'rtpCardStartTime'", TextView.class);
    target.rtpCardEndTime = Utils.findRequiredViewAsType(source, R.id.rtpCardEndTime, "field 'rtpCardEndTime'", TextView.class);
    // The driving-card rows need only a click handler, so just the View is kept and nothing is
    // written to the activity.
    view = Utils.findRequiredView(source, R.id.llDrivingCardA, "method 'onViewClicked'");
    llDrivingCardAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDrivingCardB, "method 'onViewClicked'");
    llDrivingCardBClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDrivingCardC, "method 'onViewClicked'");
    llDrivingCardCClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDrivingCardATrailer, "method 'onViewClicked'");
    llDrivingCardATrailerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDrivingCardBTrailer, "method 'onViewClicked'");
    llDrivingCardBTrailerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Subclasses that override this must call super, per CallSuper, so these fields are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthCarDetailActivity target = this.target;
    // A second unbind fails fast here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even a partly failed release leaves the binding marked as
    // spent.
    this.target = null;

    // Nulling the activity's view fields drops its references to the old view hierarchy.
    target.black = null;
    target.title = null;
    target.carNo = null;
    target.carTypeText = null;
    target.carOwner = null;
    target.carVin = null;
    target.carTotalWeight = null;
    target.carCheckWeight = null;
    target.carPullWeight = null;
    target.carTrailerNumber = null;
    target.llTrailer = null;
    target.dlysCardNo = null;
    target.carColorText = null;
    target.energyTypeText = null;
    target.carTypeTextTrailer = null;
    target.carCheckWeightTrailer = null;
    target.carLongTrailer = null;
    target.carWidthTrailer = null;
    target.carHeightTrailer = null;
    target.carColorTextTrailer = null;
    target.llDlys = null;
    target.llDlysCard = null;
    target.rtpCardStartTime = null;
    target.rtpCardEndTime = null;

    // Each anonymous listener captures target, so it is removed before the view reference is
    // dropped.
    blackClickView.setOnClickListener(null);
    blackClickView = null;
    llDlysCardClickView.setOnClickListener(null);
    llDlysCardClickView = null;
    llDrivingCardAClickView.setOnClickListener(null);
    llDrivingCardAClickView = null;
    llDrivingCardBClickView.setOnClickListener(null);
    llDrivingCardBClickView = null;
    llDrivingCardCClickView.setOnClickListener(null);
    llDrivingCardCClickView = null;
    llDrivingCardATrailerClickView.setOnClickListener(null);
    llDrivingCardATrailerClickView = null;
    llDrivingCardBTrailerClickView.setOnClickListener(null);
    llDrivingCardBTrailerClickView = null;
  }
}
