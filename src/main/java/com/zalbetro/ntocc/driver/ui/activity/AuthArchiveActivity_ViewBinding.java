/*
 * Connects the AuthArchiveActivity layout to the activity. The constructor resolves every id under
 * the source view and assigns text views, edit fields, image views, step indicators and container
 * layouts to the target's fields. It gives each tappable row and button a debounced listener that
 * forwards the tapped view to target.onViewClicked. Views that get listeners are also kept in this
 * binding's own fields, because unbind nulls the target's fields first and then needs those
 * references to remove the listeners. The constructor must run before the activity reads any bound
 * field, and unbind may run only once; after it, the fields read null.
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

public class AuthArchiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses a null value to detect a
   * repeated call.
   */
  private AuthArchiveActivity target;

  /**
   * Holds the same object as target.black, typed as View, so unbind can still reach it after
   * target.black is nulled; the other m-fields follow the same pattern.
   */
  private View mBlackView;

  private View mLlIdCardAView;

  private View mLlIdCardBView;

  private View mLlDriveCardView;

  private View mLlDriverCarPhotoView;

  private View mNextAView;

  private View mSaveAView;

  private View mLlCarCardAView;

  private View mLlCarCardBView;

  private View mLlCarCardCView;

  private View mLlCarTypeView;

  private View mNextBView;

  private View mSaveBView;

  private View mLlLicenceAView;

  private View mLlLicenceBView;

  private View mSubmitView;

  private View mLlTrailerCardAView;

  private View mLlTrailerCardBView;

  @UiThread
  public AuthArchiveActivity_ViewBinding(AuthArchiveActivity target) {
    // Searches from the window's decor view, so any bound id missing from the activity's content
    // hierarchy makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any root that contains these ids, not only the decor view.
   */
  @UiThread
  public AuthArchiveActivity_ViewBinding(final AuthArchiveActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable lookup; its value is copied into the
    // matching m-field before the next lookup overwrites it.
    View view;
    // Clickable views take two steps: findRequiredView fetches an untyped View, castView checks it
    // against the field's declared type, and the untyped reference is kept so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    mBlackView = view;
    // Every listener here is a DebouncingOnClickListener, which drops repeat clicks that come in
    // quick succession, and each calls the same onViewClicked, passing the tapped view as its only
    // clue to which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are fetched and type-checked in one call, so a wrong type in
    // the layout fails here rather than at first use.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The step lines are bound as plain View, so any view class under these ids is accepted; their
    // number and text views must be TextView.
    target.stepBLine = Utils.findRequiredView(source, R.id.stepBLine, "field 'stepBLine'");
    target.stepBNo = Utils.findRequiredViewAsType(source, R.id.stepBNo, "field 'stepBNo'", TextView.class);
    target.stepBText = Utils.findRequiredViewAsType(source, R.id.stepBText, "field 'stepBText'", TextView.class);
    target.stepCLine = Utils.findRequiredView(source, R.id.stepCLine, "field 'stepCLine'");
    target.stepCNo = Utils.findRequiredViewAsType(source, R.id.stepCNo, "field 'stepCNo'", TextView.class);
    target.stepCText = Utils.findRequiredViewAsType(source, R.id.stepCText, "field 'stepCText'", TextView.class);
    target.idCardAText = Utils.findRequiredViewAsType(source, R.id.idCardAText, "field 'idCardAText'", TextView.class);
    // Image slots are bound as GlideImageView; the layout must use that class under these ids or
    // the type check throws.
    target.idCardAImg = Utils.findRequiredViewAsType(source, R.id.idCardAImg, "field 'idCardAImg'", GlideImageView.class);
    // Each ll row is the tap target for the text and image views bound just above it; those views
    // get no listener of their own.
    view = Utils.findRequiredView(source, R.id.llIdCardA, "field 'llIdCardA' and method 'onViewClicked'");
    target.llIdCardA = Utils.castView(view, R.id.llIdCardA, "field 'llIdCardA'", LinearLayout.class);
    mLlIdCardAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idCardBText = Utils.findRequiredViewAsType(source, R.id.idCardBText, "field 'idCardBText'", TextView.class);
    target.idCardBImg = Utils.findRequiredViewAsType(source, R.id.idCardBImg, "field 'idCardBImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llIdCardB, "field 'llIdCardB' and method 'onViewClicked'");
    target.llIdCardB = Utils.castView(view, R.id.llIdCardB, "field 'llIdCardB'", LinearLayout.class);
    mLlIdCardBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.idCardNo = Utils.findRequiredViewAsType(source, R.id.idCardNo, "field 'idCardNo'", EditText.class);
    target.driveCardText = Utils.findRequiredViewAsType(source, R.id.driveCardText, "field 'driveCardText'", TextView.class);
    target.driveCardImg = Utils.findRequiredViewAsType(source, R.id.driveCardImg, "field 'driveCardImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llDriveCard, "field 'llDriveCard' and method 'onViewClicked'");
    target.llDriveCard = Utils.castView(view, R.id.llDriveCard, "field 'llDriveCard'", LinearLayout.class);
    mLlDriveCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.driverCarPhotoText = Utils.findRequiredViewAsType(source, R.id.driverCarPhotoText, "field 'driverCarPhotoText'", TextView.class);
    target.driverCarPhotoImg = Utils.findRequiredViewAsType(source, R.id.driverCarPhotoImg, "field 'driverCarPhotoImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llDriverCarPhoto, "field 'llDriverCarPhoto' and method 'onViewClicked'");
    target.llDriverCarPhoto = Utils.castView(view, R.id.llDriverCarPhoto, "field 'llDriverCarPhoto'", LinearLayout.class);
    mLlDriverCarPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // NextA is a Button while SaveA below is a TextView; both forward to the same handler, so the
    // declared types matter only to activity code that uses these fields.
    view = Utils.findRequiredView(source, R.id.NextA, "field 'NextA' and method 'onViewClicked'");
    target.NextA = Utils.castView(view, R.id.NextA, "field 'NextA'", Button.class);
    mNextAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // SaveA is cast to TextView, so the layout may use a plain TextView here; a Button would also
    // pass, since Button extends TextView.
    view = Utils.findRequiredView(source, R.id.SaveA, "field 'SaveA' and method 'onViewClicked'");
    target.SaveA = Utils.castView(view, R.id.SaveA, "field 'SaveA'", TextView.class);
    mSaveAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llArchiveA, like llArchiveB and llArchiveC later, is bound as a LinearLayout with no
    // listener, so only the activity's own code acts on these containers.
    target.llArchiveA = Utils.findRequiredViewAsType(source, R.id.llArchiveA, "field 'llArchiveA'", LinearLayout.class);
    target.carCardAText = Utils.findRequiredViewAsType(source, R.id.carCardAText, "field 'carCardAText'", TextView.class);
    target.carCardAImg = Utils.findRequiredViewAsType(source, R.id.carCardAImg, "field 'carCardAImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llCarCardA, "field 'llCarCardA' and method 'onViewClicked'");
    target.llCarCardA = Utils.castView(view, R.id.llCarCardA, "field 'llCarCardA'", LinearLayout.class);
    mLlCarCardAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carCardBText = Utils.findRequiredViewAsType(source, R.id.carCardBText, "field 'carCardBText'", TextView.class);
    target.carCardBImg = Utils.findRequiredViewAsType(source, R.id.carCardBImg, "field 'carCardBImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llCarCardB, "field 'llCarCardB' and method 'onViewClicked'");
    target.llCarCardB = Utils.castView(view, R.id.llCarCardB, "field 'llCarCardB'", LinearLayout.class);
    mLlCarCardBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carCardCText = Utils.findRequiredViewAsType(source, R.id.carCardCText, "field 'carCardCText'", TextView.class);
    target.carCardCImg = Utils.findRequiredViewAsType(source, R.id.carCardCImg, "field 'carCardCImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llCarCardC, "field 'llCarCardC' and method 'onViewClicked'");
    target.llCarCardC = Utils.castView(view, R.id.llCarCardC, "field 'llCarCardC'", LinearLayout.class);
    mLlCarCardCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // carNo, carOwner, carVin and carTrailerNumber are EditText fields with no listener, while
    // carTypeText is a TextView whose row llCarType is tappable.
    target.carNo = Utils.findRequiredViewAsType(source, R.id.carNo, "field 'carNo'", EditText.class);
    target.carTypeText = Utils.findRequiredViewAsType(source, R.id.carTypeText, "field 'carTypeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCarType, "field 'llCarType' and method 'onViewClicked'");
    target.llCarType = Utils.castView(view, R.id.llCarType, "field 'llCarType'", LinearLayout.class);
    mLlCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carOwner = Utils.findRequiredViewAsType(source, R.id.carOwner, "field 'carOwner'", EditText.class);
    target.carVin = Utils.findRequiredViewAsType(source, R.id.carVin, "field 'carVin'", EditText.class);
    target.carTrailerNumber = Utils.findRequiredViewAsType(source, R.id.carTrailerNumber, "field 'carTrailerNumber'", EditText.class);
    // NextB and SaveB mirror NextA and SaveA: a Button and a TextView that share the common
    // handler.
    view = Utils.findRequiredView(source, R.id.NextB, "field 'NextB' and method 'onViewClicked'");
    target.NextB = Utils.castView(view, R.id.NextB, "field 'NextB'", Button.class);
    mNextBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.SaveB, "field 'SaveB' and method 'onViewClicked'");
    target.SaveB = Utils.castView(view, R.id.SaveB, "field 'SaveB'", TextView.class);
    mSaveBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Binding order has no effect on behaviour beyond deciding which missing id is reported first.
    target.llArchiveB = Utils.findRequiredViewAsType(source, R.id.llArchiveB, "field 'llArchiveB'", LinearLayout.class);
    target.licenceAText = Utils.findRequiredViewAsType(source, R.id.licenceAText, "field 'licenceAText'", TextView.class);
    target.licenceAImg = Utils.findRequiredViewAsType(source, R.id.licenceAImg, "field 'licenceAImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llLicenceA, "field 'llLicenceA' and method 'onViewClicked'");
    target.llLicenceA = Utils.castView(view, R.id.llLicenceA, "field 'llLicenceA'", LinearLayout.class);
    mLlLicenceAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.licenceBText = Utils.findRequiredViewAsType(source, R.id.licenceBText, "field 'licenceBText'", TextView.class);
    target.licenceBImg = Utils.findRequiredViewAsType(source, R.id.licenceBImg, "field 'licenceBImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llLicenceB, "field 'llLicenceB' and method 'onViewClicked'");
    target.llLicenceB = Utils.castView(view, R.id.llLicenceB, "field 'llLicenceB'", LinearLayout.class);
    mLlLicenceBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit only forwards to onViewClicked like every other control, so any check before
    // submitting has to live in the activity.
    view = Utils.findRequiredView(source, R.id.Submit, "field 'Submit' and method 'onViewClicked'");
    target.Submit = Utils.castView(view, R.id.Submit, "field 'Submit'", Button.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llArchiveC = Utils.findRequiredViewAsType(source, R.id.llArchiveC, "field 'llArchiveC'", LinearLayout.class);
    // llTrailer and llTrailerUrl are containers bound without listeners; the trailer card rows
    // between them get listeners like the other rows.
    target.llTrailer = Utils.findRequiredViewAsType(source, R.id.llTrailer, "field 'llTrailer'", LinearLayout.class);
    target.trailerCardAText = Utils.findRequiredViewAsType(source, R.id.trailerCardAText, "field 'trailerCardAText'", TextView.class);
    target.trailerCardAImg = Utils.findRequiredViewAsType(source, R.id.trailerCardAImg, "field 'trailerCardAImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llTrailerCardA, "field 'llTrailerCardA' and method 'onViewClicked'");
    target.llTrailerCardA = Utils.castView(view, R.id.llTrailerCardA, "field 'llTrailerCardA'", LinearLayout.class);
    mLlTrailerCardAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.trailerCardBText = Utils.findRequiredViewAsType(source, R.id.trailerCardBText, "field 'trailerCardBText'", TextView.class);
    target.trailerCardBImg = Utils.findRequiredViewAsType(source, R.id.trailerCardBImg, "field 'trailerCardBImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.llTrailerCardB, "field 'llTrailerCardB' and method 'onViewClicked'");
    target.llTrailerCardB = Utils.castView(view, R.id.llTrailerCardB, "field 'llTrailerCardB'", LinearLayout.class);
    mLlTrailerCardBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup; if an earlier required view was missing, the constructor has
    // already thrown and left the target's fields partly assigned.
    target.llTrailerUrl = Utils.findRequiredViewAsType(source, R.id.llTrailerUrl, "field 'llTrailerUrl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthArchiveActivity target = this.target;
    // Copying target to a local lets the method null this.target before clearing anything, so a
    // second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's view references; activity code that reads them
    // after unbind sees null.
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

    // Listeners are removed through this binding's own view fields because the target's fields
    // were nulled above; each removal also drops the anonymous listener's captured reference to
    // the activity.
    mBlackView.setOnClickListener(null);
    mBlackView = null;
    mLlIdCardAView.setOnClickListener(null);
    mLlIdCardAView = null;
    mLlIdCardBView.setOnClickListener(null);
    mLlIdCardBView = null;
    mLlDriveCardView.setOnClickListener(null);
    mLlDriveCardView = null;
    mLlDriverCarPhotoView.setOnClickListener(null);
    mLlDriverCarPhotoView = null;
    mNextAView.setOnClickListener(null);
    mNextAView = null;
    mSaveAView.setOnClickListener(null);
    mSaveAView = null;
    mLlCarCardAView.setOnClickListener(null);
    mLlCarCardAView = null;
    mLlCarCardBView.setOnClickListener(null);
    mLlCarCardBView = null;
    mLlCarCardCView.setOnClickListener(null);
    mLlCarCardCView = null;
    mLlCarTypeView.setOnClickListener(null);
    mLlCarTypeView = null;
    mNextBView.setOnClickListener(null);
    mNextBView = null;
    mSaveBView.setOnClickListener(null);
    mSaveBView = null;
    mLlLicenceAView.setOnClickListener(null);
    mLlLicenceAView = null;
    mLlLicenceBView.setOnClickListener(null);
    mLlLicenceBView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
    mLlTrailerCardAView.setOnClickListener(null);
    mLlTrailerCardAView = null;
    // The removals are independent of one another, but a view left out here would keep its
    // listener, and through it the activity, reachable.
    mLlTrailerCardBView.setOnClickListener(null);
    mLlTrailerCardBView = null;
  }
}
