/*
 * Looks up MyMomentActivity's profile header, follow and fans counters, two tabs with their
 * underline views, two recycler lists and four layouts, and assigns each to the activity's field.
 * Clicks from eight views go to the activity's single onViewClicked(View) handler. Every listener
 * passes the tapped view, so the activity can tell the sources apart by that argument. Binding
 * happens once in the constructor. unbind clears all fields and listeners and may be called only
 * once.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class MyMomentActivity_ViewBinding implements Unbinder {
  private MyMomentActivity target;

  /**
   * Each of these eight fields holds a clickable view so unbind can remove its listener. Six of
   * them also back an activity field, while the back and add-moment views are stored only here.
   */
  private View driverAuthView;

  private View driverAuthedView;

  private View llFollowView;

  private View llFansView;

  private View tab1View;

  private View tab2View;

  private View blackView;

  private View addMomentView;

  @UiThread
  public MyMomentActivity_ViewBinding(MyMomentActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMomentActivity_ViewBinding(final MyMomentActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, then cast for the field, then given its
    // listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // Found as a plain View first because the same instance is both cast into driverAuth and kept
    // in driverAuthView for unbind.
    view = Utils.findRequiredView(source, R.id.driverAuth, "field 'driverAuth' and method 'onViewClicked'");
    target.driverAuth = Utils.castView(view, R.id.driverAuth, "field 'driverAuth'", ImageView.class);
    driverAuthView = view;
    // ButterKnife's debouncing listener ignores a click that follows another before the main
    // thread re-enables clicks, which limits double handling of quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so the shared handler can tell which of the eight sources fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driverAuthed, "field 'driverAuthed' and method 'onViewClicked'");
    target.driverAuthed = Utils.castView(view, R.id.driverAuthed, "field 'driverAuthed'", ImageView.class);
    driverAuthedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", GlideImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFollow, "field 'llFollow' and method 'onViewClicked'");
    target.llFollow = Utils.castView(view, R.id.llFollow, "field 'llFollow'", LinearLayout.class);
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.llFans, "field 'llFans'", LinearLayout.class);
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No cast is applied here, so the field receives the lookup result as a View.
    target.tab1Line = Utils.findRequiredView(source, R.id.tab1Line, "field 'tab1Line'");
    target.tab1Text = Utils.findRequiredViewAsType(source, R.id.tab1Text, "field 'tab1Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onViewClicked'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", RelativeLayout.class);
    tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab2Line = Utils.findRequiredView(source, R.id.tab2Line, "field 'tab2Line'");
    target.tab2Text = Utils.findRequiredViewAsType(source, R.id.tab2Text, "field 'tab2Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onViewClicked'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", RelativeLayout.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both lists and the four layouts after them are required, so a missing id throws during
    // construction.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.xRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.xRecyclerView2, "field 'xRecyclerView2'", XRecyclerView.class);
    target.noMomentData = Utils.findRequiredViewAsType(source, R.id.noMomentData, "field 'noMomentData'", LinearLayout.class);
    target.llMoment = Utils.findRequiredViewAsType(source, R.id.llMoment, "field 'llMoment'", LinearLayout.class);
    target.noLikeData = Utils.findRequiredViewAsType(source, R.id.noLikeData, "field 'noLikeData'", LinearLayout.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.llLike, "field 'llLike'", LinearLayout.class);
    // Only a click handler is attached to the back view, so the description names the method alone
    // and no activity field is set.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addMoment, "method 'onViewClicked'");
    addMomentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMomentActivity target = this.target;
    // Guards against a second unbind, since this.target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it no longer references these views after
    // unbinding.
    target.title = null;
    target.userName = null;
    target.driverAuth = null;
    target.driverAuthed = null;
    target.userHead = null;
    target.tvFollow = null;
    target.llFollow = null;
    target.tvFans = null;
    target.llFans = null;
    target.tab1Line = null;
    target.tab1Text = null;
    target.tab1 = null;
    target.tab2Line = null;
    target.tab2Text = null;
    target.tab2 = null;
    target.xRecyclerView = null;
    target.xRecyclerView2 = null;
    target.noMomentData = null;
    target.llMoment = null;
    target.noLikeData = null;
    target.llLike = null;

    // Listeners are detached from the stored views. A failed lookup would have thrown in the
    // constructor, so none of these is null on a first unbind.
    driverAuthView.setOnClickListener(null);
    driverAuthView = null;
    driverAuthedView.setOnClickListener(null);
    driverAuthedView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    blackView.setOnClickListener(null);
    blackView = null;
    addMomentView.setOnClickListener(null);
    addMomentView = null;
  }
}
