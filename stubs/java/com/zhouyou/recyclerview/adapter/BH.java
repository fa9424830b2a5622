// Stand-in for com.zhouyou.recyclerview.adapter.BH (EasyXRecyclerView), written from the app's callers.
package com.zhouyou.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base view holder of the list adapters.
 */
public class BH extends RecyclerView.ViewHolder {

    public BH(View itemView) {
        super(itemView);
    }
}
