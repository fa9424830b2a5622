// Stand-in for com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter (EasyXRecyclerView), written from the app's callers.
package com.zhouyou.recyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter whose rows are HelperRecyclerViewHolders; subclasses fill a row in HelperBindData.
 * The view type picks the layout from the ids given to the constructor (one layout: type 0).
 */
public abstract class HelperRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter<T> {

    public HelperRecyclerViewAdapter(Context context, int... layoutIds) {
        super(context, layoutIds);
    }

    @Override
    public BH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLInflater.inflate(layoutIds[viewType], parent, false);
        return new HelperRecyclerViewHolder(view, viewType);
    }

    @Override
    protected void onBindData(BH holder, int position, T item) {
        HelperBindData((HelperRecyclerViewHolder) holder, position, item);
    }

    protected abstract void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item);
}
