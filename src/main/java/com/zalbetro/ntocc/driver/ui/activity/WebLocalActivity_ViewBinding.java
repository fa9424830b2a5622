/*
 * ButterKnife binding for WebLocalActivity. It assigns black, title and webView to the activity,
 * and sends black clicks to onViewClicked. unbind clears the fields and the listener, and may be
 * called only once.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class WebLocalActivity_ViewBinding implements Unbinder {
  private WebLocalActivity target;

  private View blackView;

  @UiThread
  public WebLocalActivity_ViewBinding(WebLocalActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebLocalActivity_ViewBinding(final WebLocalActivity target, View source) {
    this.target = target;

    View view;
    // black is both a field and a click target, so it is found once, cast to ImageView, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebLocalActivity target = this.target;
    // A second call throws once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.mWebView = null;

    // Removing the listener releases its reference to the activity.
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
