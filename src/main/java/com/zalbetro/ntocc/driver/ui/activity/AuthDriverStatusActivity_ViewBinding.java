/*
 * Connects AuthDriverStatusActivity's status views to its fields and sends clicks on the back
 * image and the llAll row to onViewClicked. The constructor finds every view by id under a root
 * view and fails if any is missing. unbind nulls the eight fields and detaches both listeners, and
 * it may run only once.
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

public class AuthDriverStatusActivity_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and unbind.
     */
    private AuthDriverStatusActivity target;
    private View blackView;
    /**
     * Kept so unbind can detach the row's listener even after the activity's llAll field has been
     * nulled.
     */
    private View llAllView;

    @UiThread
    public AuthDriverStatusActivity_ViewBinding(AuthDriverStatusActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthDriverStatusActivity_ViewBinding(final AuthDriverStatusActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
        target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
        blackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.driverStatus = Utils.findRequiredViewAsType(source, R.id.driverStatus, "field 'driverStatus'", TextView.class);
        target.driverDetail = Utils.findRequiredViewAsType(source, R.id.driverDetail, "field 'driverDetail'", TextView.class);
        target.driverSubmitTime = Utils.findRequiredViewAsType(source, R.id.driverSubmitTime, "field 'driverSubmitTime'", TextView.class);
        target.driverCheckTime = Utils.findRequiredViewAsType(source, R.id.driverCheckTime, "field 'driverCheckTime'", TextView.class);
        target.driverFailReason = Utils.findRequiredViewAsType(source, R.id.driverFailReason, "field 'driverFailReason'", TextView.class);
        // llAll is both a field and a click target: the activity reads it, and clicks on it reach
        // onViewClicked, which switches on the id.
        view = Utils.findRequiredView(source, R.id.llAll, "field 'llAll' and method 'onViewClicked'");
        target.llAll = Utils.castView(view, R.id.llAll, "field 'llAll'", LinearLayout.class);
        llAllView = view;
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
        AuthDriverStatusActivity target = this.target;
        // A repeated unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.black = null;
        target.title = null;
        target.driverStatus = null;
        target.driverDetail = null;
        target.driverSubmitTime = null;
        target.driverCheckTime = null;
        target.driverFailReason = null;
        target.llAll = null;

        // Detaching the listeners releases the anonymous classes that capture the activity.
        blackView.setOnClickListener(null);
        blackView = null;
        llAllView.setOnClickListener(null);
        llAllView = null;
    }
}
