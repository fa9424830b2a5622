/*
 * Binds second-level comment rows with a circle-cropped avatar, the nickname, a relative time and
 * the comment text. Avatar taps go to the IButtonControl given at construction. Each bind attaches
 * a new listener that carries the row's own comment, so the callback receives the comment item
 * together with a fixed value.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.CircleComment;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class CircleSecCommentAdapter extends HelperRecyclerViewAdapter<CircleComment.ListBean> {
    private Context context;
    private IButtonControl iButtonControl;

    public CircleSecCommentAdapter(Context context,IButtonControl iButtonControl) {
        super(context, R.layout.adapter_circle_sec_comment_item);
        this.context = context;
        this.iButtonControl = iButtonControl;
    }
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, CircleComment.ListBean item) {
        RequestOptions option = new RequestOptions().placeholder(R.mipmap.shipper_header);
        RequestOptions requestOptions = option.circleCrop();
        Glide.with(viewHolder.itemView.getContext()).load(item.getUserProfileUrl()).apply(requestOptions).error(R.mipmap.shipper_header).into((ImageView) viewHolder.getView(R.id.header));
        viewHolder.setText(R.id.name,item.getUserNickname());
        // getTime is narrowed to int with intValue before DateUtil.getTimeAgo turns it into
        // relative text.
        viewHolder.setText(R.id.time, DateUtil.getTimeAgo(item.getTime().intValue()));
        viewHolder.setText(R.id.content, item.getContent());
        // The constant 14007 goes into the position slot, so the callback receives this fixed
        // value for avatar taps, not the row index.
        viewHolder.getView(R.id.header).setOnClickListener(new ButtonListen(item, 14007));
    }
    /**
     * Pairs one comment with one value and hands both to iButtonControl when the view it is
     * attached to is clicked.
     */
    private class ButtonListen implements View.OnClickListener {
        int position;
        CircleComment.ListBean comment;

        public ButtonListen(CircleComment.ListBean comment, int position) {
            this.position = position;
            this.comment = comment;
        }

        @Override
        public void onClick(View view) {
            iButtonControl.getPosition(position, comment);
        }
    }
    /**
     * Receives the value passed to ButtonListen and the comment that was bound to the tapped row.
     */
    public interface IButtonControl {
        public void getPosition(int position, CircleComment.ListBean comment);
    }
}
