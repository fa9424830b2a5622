/*
 * Wires a CircleFollowListActivity to its layout. The constructor looks up four views by id, casts
 * them into the activity's fields and puts a debounced click listener on the back view that passes
 * the clicked view to onViewClicked. unbind undoes this once, clearing the fields and the
 * listener, and throws if it is called a second time.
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

public class CircleFollowListActivity_ViewBinding implements Unbinder {
    private CircleFollowListActivity target;
    private View view2131296451;

    @UiThread
    public CircleFollowListActivity_ViewBinding(CircleFollowListActivity target) {
        // With no explicit root, the search runs over the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleFollowListActivity_ViewBinding(final CircleFollowListActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.noFollow = Utils.findRequiredViewAsType(source, R.id.no_follow, "field 'noFollow'", LinearLayout.class);
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
        // This view has no activity field, so it is kept in view2131296451, where unbind can find
        // it and remove its listener.
        view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
        view2131296451 = view;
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
        CircleFollowListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target here is what makes any later unbind call hit the exception above.
        this.target = null;

        target.title = null;
        target.total = null;
        target.noFollow = null;
        target.xRecyclerView = null;

        view2131296451.setOnClickListener(null);
        view2131296451 = null;
    }
}
