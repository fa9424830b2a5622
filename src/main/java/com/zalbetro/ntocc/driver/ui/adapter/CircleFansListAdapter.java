/*
 * Binds one user row of a fans list with avatar and name, and styles the follow button from
 * isFollow. A tap on that button only reports 14010 and the item to the IButtonControl; the label
 * changes only when the row is bound again.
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

public class CircleFansListAdapter extends HelperRecyclerViewAdapter<FansList.ListBean> {
    /**
     * Receives every follow-button tap and must be non-null by the time one happens.
     */
    private IButtonControl iButtonControl;

    public CircleFansListAdapter(Context context, IButtonControl iButtonControl) {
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
     * Runs on each bind, including for recycled holders, so both follow branches below set text,
     * colour and background together.
     */
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, FansList.ListBean item) {
        //加载头像图标
        Glide.with(holder.itemView.getContext())
                .load(item.getProfileUrl())
                .into((ImageView) holder.getView(R.id.header));
        //名字
        holder.setText(R.id.name, item.getName());
        //按钮
        //是否关注
        if (item.getIsFollow() == 1) {
            // isFollow of exactly 1 shows 取消关注 on background_white_r20_storke_40; any other value
            // shows 关注他 on btn_blue_r20.
            holder.setText(R.id.follow, "取消关注");
            holder.setTextColorRes(R.id.follow, R.color.text_333);
            holder.setBackgroundColorRes(R.id.follow, R.drawable.background_white_r20_storke_40);
        } else {
            holder.setText(R.id.follow, "关注他");
            holder.setTextColorRes(R.id.follow, R.color.white);
            holder.setBackgroundColorRes(R.id.follow, R.drawable.btn_blue_r20);
        }
        //点击监听
        holder.getView(R.id.follow).setOnClickListener(new ButtonListen(item, 14010));
    }
}
