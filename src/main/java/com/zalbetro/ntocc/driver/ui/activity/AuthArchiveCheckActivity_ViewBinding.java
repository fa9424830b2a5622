/*
 * Binds an AuthArchiveCheckActivity to the views of its layout and routes their clicks back to it.
 * The constructor looks up every view by resource id, writes most of them into the activity's
 * fields, and gives some of them debounced click listeners that call the activity's onViewClicked
 * methods. Each view that gets a listener is also kept in a private field here, so that unbind can
 * later detach that listener. unbind clears the activity's view fields and every listener, and it
 * may succeed only once per binder.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.R;

/**
 * Implementing Unbinder lets the activity hold this object and release all bindings through one
 * unbind call, typically when it is destroyed.
 */
public class AuthArchiveCheckActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is what marks the bindings as
     * already released.
     */
    private AuthArchiveCheckActivity target;
    /**
     * These twelve fields hold only the views that received a click listener, because unbind must
     * reach each of them to remove its listener; views that only fill an activity field are not
     * kept here.
     */
    private View view2131297107;
    private View view2131297108;
    private View view2131297075;
    private View view2131297077;
    private View view2131297040;
    private View view2131297041;
    private View view2131297042;
    private View view2131297113;
    private View view2131297114;
    private View view2131296451;
    private View view2131297217;
    private View view2131297218;

    @UiThread
    public AuthArchiveCheckActivity_ViewBinding(AuthArchiveCheckActivity target) {
        // The window's decor view is used as the search root so lookups cover the whole activity
        // hierarchy; the content view must already be set, or the required lookups below find
        // nothing and fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthArchiveCheckActivity_ViewBinding(final AuthArchiveCheckActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs both a field assignment and a listener,
        // so the view is looked up once for both.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text only names the binding in that error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.stepBLine = Utils.findRequiredView(source, R.id.stepBLine, "field 'stepBLine'");
        target.stepBNo = Utils.findRequiredViewAsType(source, R.id.stepBNo, "field 'stepBNo'", TextView.class);
        target.stepBText = Utils.findRequiredViewAsType(source, R.id.stepBText, "field 'stepBText'", TextView.class);
        target.stepCLine = Utils.findRequiredView(source, R.id.stepCLine, "field 'stepCLine'");
        target.stepCNo = Utils.findRequiredViewAsType(source, R.id.stepCNo, "field 'stepCNo'", TextView.class);
        target.stepCText = Utils.findRequiredViewAsType(source, R.id.stepCText, "field 'stepCText'", TextView.class);
        target.idCardAImg = Utils.findRequiredViewAsType(source, R.id.idCardAImg, "field 'idCardAImg'", GlideImageView.class);
        // Lookup and cast are split here because the raw view is needed twice: cast for the
        // activity field and kept as a plain View for the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.llIdCardA, "field 'llIdCardA' and method 'onViewClicked'");
        target.llIdCardA = Utils.castView(view, R.id.llIdCardA, "field 'llIdCardA'", LinearLayout.class);
        view2131297107 = view;
        // DebouncingOnClickListener turns repeat taps into one call, so a fast double tap on this
        // view opens the handler only once; doClick is the hook it calls for an accepted click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so one shared handler in the activity can tell the
                // views apart, for example by comparing getId with R.id.llIdCardA.
                target.onViewClicked(clickedView);
            }
        });
        target.idCardBImg = Utils.findRequiredViewAsType(source, R.id.idCardBImg, "field 'idCardBImg'", GlideImageView.class);
        view = Utils.findRequiredView(source, R.id.llIdCardB, "field 'llIdCardB' and method 'onViewClicked'");
        target.llIdCardB = Utils.castView(view, R.id.llIdCardB, "field 'llIdCardB'", LinearLayout.class);
        view2131297108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.idCardNo = Utils.findRequiredViewAsType(source, R.id.idCardNo, "field 'idCardNo'", TextView.class);
        target.driveCardImg = Utils.findRequiredViewAsType(source, R.id.driveCardImg, "field 'driveCardImg'", GlideImageView.class);
        view = Utils.findRequiredView(source, R.id.llDriveCard, "field 'llDriveCard' and method 'onViewClicked'");
        target.llDriveCard = Utils.castView(view, R.id.llDriveCard, "field 'llDriveCard'", LinearLayout.class);
        view2131297075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.driverCarPhotoImg = Utils.findRequiredViewAsType(source, R.id.driverCarPhotoImg, "field 'driverCarPhotoImg'", GlideImageView.class);
        view = Utils.findRequiredView(source, R.id.llDriverCarPhoto, "field 'llDriverCarPhoto' and method 'onViewClicked'");
        target.llDriverCarPhoto = Utils.castView(view, R.id.llDriverCarPhoto, "field 'llDriverCarPhoto'", LinearLayout.class);
        view2131297077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // llArchiveA gets a field but no listener, so it is not stored in this binder and unbind
        // only nulls the activity field.
        target.llArchiveA = Utils.findRequiredViewAsType(source, R.id.llArchiveA, "field 'llArchiveA'", LinearLayout.class);
        target.carCardAImg = Utils.findRequiredViewAsType(source, R.id.carCardAImg, "field 'carCardAImg'", GlideImageView.class);
        view = Utils.findRequiredView(source, R.id.llCarCardA, "field 'llCarCardA' and method 'onViewClicked'");
        target.llCarCardA = Utils.castView(view, R.id.llCarCardA, "field 'llCarCardA'", LinearLayout.class);
        view2131297040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.carCardBImg = Utils.findRequiredViewAsType(source, R.id.carCardBImg, "field 'carCardBImg'", GlideImageView.class);
        view = Utils.findRequiredView(source, R.id.llCarCardB, "field 'llCarCardB' and method 'onViewClicked'");
        target.llCarCardB = Utils.castView(view, R.id.llCarCardB, "field 'llCarCardB'", LinearLayout.class);
        view2131297041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.carCardCImg = Utils.findRequiredViewAsType(source, R.id.carCardCImg, "field 'carCardCImg'", GlideImageView.class);
        view = Utils.findRequiredView(source, R.id.llCarCardC, "field 'llCarCardC' and method 'onViewClicked'");
        target.llCarCardC = Utils.castView(view, R.id.llCarCardC, "field 'llCarCardC'", LinearLayout.class);
        view2131297042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.carNo = Utils.findRequiredViewAsType(source, R.id.carNo, "field 'carNo'", TextView.class);
        target.carTypeText = Utils.findRequiredViewAsType(source, R.id.carTypeText, "field 'carTypeText'", TextView.class);
        // llCarType is bound as a field only; clicks on it are not routed through this binder.
        target.llCarType = Utils.findRequiredViewAsType(source, R.id.llCarType, "field 'llCarType'", LinearLayout.class);
        target.carOwner = Utils.findRequiredViewAsType(source, R.id.carOwner, "field 'carOwner'", TextView.class);
        target.carVin = Utils.findRequiredViewAsType(source, R.id.carVin, "field 'carVin'", TextView.class);
        target.carTrailerNumber = Utils.findRequiredViewAsType(source, R.id.carTrailerNumber, "field 'carTrailerNumber'", TextView.class);
        target.llArchiveB = Utils.findRequiredViewAsType(source, R.id.llArchiveB, "field 'llArchiveB'", LinearLayout.class);
        target.licenceAImg = Utils.findRequiredViewAsType(source, R.id.licenceAImg, "field 'licenceAImg'", GlideImageView.class);
        view = Utils.findRequiredView(source, R.id.llLicenceA, "field 'llLicenceA' and method 'onViewClicked'");
        target.llLicenceA = Utils.castView(view, R.id.llLicenceA, "field 'llLicenceA'", LinearLayout.class);
        view2131297113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.licenceBImg = Utils.findRequiredViewAsType(source, R.id.licenceBImg, "field 'licenceBImg'", GlideImageView.class);
        view = Utils.findRequiredView(source, R.id.llLicenceB, "field 'llLicenceB' and method 'onViewClicked'");
        target.llLicenceB = Utils.castView(view, R.id.llLicenceB, "field 'llLicenceB'", LinearLayout.class);
        view2131297114 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llArchiveC = Utils.findRequiredViewAsType(source, R.id.llArchiveC, "field 'llArchiveC'", LinearLayout.class);
        // The trailer containers are bound without listeners; only llTrailerCardA and
        // llTrailerCardB further down receive click handling.
        target.llTrailer = Utils.findRequiredViewAsType(source, R.id.llTrailer, "field 'llTrailer'", LinearLayout.class);
        target.trailerCardAImg = Utils.findRequiredViewAsType(source, R.id.trailerCardAImg, "field 'trailerCardAImg'", GlideImageView.class);
        target.trailerCardBImg = Utils.findRequiredViewAsType(source, R.id.trailerCardBImg, "field 'trailerCardBImg'", GlideImageView.class);
        target.llTrailerUrl = Utils.findRequiredViewAsType(source, R.id.llTrailerUrl, "field 'llTrailerUrl'", LinearLayout.class);
        // black is bound for its click only and written to no activity field; it needs to exist in
        // the layout all the same.
        view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
        view2131296451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls the no-argument onViewClicked overload, unlike every other listener here,
                // so this click reaches a different handler that receives no view.
                target.onViewClicked();
            }
        });
        // llTrailerCardA and llTrailerCardB are looked up for their listeners only; the activity
        // has no field for them, so it cannot reach them through this binder.
        view = Utils.findRequiredView(source, R.id.llTrailerCardA, "method 'onViewClicked'");
        view2131297217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.llTrailerCardB, "method 'onViewClicked'");
        view2131297218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity is read into a local before the field is cleared, so the rest of unbind can
        // still reach it while a second call finds null and throws.
        AuthArchiveCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first means that even if a later step throws, a repeat call is rejected
        // instead of running the clearing twice.
        this.target = null;

        // The activity's view fields are set to null so it holds no views after unbind; code that
        // touches these fields afterwards gets null and must check for it.
        target.title = null;
        target.stepBLine = null;
        target.stepBNo = null;
        target.stepBText = null;
        target.stepCLine = null;
        target.stepCNo = null;
        target.stepCText = null;
        target.idCardAImg = null;
        target.llIdCardA = null;
        target.idCardBImg = null;
        target.llIdCardB = null;
        target.name = null;
        target.idCardNo = null;
        target.driveCardImg = null;
        target.llDriveCard = null;
        target.driverCarPhotoImg = null;
        target.llDriverCarPhoto = null;
        target.llArchiveA = null;
        target.carCardAImg = null;
        target.llCarCardA = null;
        target.carCardBImg = null;
        target.llCarCardB = null;
        target.carCardCImg = null;
        target.llCarCardC = null;
        target.carNo = null;
        target.carTypeText = null;
        target.llCarType = null;
        target.carOwner = null;
        target.carVin = null;
        target.carTrailerNumber = null;
        target.llArchiveB = null;
        target.licenceAImg = null;
        target.llLicenceA = null;
        target.licenceBImg = null;
        target.llLicenceB = null;
        target.llArchiveC = null;
        target.llTrailer = null;
        target.trailerCardAImg = null;
        target.trailerCardBImg = null;
        target.llTrailerUrl = null;

        // Removing each listener drops the anonymous object that captures the activity, so the
        // view can no longer reach or call it; the view reference is then cleared as well.
        view2131297107.setOnClickListener(null);
        view2131297107 = null;
        view2131297108.setOnClickListener(null);
        view2131297108 = null;
        view2131297075.setOnClickListener(null);
        view2131297075 = null;
        view2131297077.setOnClickListener(null);
        view2131297077 = null;
        view2131297040.setOnClickListener(null);
        view2131297040 = null;
        view2131297041.setOnClickListener(null);
        view2131297041 = null;
        view2131297042.setOnClickListener(null);
        view2131297042 = null;
        view2131297113.setOnClickListener(null);
        view2131297113 = null;
        view2131297114.setOnClickListener(null);
        view2131297114 = null;
        // black gets the same clearing as the fields above even though the activity never held it,
        // since its listener still captures the activity.
        view2131296451.setOnClickListener(null);
        view2131296451 = null;
        // The two trailer card views are cleared last, matching the order in which their listeners
        // were attached.
        view2131297217.setOnClickListener(null);
        view2131297217 = null;
        view2131297218.setOnClickListener(null);
        view2131297218 = null;
    }
}
