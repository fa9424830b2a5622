/*
 * Connects a CopyNumberDialog to its layout. The constructor looks up each required view by id,
 * stores it in the dialog's package-visible fields, and attaches click listeners to btnOK and
 * close that forward to onViewClicked. unbind reverses this by clearing the fields and listeners,
 * and it can succeed only once per binding.
 */
package com.zalbetro.ntocc.driver.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class CopyNumberDialog_ViewBinding implements Unbinder {
    private CopyNumberDialog target;

    private View viewBtnOK;

    private View viewClose;

    @UiThread
    public CopyNumberDialog_ViewBinding(CopyNumberDialog target) {
        // Uses the window's decor view as the search root, so the dialog's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CopyNumberDialog_ViewBinding(final CopyNumberDialog target, View source) {
        this.target = target;

        View view;
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.startAddr = Utils.findRequiredViewAsType(source, R.id.startAddr, "field 'startAddr'", TextView.class);
        target.startAddrDetail = Utils.findRequiredViewAsType(source, R.id.startAddrDetail, "field 'startAddrDetail'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.endAddr = Utils.findRequiredViewAsType(source, R.id.endAddr, "field 'endAddr'", TextView.class);
        target.endAddrDetail = Utils.findRequiredViewAsType(source, R.id.endAddrDetail, "field 'endAddrDetail'", TextView.class);
        // btnOK and close are first looked up as plain views so that the same reference can be
        // cast into the field, kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.btnOK, "field 'btnOK' and method 'onViewClicked'");
        target.btnOK = Utils.castView(view, R.id.btnOK, "field 'btnOK'", TextView.class);
        viewBtnOK = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not
        // start the detail screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CopyNumberDialog target = this.target;
        // A second call throws, because the first call sets the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.number = null;
        target.startAddr = null;
        target.startAddrDetail = null;
        target.distance = null;
        target.endAddr = null;
        target.endAddrDetail = null;
        target.btnOK = null;
        target.close = null;

        // Removing the listeners drops their references to the target dialog, and the view fields
        // are then cleared.
        viewBtnOK.setOnClickListener(null);
        viewBtnOK = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
