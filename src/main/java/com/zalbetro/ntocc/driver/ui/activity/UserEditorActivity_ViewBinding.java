/*
 * Binds the user editor screen's views to fields of a UserEditorActivity and sends clicks on seven
 * views to its single onClickMethod. The constructor looks up each view by id under a source view,
 * casting it where a typed field needs it. Views that only carry a click handler are kept in this
 * object's own fields so unbind can later detach their listeners. unbind may run only once after
 * construction, and a second call throws.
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

import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.R;

public class UserEditorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind clears it, and that is how a repeated unbind is
   * detected.
   */
  private UserEditorActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View dataHeadPhoneView2131296649;

  private View addrView2131296360;

  private View llNameView2131297100;

  private View llEMailView2131297055;

  private View llGenderView2131297070;

  private View llBirthdayView2131297009;

  private View blackView2131296432;

  @UiThread
  public UserEditorActivity_ViewBinding(UserEditorActivity target) {
    // Defaults the lookup root to the window's decor view, so every id is searched across the
    // whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEditorActivity_ViewBinding(final UserEditorActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent or has the wrong type, and the
    // description string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // This view is both stored on the activity and wired for clicks, so it is fetched untyped
    // first and then cast for the field.
    view = Utils.findRequiredView(source, R.id.data_head_phone, "field 'data_head_phone' and method 'onClickMethod'");
    target.data_head_phone = Utils.castView(view, R.id.data_head_phone, "field 'data_head_phone'", LinearLayout.class);
    dataHeadPhoneView2131296649 = view;
    // The debouncing listener suppresses rapid repeat clicks. onClickMethod receives the clicked
    // view, so it can tell its seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    target.data_date = Utils.findRequiredViewAsType(source, R.id.data_date, "field 'data_date'", TextView.class);
    target.data_photo = Utils.findRequiredViewAsType(source, R.id.data_photo, "field 'data_photo'", GlideImageView.class);
    target.data_nickname = Utils.findRequiredViewAsType(source, R.id.data_nickname, "field 'data_nickname'", TextView.class);
    target.data_sex = Utils.findRequiredViewAsType(source, R.id.data_sex, "field 'data_sex'", TextView.class);
    target.data_email = Utils.findRequiredViewAsType(source, R.id.data_email, "field 'data_email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addr, "field 'addr' and method 'onClickMethod'");
    target.addr = Utils.castView(view, R.id.addr, "field 'addr'", LinearLayout.class);
    addrView2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    // From here on the views have no activity field; only the click handler is bound, and the
    // reference lives solely in this binding.
    view = Utils.findRequiredView(source, R.id.llName, "method 'onClickMethod'");
    llNameView2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEMail, "method 'onClickMethod'");
    llEMailView2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGender, "method 'onClickMethod'");
    llGenderView2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBirthday, "method 'onClickMethod'");
    llBirthdayView2131297009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.black, "method 'onClickMethod'");
    blackView2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditorActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference listener fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the destroyed layout.
    target.title = null;
    target.data_head_phone = null;
    target.data_date = null;
    target.data_photo = null;
    target.data_nickname = null;
    target.data_sex = null;
    target.data_email = null;
    target.addr = null;

    // Listeners are removed before the references are dropped, so no view keeps calling back into
    // the activity.
    dataHeadPhoneView2131296649.setOnClickListener(null);
    dataHeadPhoneView2131296649 = null;
    addrView2131296360.setOnClickListener(null);
    addrView2131296360 = null;
    llNameView2131297100.setOnClickListener(null);
    llNameView2131297100 = null;
    llEMailView2131297055.setOnClickListener(null);
    llEMailView2131297055 = null;
    llGenderView2131297070.setOnClickListener(null);
    llGenderView2131297070 = null;
    llBirthdayView2131297009.setOnClickListener(null);
    llBirthdayView2131297009 = null;
    blackView2131296432.setOnClickListener(null);
    blackView2131296432 = null;
  }
}
