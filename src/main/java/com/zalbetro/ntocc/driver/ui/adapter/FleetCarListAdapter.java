/*
 * Binds each car row with its plate number and fleet name; it handles no clicks and keeps no state
 * of its own.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarList;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class FleetCarListAdapter extends HelperRecyclerViewAdapter<AutoAuthCarList> {
    public FleetCarListAdapter(Context context) {
        super(context, R.layout.adapter_fleet_car_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, AutoAuthCarList item) {
        viewHolder.setText(R.id.carNo, item.getPlateNumber());
        viewHolder.setText(R.id.fleetName, item.getFleetName());
    }
}
