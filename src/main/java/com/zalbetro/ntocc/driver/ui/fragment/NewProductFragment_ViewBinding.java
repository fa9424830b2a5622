/*
 * Binds the views of a NewProductFragment layout to the fragment's fields and wires up their
 * clicks, then undoes both on request. The constructor looks up each view by id in the given root,
 * casts it to the field's type and assigns it to the target. Every clickable view also gets a
 * listener that forwards to target.onViewClicked, so that one method must switch on the view id.
 * Views that carry listeners are also kept in fields here, because unbind needs them to detach
 * those listeners. Construct the binding once on the UI thread after the layout is inflated, and
 * call unbind once, when the fragment's views go away.
 */
package com.zalbetro.ntocc.driver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.LetterBar;
import com.zhouyou.recyclerview.XRecyclerView;

/**
 * Holds the fragment as target until unbind clears it; a null target marks the bindings as already
 * cleared.
 */
public class NewProductFragment_ViewBinding implements Unbinder {
  private NewProductFragment target;

  /**
   * Each of the 21 view fields below keeps one view whose click listener the constructor set, so
   * that unbind can remove it. They are set in the constructor and cleared in unbind in the same
   * order.
   */
  private View view2131297588;

  private View view2131297671;

  private View view2131297880;

  private View view2131297881;

  private View view2131297963;

  private View view2131297940;

  private View view2131297930;

  private View view2131297801;

  private View view2131297589;

  private View view2131297456;

  private View view2131297455;

  private View view2131297121;

  private View view2131297651;

  private View view2131297332;

  private View view2131297343;

  private View view2131297762;

  private View view2131296763;

  private View view2131298025;

  private View view2131297267;

  private View view2131297301;

  private View view2131296679;

