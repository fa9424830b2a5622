// Stand-in for com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter (EasyXRecyclerView), written from the app's callers.
package com.zhouyou.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that keeps its items, inflates the given row layouts and reports row taps and
 * long presses with the row's item and position.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BH> {

    protected Context mContext;
    protected LayoutInflater mLInflater;
    protected int[] layoutIds;
    protected List<T> mList = new ArrayList<>();

    private OnItemClickListener<T> onItemClickListener;
    private OnItemLongClickListener<T> onItemLongClickListener;

    public BaseRecyclerViewAdapter(Context context, int... layoutIds) {
        this.mContext = context;
        this.mLInflater = LayoutInflater.from(context);
        this.layoutIds = layoutIds;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View view, T item, int position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    public void onBindViewHolder(BH holder, int position) {
        T item = getItem(position);
        onBindData(holder, position, item);
        setListener(holder, position, item);
    }

    protected abstract void onBindData(BH holder, int position, T item);

    /** Wires the row's tap and long press to the listeners set on this adapter. */
    protected void setListener(final BH holder, final int position, final T item) {
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, item, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClickListener == null) {
                return false;
            }
            onItemLongClickListener.onItemLongClick(v, item, position);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public List<T> getList() {
        return mList;
    }

    /** Replaces all items with the given list (null clears). */
    public void setListAll(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Appends the given items after the last one. */
    public void addItemsToLast(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }
}
