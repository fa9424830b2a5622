/*
 * Shows each pass-through address string on its own row, next to a label numbered from one.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class MyWayChannelAdapter extends HelperRecyclerViewAdapter<String> {


    public MyWayChannelAdapter(Context context) {
        super(context, R.layout.adapter_my_way_channel_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, String view) {
        holder.setText(R.id.channelAddr,view);
        // The label is 1-based, so the first row reads "途经1:" and the third "途经3:".
        holder.setText(R.id.channelNo,"途经"+(position+1)+":");
    }
}
