/*
 * Base holder that BaseRecAdapter's holder type must extend; it just passes the item view upward.
 */
package com.zalbetro.ntocc.driver.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolder base for BaseRecAdapter.
 */
public class BaseRecViewHolder extends RecyclerView.ViewHolder {

    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }
}
