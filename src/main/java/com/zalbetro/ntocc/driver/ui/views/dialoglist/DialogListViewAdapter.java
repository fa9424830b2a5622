/*
 * Uses the same row-recycling adapter pattern as the string adapter, but over VehicleAttribute
 * items, showing each item's getLabel() text in a blend_dialog_list_item row. getCount reads the
 * list's current size, so the list must not be null. getItem and getItemId both hand back the
 * position, so callers look the attribute up in their own list by index.
 */
package com.zalbetro.ntocc.driver.ui.views.dialoglist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean.VehicleAttribute;

import java.util.List;

public class DialogListViewAdapter extends BaseAdapter {
    private Context context;
    List<VehicleAttribute> vehicleAttributeList;

    public DialogListViewAdapter(Context context, List<VehicleAttribute> vehicleAttributeList) {
        this.context = context;
        this.vehicleAttributeList = vehicleAttributeList;
    }

    @Override
    public int getCount() {
        return vehicleAttributeList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Holder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.blend_dialog_list_item, null);
            holder = new Holder();
            holder.blend_dialog_list_item_textview = (TextView) convertView.findViewById(R.id.blend_dialog_list_item_textview);
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }

        // The label is set again on every call because a recycled row still shows the text of the
        // item it was last bound to.
        holder.blend_dialog_list_item_textview.setText(vehicleAttributeList.get(position).getLabel());

        return convertView;
    }

    class Holder{
        TextView blend_dialog_list_item_textview;
    }
}
