/*
 * Connects about thirty LoginActivity view fields to the views found under a root view. It
 * attaches one listener to each of fourteen clickable views, and every listener calls the single
 * onClickMethod(View) on the activity. The constructor does all lookups in layout-id order, using
 * ButterKnife's required lookups, so any missing id or wrong view type throws during construction.
 * unbind() reverses the work: it marks the binding as cleared, sets every activity field to null,
 * then removes each listener through the click-view fields kept here. These fields are needed
 * because two of the clicked views have no activity field.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.ui.views.ClearWithSpaceEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each ...ClickView field holds one clicked view so unbind() can reach it after the activity
   * fields are null. There are fourteen, and each is paired with one setOnClickListener call in
   * the constructor.
   */
  private View loginLoginClickView;

  private View registerLoginClickView;

  private View forgetPasswordClickView;

  private View codeClickView;

  private View thirdWXClickView;

  private View thirdQQClickView;

  private View thirdALClickView;

  private View thirdDDClickView;

  private View thirdOneKeyClickView;

  private View operateLoginCodeBtnClickView;

  private View operateLoginClickView;

  private View operateLoginCodeLoginClickView;

  private View userPrivacyPolicyClickView;

  private View userAgreementClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so setContentView must already have run when this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused as a scratch variable for each view that is both a field and a click target. It is
    // found untyped first so the same View object can be cast, stored in a ...ClickView field and
    // given a listener.
    View view;
    // The type check is against ClearWithSpaceEditText, so a layout that declares a plain EditText
    // under this id makes the lookup throw.
    target.login_username = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'login_username'", ClearWithSpaceEditText.class);
    target.login_password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'login_password'", EditText.class);
    // The description string names both the field and the method, so a failure message says which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.login_login, "field 'login_login' and method 'onClickMethod'");
    target.login_login = Utils.castView(view, R.id.login_login, "field 'login_login'", Button.class);
    loginLoginClickView = view;
    // All fourteen listeners pass the clicked view p0 to the same onClickMethod, so the activity
    // must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_registerlogin, "field 'login_registerlogin' and method 'onClickMethod'");
    target.login_registerlogin = Utils.castView(view, R.id.login_registerlogin, "field 'login_registerlogin'", TextView.class);
    registerLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgetpassword, "field 'login_forgetpassword' and method 'onClickMethod'");
    target.login_forgetpassword = Utils.castView(view, R.id.login_forgetpassword, "field 'login_forgetpassword'", TextView.class);
    forgetPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    // These views are bound as fields only and get no listener.
    target.name_image = Utils.findRequiredViewAsType(source, R.id.name_image, "field 'name_image'", ImageView.class);
    target.password_image = Utils.findRequiredViewAsType(source, R.id.password_image, "field 'password_image'", ImageView.class);
    target.login_password_rl = Utils.findRequiredViewAsType(source, R.id.login_password_rl, "field 'login_password_rl'", RelativeLayout.class);
    target.main_ll = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'main_ll'", LinearLayout.class);
    target.loginCheckBox = Utils.findRequiredViewAsType(source, R.id.loginCheckBox, "field 'loginCheckBox'", CheckBox.class);
    target.login_code = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'login_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onClickMethod'");
    target.code = Utils.castView(view, R.id.code, "field 'code'", TextView.class);
    codeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    target.login_code_rl = Utils.findRequiredViewAsType(source, R.id.login_code_rl, "field 'login_code_rl'", RelativeLayout.class);
    // thirdWX, thirdQQ, thirdAL, thirdDD and thirdOneKey are bound the same way: each is cast to
    // ImageView and given a listener that calls onClickMethod.
    view = Utils.findRequiredView(source, R.id.thirdWX, "field 'thirdWX' and method 'onClickMethod'");
    target.thirdWX = Utils.castView(view, R.id.thirdWX, "field 'thirdWX'", ImageView.class);
    thirdWXClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thirdQQ, "field 'thirdQQ' and method 'onClickMethod'");
    target.thirdQQ = Utils.castView(view, R.id.thirdQQ, "field 'thirdQQ'", ImageView.class);
    thirdQQClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thirdAL, "field 'thirdAL' and method 'onClickMethod'");
    target.thirdAL = Utils.castView(view, R.id.thirdAL, "field 'thirdAL'", ImageView.class);
    thirdALClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thirdDD, "field 'thirdDD' and method 'onClickMethod'");
    target.thirdDD = Utils.castView(view, R.id.thirdDD, "field 'thirdDD'", ImageView.class);
    thirdDDClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thirdOneKey, "field 'thirdOneKey' and method 'onClickMethod'");
    target.thirdOneKey = Utils.castView(view, R.id.thirdOneKey, "field 'thirdOneKey'", ImageView.class);
    thirdOneKeyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    // This group of operate-prefixed views is bound as fields only. The clickable ones among them
    // follow from operateLoginCodeBtn onward.
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.llOperate, "field 'llOperate'", LinearLayout.class);
    target.mainOperate = Utils.findRequiredViewAsType(source, R.id.mainOperate, "field 'mainOperate'", LinearLayout.class);
    target.operateToken = Utils.findRequiredViewAsType(source, R.id.operateToken, "field 'operateToken'", EditText.class);
    target.operateTokenImage = Utils.findRequiredViewAsType(source, R.id.operateTokenImage, "field 'operateTokenImage'", ImageView.class);
    target.operateUsername = Utils.findRequiredViewAsType(source, R.id.operateUsername, "field 'operateUsername'", ClearWithSpaceEditText.class);
    target.operateNameImage = Utils.findRequiredViewAsType(source, R.id.operateNameImage, "field 'operateNameImage'", ImageView.class);
    target.operatePassword = Utils.findRequiredViewAsType(source, R.id.operatePassword, "field 'operatePassword'", EditText.class);
    target.operatePasswordImage = Utils.findRequiredViewAsType(source, R.id.operatePasswordImage, "field 'operatePasswordImage'", ImageView.class);
    target.operateLoginCode = Utils.findRequiredViewAsType(source, R.id.operateLoginCode, "field 'operateLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.operateLoginCodeBtn, "field 'operateLoginCodeBtn' and method 'onClickMethod'");
    target.operateLoginCodeBtn = Utils.castView(view, R.id.operateLoginCodeBtn, "field 'operateLoginCodeBtn'", TextView.class);
    operateLoginCodeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.operateLogin, "field 'operateLogin' and method 'onClickMethod'");
    target.operateLogin = Utils.castView(view, R.id.operateLogin, "field 'operateLogin'", Button.class);
    operateLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.operateLoginCodeLogin, "field 'operateLoginCodeLogin' and method 'onClickMethod'");
    target.operateLoginCodeLogin = Utils.castView(view, R.id.operateLoginCodeLogin, "field 'operateLoginCodeLogin'", TextView.class);
    operateLoginCodeLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    target.rlOperatePassword = Utils.findRequiredViewAsType(source, R.id.rlOperatePassword, "field 'rlOperatePassword'", RelativeLayout.class);
    target.rlOperateLoginCode = Utils.findRequiredViewAsType(source, R.id.rlOperateLoginCode, "field 'rlOperateLoginCode'", RelativeLayout.class);
    // user_Privacy_policy has a click handler but no activity field, so the only reference to it
    // is userPrivacyPolicyClickView. The description therefore names only the method.
    view = Utils.findRequiredView(source, R.id.user_Privacy_policy, "method 'onClickMethod'");
    userPrivacyPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMethod(p0);
      }
    });
    // user_Agreement is bound the same way as the privacy-policy view: listener only, with no
    // field on the activity.
    view = Utils.findRequiredView(source, R.id.user_Agreement, "method 'onClickMethod'");
    userAgreementClickView = view;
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
    LoginActivity target = this.target;
    // Calling unbind() a second time throws here, because this.target becomes null on the next
    // line during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field clearing follows the order of the constructor's assignments. Every field set there,
    // except the two listener-only views, is set to null here.
    target.login_username = null;
    target.login_password = null;
    target.login_login = null;
    target.login_registerlogin = null;
    target.login_forgetpassword = null;
    target.name_image = null;
    target.password_image = null;
    target.login_password_rl = null;
    target.main_ll = null;
    target.loginCheckBox = null;
    target.login_code = null;
    target.code = null;
    target.login_code_rl = null;
    target.thirdWX = null;
    target.thirdQQ = null;
    target.thirdAL = null;
    target.thirdDD = null;
    target.thirdOneKey = null;
    target.llOperate = null;
    target.mainOperate = null;
    target.operateToken = null;
    target.operateTokenImage = null;
    target.operateUsername = null;
    target.operateNameImage = null;
    target.operatePassword = null;
    target.operatePasswordImage = null;
    target.operateLoginCode = null;
    target.operateLoginCodeBtn = null;
    target.operateLogin = null;
    target.operateLoginCodeLogin = null;
    target.rlOperatePassword = null;
    target.rlOperateLoginCode = null;

    // Each anonymous listener captures the final target parameter. Setting each listener to null
    // removes that path from the views back to the activity, not only the fields on this binding.
    loginLoginClickView.setOnClickListener(null);
    loginLoginClickView = null;
    registerLoginClickView.setOnClickListener(null);
    registerLoginClickView = null;
    forgetPasswordClickView.setOnClickListener(null);
    forgetPasswordClickView = null;
    codeClickView.setOnClickListener(null);
    codeClickView = null;
    thirdWXClickView.setOnClickListener(null);
    thirdWXClickView = null;
    thirdQQClickView.setOnClickListener(null);
    thirdQQClickView = null;
    thirdALClickView.setOnClickListener(null);
    thirdALClickView = null;
    thirdDDClickView.setOnClickListener(null);
    thirdDDClickView = null;
    thirdOneKeyClickView.setOnClickListener(null);
    thirdOneKeyClickView = null;
    operateLoginCodeBtnClickView.setOnClickListener(null);
    operateLoginCodeBtnClickView = null;
    operateLoginClickView.setOnClickListener(null);
    operateLoginClickView = null;
    operateLoginCodeLoginClickView.setOnClickListener(null);
    operateLoginCodeLoginClickView = null;
    userPrivacyPolicyClickView.setOnClickListener(null);
    userPrivacyPolicyClickView = null;
    userAgreementClickView.setOnClickListener(null);
    userAgreementClickView = null;
  }
}
