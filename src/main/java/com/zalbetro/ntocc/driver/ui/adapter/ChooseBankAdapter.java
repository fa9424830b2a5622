/*
 * Lists bank types, binding only each item's name into the row's tv_number text view.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.BankType;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class ChooseBankAdapter extends HelperRecyclerViewAdapter<BankType.ListBean> {
    private Context context;

    public ChooseBankAdapter(Context context) {
        super(context, R.layout.adapter_choose_bank_item);
        this.context = context;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, BankType.ListBean item) {
        holder.setText(R.id.tv_number,item.getName());
    }

}
