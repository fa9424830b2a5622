/*
 * Shows a list of plain strings, one per row of the item_name layout, setting each string as-is
 * into the tv_number text view.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;

import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class StringAdapter extends HelperRecyclerViewAdapter<String> {
    public StringAdapter(Context context) {
        super(context, R.layout.item_name);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, String item) {
        helper.setText(R.id.tv_number, item);
    }
}
