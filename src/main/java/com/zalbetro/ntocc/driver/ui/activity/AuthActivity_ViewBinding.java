/*
 * Connects an AuthActivity layout to the activity's fields and click handler, and later
 * disconnects it. The constructor looks up the black, llDriverAuth and llCarAuth views and the
 * title by id, stores them on the target, and routes every click on the first three to
 * target.onViewClicked. unbind runs once to clear the target's fields and remove the listeners
 * through this binding's own view fields.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class AuthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private AuthActivity target;

  private View mBlackView;

  private View mLlDriverAuthView;

  private View mLlCarAuthView;

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    // Searches from the window's decor view, so every bound id must exist in the activity's
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, with this description in the message, if the id is absent.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    mBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDriverAuth, "field 'llDriverAuth' and method 'onViewClicked'");
    target.llDriverAuth = Utils.castView(view, R.id.llDriverAuth, "field 'llDriverAuth'", LinearLayout.class);
    mLlDriverAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCarAuth, "field 'llCarAuth' and method 'onViewClicked'");
    target.llCarAuth = Utils.castView(view, R.id.llCarAuth, "field 'llCarAuth'", LinearLayout.class);
    mLlCarAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthActivity target = this.target;
    // Nulling target before anything else makes a second unbind throw here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.llDriverAuth = null;
    target.llCarAuth = null;

    mBlackView.setOnClickListener(null);
    mBlackView = null;
    mLlDriverAuthView.setOnClickListener(null);
    mLlDriverAuthView = null;
    mLlCarAuthView.setOnClickListener(null);
    mLlCarAuthView = null;
  }
}
