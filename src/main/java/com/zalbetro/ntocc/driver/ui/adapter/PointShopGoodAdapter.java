/*
 * Binds points-shop products to grid cells: the name, a price in points with the "积分" suffix, and
 * a cover image loaded by Glide.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.PointProductList;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class PointShopGoodAdapter extends HelperRecyclerViewAdapter<PointProductList.ListBean> {

    public PointShopGoodAdapter(Context context) {
        super(context, R.layout.adapter_point_shop_good);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, PointProductList.ListBean view) {
        holder.setText(R.id.goodName,view.getName());
        // The point value is turned into text with the suffix so it can be set as a string.
        holder.setText(R.id.point,view.getPoint()+"积分");
        ImageView imageView = (ImageView) holder.getView(R.id.goodPic);
        // The request is tied to the item view's context. The loading image is shown only when the
        // cover fails to load.
        Glide.with(holder.itemView.getContext())
                .load(view.getCoverUrl())
                .error(R.mipmap.image_loading)
                .into(imageView);
    }
}
