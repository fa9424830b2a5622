/*
 * Connects WebModuleAvtivity's view fields to its layout. Each id is looked up in the decor view
 * or the given root, cast and stored on the activity, and the three clickable ids get debouncing
 * listeners that call OnClickMeth. unbind reverses this by nulling the activity fields and
 * removing the listeners, and a second call throws IllegalStateException.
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

public class WebModuleAvtivity_ViewBinding implements Unbinder {
  private WebModuleAvtivity target;

  /**
   * Kept only so unbind can remove the listeners installed on these views.
   */
  private View rightTitleImgView;
  private View leftTitleImgView;
  private View blackView;

  @UiThread
  public WebModuleAvtivity_ViewBinding(WebModuleAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebModuleAvtivity_ViewBinding(final WebModuleAvtivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A lookup fails with this description if the layout lacks the id, so the layout must contain
    // every bound view.
    view = Utils.findRequiredView(source, R.id.right_title_img, "field 'right_title_img' and method 'OnClickMeth'");
    target.right_title_img = Utils.castView(view, R.id.right_title_img, "field 'right_title_img'", ImageView.class);
    rightTitleImgView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it after
    // a click, so one double tap runs OnClickMeth once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickMeth(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_title_img, "field 'left_title_img' and method 'OnClickMeth'");
    target.left_title_img = Utils.castView(view, R.id.left_title_img, "field 'left_title_img'", ImageView.class);
    leftTitleImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickMeth(p0);
      }
    });
    // The back control has no field; it is looked up only to attach the click listener.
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
    WebModuleAvtivity target = this.target;
    // Because target is cleared first, a second unbind fails here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.title = null;
    target.right_title_img = null;
    target.left_title_img = null;

    rightTitleImgView.setOnClickListener(null);
    rightTitleImgView = null;
    leftTitleImgView.setOnClickListener(null);
    leftTitleImgView = null;
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
