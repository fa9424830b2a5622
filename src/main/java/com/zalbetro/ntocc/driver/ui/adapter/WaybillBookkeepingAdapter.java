/*
 * Shows PocketBook bookkeeping entries in a RecyclerView, with an optional checkbox selection
 * mode. The caller passes in the list with setAll and may later append to it with addItemsToLast.
 * Neither method notifies the RecyclerView, so the caller must do that. Each row shows a
 * description, a formatted creation time and a signed fee. Selection is stored in a
 * SparseBooleanArray keyed by adapter position rather than by item, and getSelectedItem reads it
 * back in list order. setIsShowViewChecked toggles checkbox visibility and clears every selection.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean.PocketBook;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zalbetro.ntocc.driver.utils.PriceUtils;

import java.util.ArrayList;
import java.util.List;

public class WaybillBookkeepingAdapter extends RecyclerView.Adapter<WaybillBookkeepingAdapter.ViewHolder> {

    private Context mContext;
    /**
     * 选中Item集合
     */
    private SparseBooleanArray mBooleanArray = new SparseBooleanArray();
    /**
     * Read on every bind to make each row's checkbox VISIBLE or GONE. It starts false, so rows
     * first appear without checkboxes.
     */
    private Boolean isShowView = false;

    /**
     * Stays null until setAll runs. setAll stores the caller's list object itself, so
     * addItemsToLast adds to that same list.
     */
    private List<PocketBook> containerList;

    public WaybillBookkeepingAdapter(Context context) {
        mContext = context;
    }

    public void setAll(List<PocketBook> models) {
        if (models == null) {
            throw new IllegalArgumentException("model Data must not be null");
        }
        containerList = models;
    }

    public void addItemsToLast(List<PocketBook> models) {
        if (models == null) {
            throw new IllegalArgumentException("model Data must not be null");
        }
        // Calling this before setAll fails here, because containerList is still null.
        containerList.addAll(models);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            // Falls back to the parent's context when the adapter was constructed with a null
            // context.
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_waybill_book_item, parent, false);

        return new ViewHolder(view);
    }

    private PocketBook getContainerItem(int potion) {
        return containerList.get(potion);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final PocketBook containerItem = getContainerItem(position);

        holder.waybill_book_description.setText(containerItem.getDescription());

        String createTime = containerItem.getCreateTime();
        int type = containerItem.getType();

        holder.waybill_book_createTime.setText(createTime == null ? "" : DateUtil.times(createTime));
        String fee = containerItem.getFee();

        try {
            // Fee is a string in cents, for example "1250" becomes 12.5 before formatting. Type 1
            // gets "+" and every other type gets "-". If parsing fails, the fee text is cleared.
            fee = PriceUtils.formatPriceNoZero(Double.parseDouble(fee) / 100);
            holder.waybill_book_fee.setText((type == 1 ? "+" : "-") + fee);
        } catch (Exception e) {
            // The catch also covers a null fee, because Double.parseDouble(null) throws
            // NullPointerException.
            Log.w("WaybillBookkeeping", "fee parse failed: " + fee, e);
            holder.waybill_book_fee.setText("");
        }

        final WaybillBookkeepingAdapter waybillBookkeepingAdapter = WaybillBookkeepingAdapter.this;
        if (isShowView) {
            holder.mCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.mCheckBox.setVisibility(View.GONE);
        }

        // Set on every bind because holders are recycled. A position that was never stored in
        // mBooleanArray reads as false.
        holder.mCheckBox.setChecked(isItemChecked(position));

        // The CheckBox flips its own mark when clicked, so this only records the new state and
        // does not rebind the row.
        holder.mCheckBox.setOnClickListener(view -> {
            Log.d("jdoe", "data:" + position);
            if (isItemChecked(position)) {
                setItemChecked(position, false);
            } else {
                setItemChecked(position, true);
            }
        });

        // Tapping the row toggles the same state and then calls notifyItemChanged. That makes the
        // row bind again, so the checkbox shows the change. position is the value captured when
        // the row was bound.
        holder.itemView.setOnClickListener(view -> {
            if (isItemChecked(position)) {
                setItemChecked(position, false);
            } else {
                setItemChecked(position, true);
            }
            waybillBookkeepingAdapter.notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        // Before setAll, containerList is null and size() throws, so the list reports 0 rows.
        try {
            return containerList.size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns null when there is no list or it is empty. Otherwise it returns a possibly empty new
     * list. For example, with three items and positions 0 and 2 checked, the result holds items 0
     * and 2 in that order.
     */
    public List<PocketBook> getSelectedItem() {
        if ((containerList == null || containerList.isEmpty())) {
            return null;
        }
        List<PocketBook> containerItem = new ArrayList<>();
        for (int index = 0; index < containerList.size(); index++) {
            if (isItemChecked(index)) {
                containerItem.add(containerList.get(index));
            }
        }
        return containerItem;
    }

    /**
     * 代表选中 data集合 中的某一个数据
     */
    private void setItemChecked(int position, boolean isChecked) {
        mBooleanArray.put(position, isChecked);
    }

    /**
     * 判断当前是否选中
     */
    private boolean isItemChecked(int position) {
        return mBooleanArray.get(position);
    }

    /**
     * 全选
     */
    public void setSelectedAllisChecked() {
        // Requires setAll to have run. It marks each index 0 to size-1, then notifyDataSetChanged
        // rebinds every row so the checkboxes show the new state.
        for (int index = 0; index < containerList.size(); index++) {
            mBooleanArray.put(index, true);
        }
        notifyDataSetChanged();
    }

    /**
     * 全不选
     */
    public void setSelectedAllNoChecked() {
        for (int index = 0; index < containerList.size(); index++) {
            mBooleanArray.put(index, false);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置是否显示 checkbox
     */
    public void setIsShowViewChecked() {
        if (isShowView) {
            isShowView = false;
        } else {
            isShowView = true;
        }

        // Switching the mode in either direction clears all selections. The notifyDataSetChanged
        // inside that call also applies the new checkbox visibility to every row.
        setSelectedAllNoChecked();
    }

    public Boolean getIsShowView() {


        return isShowView;
    }

    /**
     * Its fields are package-visible so the binding class can assign them during ButterKnife.bind
     * and null them in unbind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_checkbox)
        CheckBox mCheckBox;

        @BindView(R.id.waybill_book_description)
        TextView waybill_book_description;

        @BindView(R.id.waybill_book_createTime)
        TextView waybill_book_createTime;

        @BindView(R.id.waybill_book_fee)
        TextView waybill_book_fee;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
