/*
 * Connects the four views of one bookkeeping row to a WaybillBookkeepingAdapter.ViewHolder and
 * later disconnects them. ButterKnife.bind in the holder's constructor creates this object, which
 * fills the holder's fields at once. After that, unbind may be called only once.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalbetro.ntocc.driver.R;

public class WaybillBookkeepingAdapter$ViewHolder_ViewBinding implements Unbinder{
  private WaybillBookkeepingAdapter.ViewHolder target;

  @UiThread
  public WaybillBookkeepingAdapter$ViewHolder_ViewBinding(WaybillBookkeepingAdapter.ViewHolder target,View view){
    this.target=target;

    // findRequiredViewAsType throws if the row layout lacks this id or the view has another type,
    // so a mismatched layout fails as soon as the holder is created rather than when the field is
    // first used.
    target.mCheckBox=Utils.findRequiredViewAsType(view,R.id.select_checkbox,"field 'mCheckBox'",CheckBox.class);
    target.waybill_book_description=Utils.findRequiredViewAsType(view,R.id.waybill_book_description,"field 'waybill_book_description'",TextView.class);
    target.waybill_book_createTime=Utils.findRequiredViewAsType(view,R.id.waybill_book_createTime,"field 'waybill_book_createTime'",TextView.class);
    target.waybill_book_fee=Utils.findRequiredViewAsType(view,R.id.waybill_book_fee,"field 'waybill_book_fee'",TextView.class);
  }

  @Override
  @CallSuper
  public void unbind(){
    WaybillBookkeepingAdapter.ViewHolder target=this.target;
    // target is set to null before the fields are cleared, so a second unbind call reaches this
    // check and throws instead of silently doing nothing.
    if(target==null){
      throw new IllegalStateException("Bindings already cleared.");
     }
    this.target=null;

    target.mCheckBox=null;
    target.waybill_book_description=null;
    target.waybill_book_createTime=null;
    target.waybill_book_fee=null;
  }
}
