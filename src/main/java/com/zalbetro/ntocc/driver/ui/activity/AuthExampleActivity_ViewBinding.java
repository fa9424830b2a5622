/*
 * Binds AuthExampleActivity's title field and sends clicks on the back image to onClickMethod. The
 * constructor looks up both views under a root view and throws if either is missing. unbind,
 * allowed only once, nulls the title and detaches the listener so the views no longer reference
 * the activity.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class AuthExampleActivity_ViewBinding implements Unbinder {

    private AuthExampleActivity target;
    private View blackView;

    @UiThread
    public AuthExampleActivity_ViewBinding(AuthExampleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthExampleActivity_ViewBinding(final AuthExampleActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The back image has no field on the activity, so it is not cast, and blackView is the
        // only handle used later to detach its listener.
        view = Utils.findRequiredView(source, R.id.black, "method 'onClickMethod'");
        blackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMethod(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthExampleActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        blackView.setOnClickListener(null);
        blackView = null;
    }
}
