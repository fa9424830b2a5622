/*
 * Links LoadPicFragment's four view fields, the WebView, the image and the two counter texts, to
 * the views with matching ids, and clears them on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails on a missing or wrongly typed view.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class LoadPicFragment_ViewBinding implements Unbinder {
  private LoadPicFragment target;

  @UiThread
  public LoadPicFragment_ViewBinding(LoadPicFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.now = Utils.findRequiredViewAsType(source, R.id.now, "field 'now'", TextView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadPicFragment target = this.target;
    // target is the bound flag, so a second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.img = null;
    target.now = null;
    target.all = null;
  }
}
