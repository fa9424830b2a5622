/*
 * Wires a web page screen's views and click handling in the binder pattern. The constructor looks
 * up the web view and title into the activity's fields and routes clicks on the black view to
 * OnClickMeth. unbind then releases those references exactly once.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class WebShowAvtivity_ViewBinding implements Unbinder {
    private WebShowAvtivity target;
    private View  blackView;
    @UiThread
    public WebShowAvtivity_ViewBinding(WebShowAvtivity activity) {
        // Uses the window's decor view as the root, so the lookups search the activity's whole
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WebShowAvtivity_ViewBinding(final WebShowAvtivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is absent or the view has another
        // type, so a layout change shows up immediately.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // 指定ID的点击事件监听
        blackView = Utils.findRequiredView(source, R.id.black, "method 'OnClickMeth'");
        blackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickMeth(p0);
            }
        });
    }





    @Override
    @CallSuper
    public void unbind() {
        WebShowAvtivity target = this.target;
        // A second unbind call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.title = null;
        // 指定ID的点击事件解绑
        blackView.setOnClickListener(null);
        blackView = null;

    }

}
