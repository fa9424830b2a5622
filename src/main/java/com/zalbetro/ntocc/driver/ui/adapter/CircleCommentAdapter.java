/*
 * Binds one comment row with a round avatar, nickname, relative time, text and reply count, and
 * forwards avatar and reply taps to the IButtonControl given at construction. The more-replies
 * view is shown only when the comment has at least one reply.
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

public class CircleCommentAdapter extends HelperRecyclerViewAdapter<CircleComment.ListBean> {
    private Context context;
    private IButtonControl iButtonControl;

    public CircleCommentAdapter(Context context, IButtonControl iButtonControl) {
        super(context, R.layout.adapter_circle_comment_item);
        this.context = context;
        this.iButtonControl = iButtonControl;
    }

    /**
     * p is a fixed control number: 14007 for the avatar and 14009 for either reply control.
     * comment is the item that was bound when the listener was created.
     */
    public interface IButtonControl {
        public void getPosition(int p, CircleComment.ListBean comment);
    }

    /**
     * position holds the control number passed in, not the row's adapter position.
     */
    private class ButtonListen implements View.OnClickListener {
        int position;
        CircleComment.ListBean comment;

        public ButtonListen(CircleComment.ListBean comment, int position) {
            this.position = position;
            this.comment = comment;
        }

        @Override
        public void onClick(View v) {
            iButtonControl.getPosition(position, comment);
        }
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, CircleComment.ListBean item) {
        //加载圆形动态图头像
        RequestOptions options1 = new RequestOptions().placeholder(R.mipmap.shipper_header);
        //在RequestOptions中创建转换
        RequestOptions options = RequestOptions.circleCropTransform();
        // The circle crop and the placeholder are merged from two RequestOptions, and a failed
        // load shows the same shipper_header image.
        Glide.with(holder.itemView.getContext())
                .load(item.getUserProfileUrl())
                .apply(options)
                .apply(options1)
                .error(R.mipmap.shipper_header)
                .into((ImageView) holder.getView(R.id.header));
        //名字
        holder.setText(R.id.name, item.getUserNickname());
        //时间
        holder.setText(R.id.time, DateUtil.getTimeAgo(item.getTime().intValue()));
        //内容
        holder.setText(R.id.content, item.getContent());
        //评论数量
        holder.setText(R.id.commentQty, "" + item.getReplyQty());
        //是否显示回复
        if (item.getReplyQty() > 0) {
            // A reply count above 0 shows the more-replies view and 0 hides it, while the count
            // text is written in both cases.
            holder.setVisible(R.id.moreComment, true);
        } else {
            holder.setVisible(R.id.moreComment, false);
        }
        holder.getView(R.id.header).setOnClickListener(new ButtonListen(item, 14007));
        // The reply area and the more-replies view both report 14009, so the callback cannot tell
        // which of the two was tapped.
        holder.getView(R.id.llCommentComment).setOnClickListener(new ButtonListen(item, 14009));
        holder.getView(R.id.moreComment).setOnClickListener(new ButtonListen(item, 14009));
    }
}
