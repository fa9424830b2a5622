/*
 * Binds one user row of a follow list with avatar and name, and reports taps on the follow button
 * as 14010 with the item to the IButtonControl. It uses the same row layout as the fans list but
 * never writes the follow button's text, colour or background, so that button shows what the
 * layout defines.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.FansList;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class CircleFollowListAdapter extends HelperRecyclerViewAdapter<FansList.ListBean> {
    /**
     * Receives every follow-button tap and must be non-null by the time one happens.
     */
    private IButtonControl iButtonControl;

    public CircleFollowListAdapter(Context context, IButtonControl iButtonControl) {
        super(context, R.layout.adapter_circle_follow_item);
        this.iButtonControl = iButtonControl;
    }

    /**
     * p is always 14010 from this adapter; fans is the item that was bound when the listener was
     * created.
     */
    public interface IButtonControl {
        public void getPosition(int p, FansList.ListBean fans);
    }

    private class ButtonListen implements View.OnClickListener {
        int position;
        FansList.ListBean fans;

        public ButtonListen(FansList.ListBean fans, int position) {
            this.position = position;
            this.fans = fans;
        }

        @Override
        public void onClick(View v) {
            iButtonControl.getPosition(position, fans);
        }
    }

    /**
     * The avatar is loaded without placeholder or error image, so a failed load leaves the header
     * view without a new image.
     */
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, FansList.ListBean item) {
        //加载头像图标
        Glide.with(holder.itemView.getContext())
                .load(item.getProfileUrl())
                .into((ImageView) holder.getView(R.id.header));
        //名字
        holder.setText(R.id.name, item.getName());
        //点击监听
        holder.getView(R.id.follow).setOnClickListener(new ButtonListen(item, 14010));
    }
}