  /**
   * The annotation requires the UI thread, because this code touches views and sets listeners.
   * Each findRequired call throws IllegalStateException naming the field when the id is missing
   * from source or the view has another type. A layout change that drops or retypes one of these
   * views therefore fails here, at binding, rather than later with a null field.
   */
  @UiThread
  public NewProductFragment_ViewBinding(final NewProductFragment target, View source) {
    this.target = target;

    // view is reused for each view that needs both a field and a listener: it is found once, cast
    // for the field, stored for unbind and then given the listener.
    View view;
    // Views that only need a field are fetched and cast in one call and get no listener.
    target.conduct_bulk_receipt_recyclerView = Utils.findRequiredViewAsType(source, R.id.conduct_bulk_receipt_recyclerView, "field 'conduct_bulk_receipt_recyclerView'", XRecyclerView.class);
    target.noOrderNew = Utils.findRequiredViewAsType(source, R.id.noOrderNew, "field 'noOrderNew'", LinearLayout.class);
    target.noNet = Utils.findRequiredViewAsType(source, R.id.noNet, "field 'noNet'", LinearLayout.class);
    // The description string is used only in the exception message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'onViewClicked'");
    target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", TextView.class);
    view2131297588 = view;
    // DebouncingOnClickListener accepts a click only if no earlier accepted click is still waiting
    // for the re-enable step it posts to the main thread. That flag is shared by all such
    // listeners, so a quick double tap on any two of these views runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can tell the sources apart by id.
        target.onViewClicked(p0);
      }
    });
    target.startAddr = Utils.findRequiredViewAsType(source, R.id.startAddr, "field 'startAddr'", TextView.class);
    target.endAddr = Utils.findRequiredViewAsType(source, R.id.endAddr, "field 'endAddr'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.typeText, "field 'typeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screen, "field 'screen' and method 'onViewClicked'");
    target.screen = Utils.castView(view, R.id.screen, "field 'screen'", RelativeLayout.class);
    view2131297671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.llScreen, "field 'llScreen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toAuth, "field 'toAuth' and method 'onViewClicked'");
    target.toAuth = Utils.castView(view, R.id.toAuth, "field 'toAuth'", LinearLayout.class);
    view2131297880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toAuthCar, "field 'toAuthCar' and method 'onViewClicked'");
    target.toAuthCar = Utils.castView(view, R.id.toAuthCar, "field 'toAuthCar'", LinearLayout.class);
    view2131297881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.locationText = Utils.findRequiredViewAsType(source, R.id.locationText, "field 'locationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvProvince, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tvProvince, "field 'tvProvince'", TextView.class);
    view2131297963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
    view2131297930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each class argument has to be assignable to the fragment field and must match the view in
    // the layout, or binding throws; this field uses plain RecyclerView, while the first list
    // above uses XRecyclerView.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
    target.letter_bar = Utils.findRequiredViewAsType(source, R.id.letter_bar, "field 'letter_bar'", LetterBar.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131297801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChooseAddr = Utils.findRequiredViewAsType(source, R.id.llChooseAddr, "field 'llChooseAddr'", LinearLayout.class);
    target.llAddr = Utils.findRequiredViewAsType(source, R.id.llAddr, "field 'llAddr'", LinearLayout.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refreshAddr, "field 'refreshAddr' and method 'onViewClicked'");
    target.refreshAddr = Utils.castView(view, R.id.refreshAddr, "field 'refreshAddr'", ImageView.class);
    view2131297589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOpenLocation = Utils.findRequiredViewAsType(source, R.id.llOpenLocation, "field 'llOpenLocation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.openLocation, "field 'openLocation' and method 'onViewClicked'");
    target.openLocation = Utils.castView(view, R.id.openLocation, "field 'openLocation'", TextView.class);
    view2131297456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOpenGPS = Utils.findRequiredViewAsType(source, R.id.llOpenGPS, "field 'llOpenGPS'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.openGPS, "field 'openGPS' and method 'onViewClicked'");
    target.openGPS = Utils.castView(view, R.id.openGPS, "field 'openGPS'", TextView.class);
    view2131297455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLoadingOrder, "field 'llLoadingOrder' and method 'onViewClicked'");
    target.llLoadingOrder = Utils.castView(view, R.id.llLoadingOrder, "field 'llLoadingOrder'", LinearLayout.class);
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onViewClicked'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", LinearLayout.class);
    view2131297651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views only get click handling. The fragment keeps no field for them, so
    // they are held only in this binding's fields, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.msg, "method 'onViewClicked'");
    view2131297332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myOffer, "method 'onViewClicked'");
    view2131297343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "method 'onViewClicked'");
    view2131297762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end, "method 'onViewClicked'");
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type, "method 'onViewClicked'");
    view2131298025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "method 'onViewClicked'");
    view2131297267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map, "method 'onViewClicked'");
    view2131297301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delAddr, "method 'onViewClicked'");
    view2131296679 = view;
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
    NewProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the fragment first; the local copy is used to null
    // the fragment's fields below.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // object lives on. Any later use of these fields then fails with a NullPointerException
    // instead of acting on detached views.
    target.conduct_bulk_receipt_recyclerView = null;
    target.noOrderNew = null;
    target.noNet = null;
    target.refresh = null;
    target.startAddr = null;
    target.endAddr = null;
    target.typeText = null;
    target.screen = null;
    target.llScreen = null;
    target.toAuth = null;
    target.toAuthCar = null;
    target.locationText = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvArea = null;
    target.xRecyclerView = null;
    target.letter_bar = null;
    target.submit = null;
    target.llChooseAddr = null;
    target.llAddr = null;
    target.addr = null;
    target.refreshAddr = null;
    target.llOpenLocation = null;
    target.openLocation = null;
    target.llOpenGPS = null;
    target.openGPS = null;
    target.llLoadingOrder = null;
    target.scan = null;

    // Each anonymous listener captures the fragment, so a listener left on a view would keep the
    // fragment reachable from that view. Each listener is removed before the reference to its view
    // is dropped.
    view2131297588.setOnClickListener(null);
    view2131297588 = null;
    view2131297671.setOnClickListener(null);
    view2131297671 = null;
    view2131297880.setOnClickListener(null);
    view2131297880 = null;
    view2131297881.setOnClickListener(null);
    view2131297881 = null;
    view2131297963.setOnClickListener(null);
    view2131297963 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297930.setOnClickListener(null);
    view2131297930 = null;
    view2131297801.setOnClickListener(null);
    view2131297801 = null;
    view2131297589.setOnClickListener(null);
    view2131297589 = null;
    view2131297456.setOnClickListener(null);
    view2131297456 = null;
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
    view2131297651.setOnClickListener(null);
    view2131297651 = null;
    view2131297332.setOnClickListener(null);
    view2131297332 = null;
    view2131297343.setOnClickListener(null);
    view2131297343 = null;
    view2131297762.setOnClickListener(null);
    view2131297762 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131298025.setOnClickListener(null);
    view2131298025 = null;
    view2131297267.setOnClickListener(null);
    view2131297267 = null;
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
  }
}
