/*
 * ButterKnife binding for WebGuideAvtivity. It assigns the webView and title fields and sends
 * black clicks to OnClickMeth. unbind clears those fields and the listener, and may be called only
 * once.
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

public class WebGuideAvtivity_ViewBinding implements Unbinder {
  private WebGuideAvtivity target;

  private View blackView;

  @UiThread
  public WebGuideAvtivity_ViewBinding(WebGuideAvtivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebGuideAvtivity_ViewBinding(final WebGuideAvtivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // The back view is bound only for its click handler and is not kept in an activity field.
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
    WebGuideAvtivity target = this.target;
    // A second call throws once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.title = null;

    // Removing the listener releases its reference to the activity.
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
