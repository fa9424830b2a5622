/*
 * Connects a LoginAuthActivity to its layout. The constructor looks up each view by resource id
 * and stores it in the activity's fields. Clicks on four of them (loginAuth, loginAuthNo, goMain,
 * noMain) go to the activity's single onViewClicked handler through debouncing listeners. Those
 * four views are also kept in this object's own fields so that unbind can later remove their
 * listeners. unbind is meant to run once after binding: it nulls every field it set and detaches
 * the listeners, and a second call throws.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class LoginAuthActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private LoginAuthActivity target;

  /**
   * Holds the login_auth view only so unbind can clear its click listener; the next three fields
   * do the same for login_auth_no, goMain and noMain.
   */
  private View view2131297282;

  private View view2131297283;

  private View view2131296831;

  private View view2131297376;

  @UiThread
  public LoginAuthActivity_ViewBinding(LoginAuthActivity target) {
    // The window's decor view is the search root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAuthActivity_ViewBinding(final LoginAuthActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception that quotes the given field description if the
    // id is absent or the view has another type, so binding stops at the first mismatch.
    target.moreCarText = Utils.findRequiredViewAsType(source, R.id.moreCarText, "field 'moreCarText'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.llMoreCar = Utils.findRequiredViewAsType(source, R.id.llMoreCar, "field 'llMoreCar'", LinearLayout.class);
    // For clickable views, the lookup and the cast are separate steps so the raw view can be
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.login_auth, "field 'loginAuth' and method 'onViewClicked'");
    target.loginAuth = Utils.castView(view, R.id.login_auth, "field 'loginAuth'", Button.class);
    view2131297282 = view;
    // Debounced so a quick double tap does not reach the handler twice; the tapped view is passed
    // on, so one onViewClicked serves all four clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_auth_no, "field 'loginAuthNo' and method 'onViewClicked'");
    target.loginAuthNo = Utils.castView(view, R.id.login_auth_no, "field 'loginAuthNo'", TextView.class);
    view2131297283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slUnAuth = Utils.findRequiredViewAsType(source, R.id.slUnAuth, "field 'slUnAuth'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.goMain, "field 'goMain' and method 'onViewClicked'");
    target.goMain = Utils.castView(view, R.id.goMain, "field 'goMain'", Button.class);
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noMain, "field 'noMain' and method 'onViewClicked'");
    target.noMain = Utils.castView(view, R.id.noMain, "field 'noMain'", TextView.class);
    view2131297376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAuthOk = Utils.findRequiredViewAsType(source, R.id.llAuthOk, "field 'llAuthOk'", LinearLayout.class);
    // Bound as a plain View, with no cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAuthActivity target = this.target;
    // A second unbind finds target already null and fails here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreCarText = null;
    target.xRecyclerView = null;
    target.llMoreCar = null;
    target.loginAuth = null;
    target.loginAuthNo = null;
    target.slUnAuth = null;
    target.goMain = null;
    target.noMain = null;
    target.llAuthOk = null;
    target.view = null;

    // Listeners are removed through the stored views, because target's fields were just nulled;
    // this drops the link from each view back to the activity.
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131297283.setOnClickListener(null);
    view2131297283 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131297376.setOnClickListener(null);
    view2131297376 = null;
  }
}
