/*
 * Connects SystemSettingsActivity to its layout. The constructor finds four TextViews by id and
 * stores them in the activity's fields. It then finds twelve clickable views and gives each a
 * DebouncingOnClickListener that forwards the click to target.onClickMethod. The clickable views
 * are kept in fields so that unbind can remove their listeners. unbind may run once; it clears the
 * activity's fields, the listeners and the stored views.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class SystemSettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SystemSettingsActivity target;

  /**
   * Each clickable view is held so unbind can clear its listener. If an id is missing from the
   * layout, findRequiredView fails in the constructor before any field is stored.
   */
  private View blackView;
  private View setExitView;
  private View setFeedbackView;
  private View setCleanCacheView;
  private View setDetectedVersionView;
  private View setPushMessageView;
  private View setPermView;
  private View setPrivacyPolicyView;
  private View setSafeView;
  private View setTranslateCheckView;
  private View personalView;
  private View thirdView;

  @UiThread
  public SystemSettingsActivity_ViewBinding(SystemSettingsActivity target) {
    // Uses the window's decor view as the root for every id lookup, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingsActivity_ViewBinding(final SystemSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and casts the view to TextView. The quoted text names
    // the field in the error raised when the view is missing or of another type.
    target.system_VerName = Utils.findRequiredViewAsType(source, R.id.system_VerName, "field 'system_VerName'", TextView.class);
    target.set_isOpen = Utils.findRequiredViewAsType(source, R.id.set_isOpen, "field 'set_isOpen'", TextView.class);
    target.system_catch = Utils.findRequiredViewAsType(source, R.id.system_catch, "field 'system_catch'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onClickMethod'");
    blackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not call
    // onClickMethod twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    // Each remaining id follows the same pattern: look it up, remember the view, and forward
    // clicks to the single onClickMethod, which tells the rows apart by view id.
    view = Utils.findRequiredView(source, R.id.set_exit, "method 'onClickMethod'");
    setExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_feedback, "method 'onClickMethod'");
    setFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_clean_cache, "method 'onClickMethod'");
    setCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_detected_version, "method 'onClickMethod'");
    setDetectedVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_push_message, "method 'onClickMethod'");
    setPushMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_perm, "method 'onClickMethod'");
    setPermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_privacy_policy, "method 'onClickMethod'");
    setPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_safe, "method 'onClickMethod'");
    setSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setTranslateCheck, "method 'onClickMethod'");
    setTranslateCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal, "method 'onClickMethod'");
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMethod(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third, "method 'onClickMethod'");
    thirdView = view;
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
    SystemSettingsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields leaves them empty, so any use of them after unbind sees
    // null.
    target.system_VerName = null;
    target.set_isOpen = null;
    target.system_catch = null;
    target.title = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds through its captured target.
    blackView.setOnClickListener(null);
    blackView = null;
    setExitView.setOnClickListener(null);
    setExitView = null;
    setFeedbackView.setOnClickListener(null);
    setFeedbackView = null;
    setCleanCacheView.setOnClickListener(null);
    setCleanCacheView = null;
    setDetectedVersionView.setOnClickListener(null);
    setDetectedVersionView = null;
    setPushMessageView.setOnClickListener(null);
    setPushMessageView = null;
    setPermView.setOnClickListener(null);
    setPermView = null;
    setPrivacyPolicyView.setOnClickListener(null);
    setPrivacyPolicyView = null;
    setSafeView.setOnClickListener(null);
    setSafeView = null;
    setTranslateCheckView.setOnClickListener(null);
    setTranslateCheckView = null;
    personalView.setOnClickListener(null);
    personalView = null;
    thirdView.setOnClickListener(null);
    thirdView = null;
  }
}
