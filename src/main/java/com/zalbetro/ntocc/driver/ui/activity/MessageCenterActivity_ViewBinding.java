/*
 * Wires the views of the MessageCenterActivity layout into the activity's fields and sends taps on
 * five views to the activity's single onViewClicked method. The constructor looks up each view by
 * id under a root view and casts it to the field's type. For each clickable view it attaches a
 * debouncing listener that passes the tapped view on. The binding also keeps its own reference to
 * each clickable view, so that unbind can detach the listeners after the activity fields are
 * cleared.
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

import com.zalbetro.ntocc.driver.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as already cleared, which is what the
   * guard in unbind checks.
   */
  private MessageCenterActivity target;

  /**
   * Clickable views are kept here as well as on the activity because unbind nulls the activity
   * fields first and still needs these references to remove each listener; the black view has no
   * activity field, so this is its only reference.
   */
  private View llTransClickView;
  private View llOrderClickView;
  private View llCertificateClickView;
  private View llOtherClickView;
  private View blackClickView;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set; a
    // missing id makes findRequiredView throw IllegalStateException with the quoted description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.transMsgCount = Utils.findRequiredViewAsType(source, R.id.transMsgCount, "field 'transMsgCount'", TextView.class);
    target.transMsg = Utils.findRequiredViewAsType(source, R.id.transMsg, "field 'transMsg'", TextView.class);
    target.transMsgTime = Utils.findRequiredViewAsType(source, R.id.transMsgTime, "field 'transMsgTime'", TextView.class);
    // The view is fetched untyped and cast afterwards, so the same View can be kept for the
    // listener while the activity gets the LinearLayout; a different widget type in the layout
    // makes castView throw.
    view = Utils.findRequiredView(source, R.id.llTrans, "field 'llTrans' and method 'onViewClicked'");
    target.llTrans = Utils.castView(view, R.id.llTrans, "field 'llTrans'", LinearLayout.class);
    llTransClickView = view;
    // Every listener calls the same onViewClicked, so the activity has to tell the sources apart
    // by the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderMsgCount = Utils.findRequiredViewAsType(source, R.id.orderMsgCount, "field 'orderMsgCount'", TextView.class);
    target.orderMsg = Utils.findRequiredViewAsType(source, R.id.orderMsg, "field 'orderMsg'", TextView.class);
    target.orderMsgTime = Utils.findRequiredViewAsType(source, R.id.orderMsgTime, "field 'orderMsgTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llOrder, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    llOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.certificateMsgCount = Utils.findRequiredViewAsType(source, R.id.certificateMsgCount, "field 'certificateMsgCount'", TextView.class);
    target.certificateMsg = Utils.findRequiredViewAsType(source, R.id.certificateMsg, "field 'certificateMsg'", TextView.class);
    target.certificateMsgTime = Utils.findRequiredViewAsType(source, R.id.certificateMsgTime, "field 'certificateMsgTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCertificate, "field 'llCertificate' and method 'onViewClicked'");
    target.llCertificate = Utils.castView(view, R.id.llCertificate, "field 'llCertificate'", LinearLayout.class);
    llCertificateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.otherMsgCount = Utils.findRequiredViewAsType(source, R.id.otherMsgCount, "field 'otherMsgCount'", TextView.class);
    target.otherMsg = Utils.findRequiredViewAsType(source, R.id.otherMsg, "field 'otherMsg'", TextView.class);
    target.otherMsgTime = Utils.findRequiredViewAsType(source, R.id.otherMsgTime, "field 'otherMsgTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llOther, "field 'llOther' and method 'onViewClicked'");
    target.llOther = Utils.castView(view, R.id.llOther, "field 'llOther'", LinearLayout.class);
    llOtherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackClickView = view;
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
    MessageCenterActivity target = this.target;
    // A second call fails here instead of reaching listener fields that the first call already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.transMsgCount = null;
    target.transMsg = null;
    target.transMsgTime = null;
    target.llTrans = null;
    target.orderMsgCount = null;
    target.orderMsg = null;
    target.orderMsgTime = null;
    target.llOrder = null;
    target.certificateMsgCount = null;
    target.certificateMsg = null;
    target.certificateMsgTime = null;
    target.llCertificate = null;
    target.otherMsgCount = null;
    target.otherMsg = null;
    target.otherMsgTime = null;
    target.llOther = null;

    // Each anonymous listener captured the activity, so a view that outlives this unbinding would
    // otherwise keep the activity reachable.
    llTransClickView.setOnClickListener(null);
    llTransClickView = null;
    llOrderClickView.setOnClickListener(null);
    llOrderClickView = null;
    llCertificateClickView.setOnClickListener(null);
    llCertificateClickView = null;
    llOtherClickView.setOnClickListener(null);
    llOtherClickView = null;
    blackClickView.setOnClickListener(null);
    blackClickView = null;
  }
}
