/*
 * Lists agents, one row per CodeName item.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.CodeName;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class ChooseCashToAdapter extends HelperRecyclerViewAdapter<CodeName> {
    private Context context;

    public ChooseCashToAdapter(Context context) {
        super(context, R.layout.adapter_choose_cash_to_item);
        this.context = context;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, CodeName item) {
        // Row text is the agent code followed by the name in parentheses; code A1 and name East
        // give "A1(East)".
        holder.setText(R.id.tvText,item.getAgentCode()+"("+item.getAgentName()+")");
    }

}
