/*
 * Connects the views of ChooseAddrActivity's layout to its fields, sends clicks on six of them to
 * onViewClicked, and undoes both in unbind. The constructor looks up each id under the source view
 * and casts it to the field's type. It keeps the clickable views in fields of its own so their
 * listeners can be removed later. Clicks pass through DebouncingOnClickListener, which ignores
 * rapid repeated clicks. unbind may run once per binding, and a second call throws.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.LetterBar;

public class ChooseAddrActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ChooseAddrActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View blackView;
    private View llRefreshAddrView;
    private View tvProvinceView;
    private View tvCityView;
    private View tvAreaView;
    private View submitView;

    /**
     * Uses the window's decor view as the root, so ids are looked up across the whole activity
     * window.
     */
    @UiThread
    public ChooseAddrActivity_ViewBinding(ChooseAddrActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseAddrActivity_ViewBinding(final ChooseAddrActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description names the field and
        // method that needed it. castView then checks the view against the field's type.
        view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
        target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
        blackView = view;
        // Each listener passes the clicked view along, so onViewClicked can choose its branch by
        // the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one step.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.rightTitleImg = Utils.findRequiredViewAsType(source, R.id.right_title_img, "field 'rightTitleImg'", ImageView.class);
        target.idToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'idToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.llRefreshAddr, "field 'llRefreshAddr' and method 'onViewClicked'");
        target.llRefreshAddr = Utils.castView(view, R.id.llRefreshAddr, "field 'llRefreshAddr'", LinearLayout.class);
        llRefreshAddrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
        target.llAddr = Utils.findRequiredViewAsType(source, R.id.llAddr, "field 'llAddr'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvProvince, "field 'tvProvince' and method 'onViewClicked'");
        target.tvProvince = Utils.castView(view, R.id.tvProvince, "field 'tvProvince'", TextView.class);
        tvProvinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
        tvCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onViewClicked'");
        target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
        tvAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
        target.letterBar = Utils.findRequiredViewAsType(source, R.id.letter_bar, "field 'letterBar'", LetterBar.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llChooseAddr = Utils.findRequiredViewAsType(source, R.id.llChooseAddr, "field 'llChooseAddr'", LinearLayout.class);
    }

    /**
     * Clears the activity's view fields, then removes the six click listeners, so neither side
     * keeps the other's views attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChooseAddrActivity target = this.target;
        // A second unbind on the same binding throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.black = null;
        target.title = null;
        target.rightTitle = null;
        target.rightTitleImg = null;
        target.idToolbar = null;
        target.llRefreshAddr = null;
        target.addr = null;
        target.llAddr = null;
        target.tvProvince = null;
        target.tvCity = null;
        target.tvArea = null;
        target.xRecyclerView = null;
        target.letterBar = null;
        target.submit = null;
        target.llChooseAddr = null;

        blackView.setOnClickListener(null);
        blackView = null;
        llRefreshAddrView.setOnClickListener(null);
        llRefreshAddrView = null;
        tvProvinceView.setOnClickListener(null);
        tvProvinceView = null;
        tvCityView.setOnClickListener(null);
        tvCityView = null;
        tvAreaView.setOnClickListener(null);
        tvAreaView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
