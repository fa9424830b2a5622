/*
 * Binds MyFleetActivity's views and click handlers by resource id and releases them again. The
 * constructor looks up each required view and stores it in the activity's fields. For the title
 * image, the back button and both add buttons, it attaches a debouncing listener that forwards the
 * click to onViewClicked. These four clickable views are also kept here so unbind can detach their
 * listeners; unbind clears everything and may run only once.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class MyFleetActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private MyFleetActivity target;

    /**
     * Holds the right_title_img view so unbind can remove its click listener.
     */
    private View view2131297608;

    private View view2131296356;

    private View view2131296451;

    private View view2131296355;

    @UiThread
    public MyFleetActivity_ViewBinding(MyFleetActivity target) {
        // Uses the activity window's decor view as the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFleetActivity_ViewBinding(final MyFleetActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // right_title_img is both a field and a click source, so one lookup serves both;
        // findRequiredView throws if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.right_title_img, "field 'right_title_img' and method 'onViewClicked'");
        target.right_title_img = Utils.castView(view, R.id.right_title_img, "field 'right_title_img'", ImageView.class);
        view2131297608 = view;
        // ButterKnife's debouncing listener ignores clicks that arrive immediately after an
        // accepted one, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rlList, "field 'rlList'", RelativeLayout.class);
        // The back and add buttons are only click sources, so no activity field receives them.
        view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
        view2131296451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
        view2131296355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add1, "method 'onViewClicked'");
        view2131296356 = view;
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
        MyFleetActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets code such as the delayed refresh task see
        // xRecyclerView as null after unbinding.
        target.title = null;
        target.right_title_img = null;
        target.noData = null;
        target.xRecyclerView = null;
        target.rlList = null;

        // Detaching the listeners stops clicks from reaching the activity once bindings are
        // cleared.
        view2131297608.setOnClickListener(null);
        view2131297608 = null;
        view2131296451.setOnClickListener(null);
        view2131296451 = null;
        view2131296355.setOnClickListener(null);
        view2131296355 = null;
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
    }
}
