/*
 * Binds points-shop order history to rows: the order time, item name, quantity, points spent and
 * item cover.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.PointOrderList;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class PointShopOrderAdapter extends HelperRecyclerViewAdapter<PointOrderList.ListBean> {

    public PointShopOrderAdapter(Context context) {
        super(context, R.layout.adapter_point_shop_order_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, PointOrderList.ListBean view) {
        // The order timestamp is turned into a string, then formatted by DateUtil.timedate1.
        holder.setText(R.id.orderTime, DateUtil.timedate1(view.getOrderTime()+""));
        holder.setText(R.id.shopName,view.getSkuName());
        // Quantity is shown with a "×" prefix, so 2 reads "×2".
        holder.setText(R.id.amount,"×"+view.getQty());
        // Points are concatenated with an empty string only to turn the number into text for
        // setText.
        holder.setText(R.id.point,view.getPoint()+"");
        ImageView imageView = (ImageView) holder.getView(R.id.img);
        // The cover loads through Glide against the row's context, with the loading image shown on
        // failure.
        Glide.with(holder.itemView.getContext())
                .load(view.getSkuCoverUrl())
                .error(R.mipmap.image_loading)
                .into(imageView);
    }


}
