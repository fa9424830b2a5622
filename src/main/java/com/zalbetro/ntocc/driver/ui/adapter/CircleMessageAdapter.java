/*
 * Binds circle message entries into list rows. Each row shows a circle-cropped avatar loaded by
 * Glide, with the same fallback image as placeholder and on error, plus the initiator nickname and
 * the creation time formatted by DateUtil.timedate1. The message body joins the entry's content
 * with its parent content when one exists. The two parts are then styled with separate text
 * appearances.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.CircleMsg;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class CircleMessageAdapter extends HelperRecyclerViewAdapter<CircleMsg.ListBean> {
    private Context context;
    /**
     * Each bind overwrites this public field, so it holds the message view of the row bound last,
     * not of any fixed row.
     */
    public TextView msg;
    public CircleMessageAdapter(Context context) {
        super(context, R.layout.adapter_circle_message_item);
        this.context = context;
    }
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, CircleMsg.ListBean item) {
        RequestOptions option = new RequestOptions().placeholder(R.mipmap.shipper_header);
        RequestOptions requestOptions = option.circleCrop();
        Glide.with(viewHolder.itemView.getContext()).load(item.getInitiatorProfileUrl()).apply(requestOptions).error(R.mipmap.shipper_header).into((ImageView) viewHolder.getView(R.id.header));
        viewHolder.setText(R.id.name,item.getInitiatorNickname());
        viewHolder.setText(R.id.time, DateUtil.timedate1(item.getCreateTime()));
        msg = (TextView) viewHolder.getView(R.id.msgDetail);
        String text = item.getContent();
        // Parent content is appended only when it is neither null nor empty, with four spaces
        // between the two parts. For content "Hi" and parent "Ok", text becomes "Hi    Ok", which
        // has length 8.
        if (item.getParentContent() != null && !item.getParentContent().equals("")){
            text = text + "    " + item.getParentContent();
        }
        SpannableString spannableString = new SpannableString(text);
        // style0 covers the content, from 0 to the content length, and style1 covers the rest.
        // With "Hi    Ok", style0 spans 0 to 2 and style1 spans 2 to 8. With no parent, style1
        // gets an empty range at the end.
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.style0), 0, item.getContent().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.style1), item.getContent().length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msg.setText(spannableString, TextView.BufferType.SPANNABLE);
    }
}
