/*
 * Binds a list of VehicleAttribute items to rows of the adapter_select_vehicle_type_item layout,
 * with each item's label as the row's only bound value.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean.VehicleAttribute;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class SelectVehicleTypeAdapter extends HelperRecyclerViewAdapter<VehicleAttribute> {

    public SelectVehicleTypeAdapter(Context context) {
        super(context, R.layout.adapter_select_vehicle_type_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, VehicleAttribute item) {
        // Only the label text is set; no other field of the item is shown in the row.
        helper.setText(R.id.choosing_vehicle_name, item.getLabel());
    }
}
