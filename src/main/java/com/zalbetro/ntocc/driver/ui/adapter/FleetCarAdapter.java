/*
 * Binds fleet car rows with the plate number. Each row's background switches between a
 * blue-outlined style and a white style depending on the item's chosen flag.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarList;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class FleetCarAdapter extends HelperRecyclerViewAdapter<AutoAuthCarList> {
    public FleetCarAdapter(Context context) {
        super(context, R.layout.adapter_fleet_car);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, AutoAuthCarList item) {
        viewHolder.setText(R.id.carNo, item.getPlateNumber());
        // The flag is read only at bind time. After toggling it, the row must be notified again
        // before its background changes.
        if (item.getIsChoose()) {
            viewHolder.setBackgroundColorRes(R.id.line_item, R.drawable.background_e9f1f_r6_storke_blue);
        } else {
            viewHolder.setBackgroundColorRes(R.id.line_item, R.drawable.background_white_r6_storke_e9f1ff);
        }
    }
}
