/*
 * Binds the views of a UserFragment layout into the fragment's fields and sends clicks on twenty
 * of them to the fragment's single onViewClicked method. The constructor looks up each view by id
 * in the source view and casts it to the field's declared type. For clickable views it also
 * attaches a debouncing listener and keeps its own reference to the view. unbind reverses this by
 * clearing the fragment's 21 view fields and removing every listener it attached. The constructor
 * must finish before unbind is called, and unbind succeeds only once per instance.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind nulls it, and unbind treats a
   * null value as meaning the bindings were already cleared.
   */
  private UserFragment target;

  /**
   * This field and the nineteen after it keep each view that got a click listener, including the
   * seven that have no field on the fragment, so that unbind can remove those listeners later.
   */
  private View view2131298061;

  private View view2131296718;

  private View view2131296719;

  private View view2131297736;

  private View view2131297737;

  private View view2131297351;

  private View view2131297132;

  private View view2131297028;

  private View view2131297177;

  private View view2131297129;

  private View view2131297058;

  private View view2131297182;

  private View view2131296783;

  private View view2131298054;

  private View view2131297104;

  private View view2131297099;

  private View view2131297130;

  private View view2131297126;

  private View view2131297131;

  private View view2131297059;

  /**
   * Must run on the main thread. If a required id is missing from source, or is found with an
   * incompatible type, Utils throws and binding stops partway.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Scratch variable. Each clickable view is found as a plain View, cast into the fragment's
    // field, and then stored in this binding's own field.
    View view;
    view = Utils.findRequiredView(source, R.id.user_head, "field 'user_head' and method 'onViewClicked'");
    target.user_head = Utils.castView(view, R.id.user_head, "field 'user_head'", GlideImageView.class);
    view2131298061 = view;
    // Every listener forwards to the same target.onViewClicked, so that method has to tell the
    // views apart by its argument. For example, a tap on llScan arrives as onViewClicked with
    // llScan's view. The listener captures the constructor's final target parameter, not
    // this.target. DebouncingOnClickListener ignores a click that comes right after one it has
    // just passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that take no clicks are found and cast in one findRequiredViewAsType call. No
    // reference to them is kept here because they have no listener to remove.
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_autograph = Utils.findRequiredViewAsType(source, R.id.user_autograph, "field 'user_autograph'", TextView.class);
    view = Utils.findRequiredView(source, R.id.driverAuth, "field 'driverAuth' and method 'onViewClicked'");
    target.driverAuth = Utils.castView(view, R.id.driverAuth, "field 'driverAuth'", ImageView.class);
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.driverAuthed, "field 'driverAuthed' and method 'onViewClicked'");
    target.driverAuthed = Utils.castView(view, R.id.driverAuthed, "field 'driverAuthed'", ImageView.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign, "field 'sign' and method 'onViewClicked'");
    target.sign = Utils.castView(view, R.id.sign, "field 'sign'", ImageView.class);
    view2131297736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.signed, "field 'signed' and method 'onViewClicked'");
    target.signed = Utils.castView(view, R.id.signed, "field 'signed'", ImageView.class);
    view2131297737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myWallet, "field 'myWallet' and method 'onViewClicked'");
    target.myWallet = Utils.castView(view, R.id.myWallet, "field 'myWallet'", ImageView.class);
    view2131297351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyWallet, "field 'llMyWallet' and method 'onViewClicked'");
    target.llMyWallet = Utils.castView(view, R.id.llMyWallet, "field 'llMyWallet'", LinearLayout.class);
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAuth, "field 'llAuth' and method 'onViewClicked'");
    target.llAuth = Utils.castView(view, R.id.llAuth, "field 'llAuth'", LinearLayout.class);
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llScan, "field 'llScan' and method 'onViewClicked'");
    target.llScan = Utils.castView(view, R.id.llScan, "field 'llScan'", LinearLayout.class);
    view2131297177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMsg, "field 'llMsg' and method 'onViewClicked'");
    target.llMsg = Utils.castView(view, R.id.llMsg, "field 'llMsg'", LinearLayout.class);
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCreditCenter, "field 'llCreditCenter' and method 'onViewClicked'");
    target.llCreditCenter = Utils.castView(view, R.id.llCreditCenter, "field 'llCreditCenter'", LinearLayout.class);
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSetting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.llSetting, "field 'llSetting'", LinearLayout.class);
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three TextViews only get a field. The eyes view after them is clickable and follows
    // the same find, cast, store and listen steps as the views above.
    target.lastLogin = Utils.findRequiredViewAsType(source, R.id.lastLogin, "field 'lastLogin'", TextView.class);
    target.myMoney = Utils.findRequiredViewAsType(source, R.id.myMoney, "field 'myMoney'", TextView.class);
    target.myMoneyHide = Utils.findRequiredViewAsType(source, R.id.myMoneyHide, "field 'myMoneyHide'", TextView.class);
    view = Utils.findRequiredView(source, R.id.eyes, "field 'eyes' and method 'onViewClicked'");
    target.eyes = Utils.castView(view, R.id.eyes, "field 'eyes'", ImageView.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The rv_menu element in the layout must be an XRecyclerView. Because the field name differs
    // from the id, the message string carries the field name separately.
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", XRecyclerView.class);
    // unReadCircleMsg and unReadMsg are fetched as plain View without a cast, so any view type in
    // the layout is accepted.
    target.unReadCircleMsg = Utils.findRequiredView(source, R.id.unReadCircleMsg, "field 'unReadCircleMsg'");
    target.unReadMsg = Utils.findRequiredView(source, R.id.unReadMsg, "field 'unReadMsg'");
    // From here on, seven views only get a listener. Their message names just the method, and the
    // fragment has no field for them, so unbind clears only their listener and stored reference.
    view = Utils.findRequiredView(source, R.id.update_user_info, "method 'onViewClicked'");
    view2131298054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGuide, "method 'onViewClicked'");
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFleet, "method 'onViewClicked'");
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyMoment, "method 'onViewClicked'");
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMomentMsg, "method 'onViewClicked'");
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyOrder, "method 'onViewClicked'");
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last binding, so the twenty stored views now match the twenty listener removals
    // in unbind.
    view = Utils.findRequiredView(source, R.id.llCustomer, "method 'onViewClicked'");
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the fragment's fields can still be cleared after this.target is
    // nulled.
    UserFragment target = this.target;
    // Any call after the first one fails here instead of running against a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that a repeated call hits the check above.
    this.target = null;

    // All 21 fields are nulled, including the eight that never had a listener, so the fragment no
    // longer references views from a layout that may be thrown away.
    target.user_head = null;
    target.user_name = null;
    target.user_autograph = null;
    target.driverAuth = null;
    target.driverAuthed = null;
    target.sign = null;
    target.signed = null;
    target.myWallet = null;
    target.llMyWallet = null;
    target.llAuth = null;
    target.llScan = null;
    target.llMsg = null;
    target.llCreditCenter = null;
    target.llSetting = null;
    target.lastLogin = null;
    target.myMoney = null;
    target.myMoneyHide = null;
    target.eyes = null;
    target.rvMenu = null;
    target.unReadCircleMsg = null;
    target.unReadMsg = null;

    // Each listener holds the fragment through the captured constructor parameter, so removing the
    // listener is what cuts the view's link back to the fragment. Nulling the stored field
    // afterwards drops this binding's own reference to the view.
    view2131298061.setOnClickListener(null);
    view2131298061 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131297736.setOnClickListener(null);
    view2131297736 = null;
    view2131297737.setOnClickListener(null);
    view2131297737 = null;
    view2131297351.setOnClickListener(null);
    view2131297351 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131298054.setOnClickListener(null);
    view2131298054 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
  }
}
