/*
 * Lists areas by name in a dialog, with an initial-letter column beside each name.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean.Area;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class ChooseAddressDialogAdapter extends HelperRecyclerViewAdapter<Area> {

    public ChooseAddressDialogAdapter(Context context ) {
        super(context, R.layout.adapter_choose_address_dialog);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, Area item) {
        holder.setText(R.id.addr,item.getName());
        // The initial appears only when isInitialShow is true; other rows get an empty string, so
        // a recycled row drops a letter left from its earlier item.
        if(item.isInitialShow()){
            holder.setText(R.id.first,item.getInitial());
        }else {
            holder.setText(R.id.first,"");
        }
    }
}
