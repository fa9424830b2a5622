/*
 * Attaches WebOneLoginActivity's WebView and title fields from its layout and routes clicks on the
 * back control to OnClickMeth through a debouncing listener. unbind nulls those fields and removes
 * the listener. A second unbind throws IllegalStateException because the first call clears target.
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

public class WebOneLoginActivity_ViewBinding implements Unbinder {
  private WebOneLoginActivity target;

  /**
   * Held only so unbind can detach the click listener from the back control.
   */
  private View blackView;

  @UiThread
  public WebOneLoginActivity_ViewBinding(WebOneLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebOneLoginActivity_ViewBinding(final WebOneLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the layout lacks the id, so the activity's
    // layout must contain the WebView, the title and the back control.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'OnClickMeth'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickMeth(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebOneLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.title = null;

    blackView.setOnClickListener(null);
    blackView = null;
  }
}
