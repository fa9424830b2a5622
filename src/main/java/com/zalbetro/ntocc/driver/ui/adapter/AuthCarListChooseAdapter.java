/*
 * Lists vehicles by plate number and shows the default marker only on entries whose getIsDefault
 * is 1; it has no click callback of its own.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarList;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class AuthCarListChooseAdapter  extends HelperRecyclerViewAdapter<AutoAuthCarList> {

    public AuthCarListChooseAdapter(Context context) {
        super(context, R.layout.adapter_auth_car_list_choose_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, AutoAuthCarList item) {
        holder.setText(R.id.carNo, item.getPlateNumber());
        // Both branches set visibility, so a recycled row never keeps the marker from a previous
        // item.
        if(item.getIsDefault()==1){
            holder.setVisible(R.id.carDefault,true);
        }else {
            holder.setVisible(R.id.carDefault,false);
        }
    }
}
