/*
 * Connects a TranslateCheckActivity to the views in its layout, and later releases them. The
 * constructor looks up each view by resource id inside a source view, casts it to the declared
 * widget type and stores it in a field of the activity. Ten of those views also get a click
 * listener that forwards to the activity's onViewClicked(View). unbind() reverses both steps,
 * first nulling the activity's fields and then detaching the listeners, and it may run only once
 * per binding. Every lookup is required and throws when the id is absent, so the binding can only
 * be built once the layout holding all these ids is in place.
 */
package com.zalbetro.ntocc.driver.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

/**
 * Implements Butter Knife's Unbinder so the owner can call unbind() when the views go away. The
 * instance keeps the activity reference and one View for each click listener it installs.
 */
public class TranslateCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value marks the binding as already
   * released, and unbind() checks for that before doing anything.
   */
  private TranslateCheckActivity target;

  /**
   * Each of these View fields keeps the exact view that received a listener. This lets unbind()
   * remove that listener even after the activity's own typed fields have been nulled.
   */
  private View blackView;

  private View limits1OpenView;

  private View limits2OpenView;

  private View limits3OpenView;

  private View limits4OpenView;

  private View limits5OpenView;

  private View limits6OpenView;

  private View limits7OpenView;

  private View shareView;

  private View reCheckView;

  /**
   * Convenience form for an activity: it searches from the window's decor view, which contains the
   * whole content layout.
   */
  @UiThread
  public TranslateCheckActivity_ViewBinding(TranslateCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and each one throws if its id is absent or the view is not of
   * the stated class. A layout change that drops or retypes one of these ids therefore fails
   * construction at the first mismatch instead of leaving a null field. The quoted descriptions
   * only feed those error messages.
   */
  @UiThread
  public TranslateCheckActivity_ViewBinding(final TranslateCheckActivity target, View source) {
    this.target = target;

    View view;
    // For a clickable view, the raw View is fetched first. The same object is then both cast into
    // the activity's field and kept in the matching field here for unbind().
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    blackView = view;
    // The listener captures target, so all ten clickable views (black, limits1Open to limits7Open,
    // share, reCheck) dispatch into the single onViewClicked method, which must tell them apart by
    // the clicked view's id. DebouncingOnClickListener filters rapid repeated taps before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are fetched and cast in one step. They get no listener, and nothing is
    // kept here beyond the activity field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.netMode = Utils.findRequiredViewAsType(source, R.id.netMode, "field 'netMode'", TextView.class);
    target.loading1 = Utils.findRequiredViewAsType(source, R.id.loading1, "field 'loading1'", ImageView.class);
    target.loading2 = Utils.findRequiredViewAsType(source, R.id.loading2, "field 'loading2'", ImageView.class);
    target.loading3 = Utils.findRequiredViewAsType(source, R.id.loading3, "field 'loading3'", ImageView.class);
    target.limits1 = Utils.findRequiredViewAsType(source, R.id.limits1, "field 'limits1'", ImageView.class);
    target.limits2 = Utils.findRequiredViewAsType(source, R.id.limits2, "field 'limits2'", ImageView.class);
    target.limits3 = Utils.findRequiredViewAsType(source, R.id.limits3, "field 'limits3'", ImageView.class);
    target.limits4 = Utils.findRequiredViewAsType(source, R.id.limits4, "field 'limits4'", ImageView.class);
    target.limits5 = Utils.findRequiredViewAsType(source, R.id.limits5, "field 'limits5'", ImageView.class);
    target.limits6 = Utils.findRequiredViewAsType(source, R.id.limits6, "field 'limits6'", ImageView.class);
    target.limits7 = Utils.findRequiredViewAsType(source, R.id.limits7, "field 'limits7'", ImageView.class);
    // The seven limitsNOpen text views follow the same fetch, cast, keep and listen sequence as
    // black. Adding another clickable view needs a new View field here and matching lines in
    // unbind().
    view = Utils.findRequiredView(source, R.id.limits1Open, "field 'limits1Open' and method 'onViewClicked'");
    target.limits1Open = Utils.castView(view, R.id.limits1Open, "field 'limits1Open'", TextView.class);
    limits1OpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.limits2Open, "field 'limits2Open' and method 'onViewClicked'");
    target.limits2Open = Utils.castView(view, R.id.limits2Open, "field 'limits2Open'", TextView.class);
    limits2OpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.limits3Open, "field 'limits3Open' and method 'onViewClicked'");
    target.limits3Open = Utils.castView(view, R.id.limits3Open, "field 'limits3Open'", TextView.class);
    limits3OpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.limits4Open, "field 'limits4Open' and method 'onViewClicked'");
    target.limits4Open = Utils.castView(view, R.id.limits4Open, "field 'limits4Open'", TextView.class);
    limits4OpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.limits5Open, "field 'limits5Open' and method 'onViewClicked'");
    target.limits5Open = Utils.castView(view, R.id.limits5Open, "field 'limits5Open'", TextView.class);
    limits5OpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.limits6Open, "field 'limits6Open' and method 'onViewClicked'");
    target.limits6Open = Utils.castView(view, R.id.limits6Open, "field 'limits6Open'", TextView.class);
    limits6OpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.limits7Open, "field 'limits7Open' and method 'onViewClicked'");
    target.limits7Open = Utils.castView(view, R.id.limits7Open, "field 'limits7Open'", TextView.class);
    limits7OpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // More display-only text views. A null from these fields after construction can only mean
    // unbind() has already run.
    target.deviceInfo = Utils.findRequiredViewAsType(source, R.id.deviceInfo, "field 'deviceInfo'", TextView.class);
    target.systemInfo = Utils.findRequiredViewAsType(source, R.id.systemInfo, "field 'systemInfo'", TextView.class);
    target.appInfo = Utils.findRequiredViewAsType(source, R.id.appInfo, "field 'appInfo'", TextView.class);
    target.phoneNo = Utils.findRequiredViewAsType(source, R.id.phoneNo, "field 'phoneNo'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.netStatus = Utils.findRequiredViewAsType(source, R.id.netStatus, "field 'netStatus'", TextView.class);
    target.loadingCount = Utils.findRequiredViewAsType(source, R.id.loadingCount, "field 'loadingCount'", TextView.class);
    target.unLoadCount = Utils.findRequiredViewAsType(source, R.id.unLoadCount, "field 'unLoadCount'", TextView.class);
    target.unLoad1 = Utils.findRequiredViewAsType(source, R.id.unLoad1, "field 'unLoad1'", TextView.class);
    target.unLoad2 = Utils.findRequiredViewAsType(source, R.id.unLoad2, "field 'unLoad2'", TextView.class);
    target.unLoad3 = Utils.findRequiredViewAsType(source, R.id.unLoad3, "field 'unLoad3'", TextView.class);
    // share and reCheck are the last two clickable views, and their listeners go to the same
    // onViewClicked as the others.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reCheck, "field 'reCheck' and method 'onViewClicked'");
    target.reCheck = Utils.castView(view, R.id.reCheck, "field 'reCheck'", TextView.class);
    reCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Layout containers and the remaining indicators are plain lookups. An id here that resolves
    // to a different widget type fails the cast check.
    target.llUnLocation = Utils.findRequiredViewAsType(source, R.id.llUnLocation, "field 'llUnLocation'", LinearLayout.class);
    target.location1 = Utils.findRequiredViewAsType(source, R.id.location1, "field 'location1'", TextView.class);
    target.locationDetail1 = Utils.findRequiredViewAsType(source, R.id.locationDetail1, "field 'locationDetail1'", TextView.class);
    target.location2 = Utils.findRequiredViewAsType(source, R.id.location2, "field 'location2'", TextView.class);
    target.locationDetail2 = Utils.findRequiredViewAsType(source, R.id.locationDetail2, "field 'locationDetail2'", TextView.class);
    target.location3 = Utils.findRequiredViewAsType(source, R.id.location3, "field 'location3'", TextView.class);
    target.locationDetail3 = Utils.findRequiredViewAsType(source, R.id.locationDetail3, "field 'locationDetail3'", TextView.class);
    target.location4 = Utils.findRequiredViewAsType(source, R.id.location4, "field 'location4'", TextView.class);
    target.locationDetail4 = Utils.findRequiredViewAsType(source, R.id.locationDetail4, "field 'locationDetail4'", TextView.class);
    target.location5 = Utils.findRequiredViewAsType(source, R.id.location5, "field 'location5'", TextView.class);
    target.locationDetail5 = Utils.findRequiredViewAsType(source, R.id.locationDetail5, "field 'locationDetail5'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    target.llChecking = Utils.findRequiredViewAsType(source, R.id.llChecking, "field 'llChecking'", LinearLayout.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.llCheck, "field 'llCheck'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslateCheckActivity target = this.target;
    // A second call throws instead of passing silently, since target is already null after the
    // first. Clearing it right away marks the binding as released before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the views be collected once the activity is done
    // with them. Any activity code that reads these fields after unbind() sees null.
    target.black = null;
    target.title = null;
    target.netMode = null;
    target.loading1 = null;
    target.loading2 = null;
    target.loading3 = null;
    target.limits1 = null;
    target.limits2 = null;
    target.limits3 = null;
    target.limits4 = null;
    target.limits5 = null;
    target.limits6 = null;
    target.limits7 = null;
    target.limits1Open = null;
    target.limits2Open = null;
    target.limits3Open = null;
    target.limits4Open = null;
    target.limits5Open = null;
    target.limits6Open = null;
    target.limits7Open = null;
    target.deviceInfo = null;
    target.systemInfo = null;
    target.appInfo = null;
    target.phoneNo = null;
    target.orderNo = null;
    target.time = null;
    target.scrollView = null;
    target.netStatus = null;
    target.loadingCount = null;
    target.unLoadCount = null;
    target.unLoad1 = null;
    target.unLoad2 = null;
    target.unLoad3 = null;
    target.share = null;
    target.reCheck = null;
    target.llUnLocation = null;
    target.location1 = null;
    target.locationDetail1 = null;
    target.location2 = null;
    target.locationDetail2 = null;
    target.location3 = null;
    target.locationDetail3 = null;
    target.location4 = null;
    target.locationDetail4 = null;
    target.location5 = null;
    target.locationDetail5 = null;
    target.llLocation = null;
    target.llChecking = null;
    target.llCheck = null;
    target.llBottom = null;
    target.loading = null;

    // The anonymous listeners hold the activity through target, so each one is detached from its
    // view before the view reference is dropped. This needs every View field to be non-null, which
    // holds because each constructor lookup either succeeded or threw.
    blackView.setOnClickListener(null);
    blackView = null;
    limits1OpenView.setOnClickListener(null);
    limits1OpenView = null;
    limits2OpenView.setOnClickListener(null);
    limits2OpenView = null;
    limits3OpenView.setOnClickListener(null);
    limits3OpenView = null;
    limits4OpenView.setOnClickListener(null);
    limits4OpenView = null;
    limits5OpenView.setOnClickListener(null);
    limits5OpenView = null;
    limits6OpenView.setOnClickListener(null);
    limits6OpenView = null;
    limits7OpenView.setOnClickListener(null);
    limits7OpenView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    reCheckView.setOnClickListener(null);
    reCheckView = null;
  }
}
