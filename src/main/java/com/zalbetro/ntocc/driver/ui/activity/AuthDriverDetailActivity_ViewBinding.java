/*
 * Connects the driver certification detail screen's views to fields of AuthDriverDetailActivity
 * and sends clicks from six of them to its one onViewClicked method. The constructor looks up each
 * view by id under a root view, casts it when the activity keeps a field for it, and attaches a
 * debouncing listener where a click is handled. unbind reverses this by nulling the activity's
 * fields and detaching every listener. The binding is meant to be created once and unbound once.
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

public class AuthDriverDetailActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity from construction until unbind; unbind sets it to null, and that null is
     * how a second unbind is detected.
     */
    private AuthDriverDetailActivity target;
    /**
     * Each clickable view is kept here so unbind can remove its listener; this matters most for
     * the four card rows below, which have no field on the activity, so this is the only reference
     * to them.
     */
    private View blackView;
    private View llCyzgCardView;
    private View llDriverCardAView;
    private View llDriverCardBView;
    private View llIdCardAView;
    private View llIdCardBView;

    @UiThread
    public AuthDriverDetailActivity_ViewBinding(AuthDriverDetailActivity target) {
        // Searches the whole window from the decor view, so the layout must already be set on the
        // activity, or a required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthDriverDetailActivity_ViewBinding(final AuthDriverDetailActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing; the description text only names the
        // field and method in that error message.
        view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
        target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
        blackView = view;
        // The debouncing listener ignores a repeat click that arrives in quick succession, so
        // double taps do not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same handler, so onViewClicked has to tell them apart
                // by view id.
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.driverCardNo = Utils.findRequiredViewAsType(source, R.id.driverCardNo, "field 'driverCardNo'", TextView.class);
        target.llCyzg = Utils.findRequiredViewAsType(source, R.id.llCyzg, "field 'llCyzg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llCyzgCard, "field 'llCyzgCard' and method 'onViewClicked'");
        target.llCyzgCard = Utils.castView(view, R.id.llCyzgCard, "field 'llCyzgCard'", LinearLayout.class);
        llCyzgCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cyzgCardAddr = Utils.findRequiredViewAsType(source, R.id.cyzgCardAddr, "field 'cyzgCardAddr'", TextView.class);
        target.cyzgCardNo = Utils.findRequiredViewAsType(source, R.id.cyzgCardNo, "field 'cyzgCardNo'", TextView.class);
        target.archiveNo = Utils.findRequiredViewAsType(source, R.id.archiveNo, "field 'archiveNo'", TextView.class);
        target.idCardStartTime = Utils.findRequiredViewAsType(source, R.id.idCardStartTime, "field 'idCardStartTime'", TextView.class);
        target.idCardEndTime = Utils.findRequiredViewAsType(source, R.id.idCardEndTime, "field 'idCardEndTime'", TextView.class);
        target.dlCardStartTime = Utils.findRequiredViewAsType(source, R.id.dlCardStartTime, "field 'dlCardStartTime'", TextView.class);
        target.dlCardEndTime = Utils.findRequiredViewAsType(source, R.id.dlCardEndTime, "field 'dlCardEndTime'", TextView.class);
        target.qcCardStartTime = Utils.findRequiredViewAsType(source, R.id.qcCardStartTime, "field 'qcCardStartTime'", TextView.class);
        target.qcCardEndTime = Utils.findRequiredViewAsType(source, R.id.qcCardEndTime, "field 'qcCardEndTime'", TextView.class);
        // This row is click-only: it is found but not cast, because the activity has no field for
        // it.
        view = Utils.findRequiredView(source, R.id.llDriverCardA, "method 'onViewClicked'");
        llDriverCardAView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDriverCardB, "method 'onViewClicked'");
        llDriverCardBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llIdCardA, "method 'onViewClicked'");
        llIdCardAView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llIdCardB, "method 'onViewClicked'");
        llIdCardBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthDriverDetailActivity target = this.target;
        // Calling unbind a second time throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are released, so an unbind that is entered
        // again also hits the check above.
        this.target = null;

        target.black = null;
        target.title = null;
        target.name = null;
        target.driverCardNo = null;
        target.llCyzg = null;
        target.llCyzgCard = null;
        target.cyzgCardAddr = null;
        target.cyzgCardNo = null;
        target.archiveNo = null;
        target.idCardStartTime = null;
        target.idCardEndTime = null;
        target.dlCardStartTime = null;
        target.dlCardEndTime = null;
        target.qcCardStartTime = null;
        target.qcCardEndTime = null;

        // Removing the listeners drops the anonymous classes, which capture the activity and would
        // otherwise keep it reachable through the views.
        blackView.setOnClickListener(null);
        blackView = null;
        llCyzgCardView.setOnClickListener(null);
        llCyzgCardView = null;
        llDriverCardAView.setOnClickListener(null);
        llDriverCardAView = null;
        llDriverCardBView.setOnClickListener(null);
        llDriverCardBView = null;
        llIdCardAView.setOnClickListener(null);
        llIdCardAView = null;
        llIdCardBView.setOnClickListener(null);
        llIdCardBView = null;
    }
}
