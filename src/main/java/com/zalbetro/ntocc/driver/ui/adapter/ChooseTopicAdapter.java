/*
 * Lists topics, with each row showing a title and a participation count.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.TopicList;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class ChooseTopicAdapter extends HelperRecyclerViewAdapter<TopicList.ListBean> {
    private Context context;

    public ChooseTopicAdapter(Context context) {
        super(context, R.layout.adapter_choose_topic_item);
        this.context = context;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, TopicList.ListBean item) {
        holder.setText(R.id.tvTopic, item.getTitle());
        // The count is followed by a Chinese suffix, so a quantity of 12 shows as "12条内容".
        holder.setText(R.id.tvCount, item.getParticipationQty() + "条内容");
    }

}
