/*
 * Adapts a list of plain strings to a list widget, inflating one blend_dialog_list_item row per
 * entry and putting the string into its text view. Rows are recycled: a new row stores its
 * TextView in a Holder set as the view tag, and a reused convertView gets the Holder back from its
 * tag, so findViewById runs once per row view.
 */
package com.zalbetro.ntocc.driver.ui.views.dialoglist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbetro.ntocc.driver.R;

import java.util.ArrayList;

public class DialogListStringViewAdapter extends BaseAdapter {
    private Context context;
    ArrayList<String> stringListData;

    public DialogListStringViewAdapter(Context context, ArrayList<String> stringListData) {
        this.context = context;
        this.stringListData = stringListData;
    }

    @Override
    public int getCount() {
        return stringListData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the string, so callers get an Integer index back from
        // getItem.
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

        holder.blend_dialog_list_item_textview.setText(stringListData.get(position));

        return convertView;
    }

    class Holder{
        TextView blend_dialog_list_item_textview;
    }
}
