/*
 * Binds CircleMessageActivity's empty-state layout, list and title by id, and routes debounced
 * clicks on the back view to the activity's no-argument onViewClicked. unbind nulls those three
 * fields and removes the listener. It may run only once, because a second call finds target
 * already cleared and throws.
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

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class CircleMessageActivity_ViewBinding implements Unbinder {
    private CircleMessageActivity target;
    private View view2131296451;

    @UiThread
    public CircleMessageActivity_ViewBinding(CircleMessageActivity target) {
        // The window's decor view is the search root, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleMessageActivity_ViewBinding(final CircleMessageActivity target, View source) {
        this.target = target;

        View view;
        target.noDataMsg = Utils.findRequiredViewAsType(source, R.id.noDataMsg, "field 'noDataMsg'", LinearLayout.class);
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The description string names the method in the error raised when R.id.black is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
        view2131296451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noDataMsg = null;
        target.xRecyclerView = null;
        target.title = null;

        view2131296451.setOnClickListener(null);
        view2131296451 = null;
    }
}
