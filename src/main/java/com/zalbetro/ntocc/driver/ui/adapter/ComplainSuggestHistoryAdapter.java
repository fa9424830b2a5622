/*
 * Binds complaint and suggestion history rows: the entry number after the "编号" label, and the
 * submission time formatted by DateUtil.timedate1.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.ComplainSuggestList;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class ComplainSuggestHistoryAdapter extends HelperRecyclerViewAdapter<ComplainSuggestList.ListBean> {
    private Context context;

    public ComplainSuggestHistoryAdapter(Context context) {
        super(context, R.layout.adapter_complain_suggest_history_item);
        this.context = context;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, ComplainSuggestList.ListBean item) {
        // Two spaces separate the label from the number, so number 12 shows as "编号  12".
        viewHolder.setText(R.id.title, "编号  " + item.getNumber());
        // Concatenating with "" turns submitterTime into its string form, which is what timedate1
        // receives here.
        viewHolder.setText(R.id.time, DateUtil.timedate1("" + item.getSubmitterTime()));
    }
}
