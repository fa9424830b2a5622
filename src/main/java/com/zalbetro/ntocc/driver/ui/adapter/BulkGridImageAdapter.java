package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * Photo grid of the order details (loading or unloading pictures), one tile per URL in the
 * order's list, so a tile's position is its index in getLoadUrls()/getUnloadUrls(). A tap goes to
 * the item click listener, which opens the full-screen preview at that position.
 */
public class BulkGridImageAdapter extends HelperRecyclerViewAdapter<String> {

    public BulkGridImageAdapter(Context context) {
        super(context, R.layout.adapter_image_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, String item) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(viewHolder.itemView.getContext())
                .load(item)
                .apply(options)
                .error(R.mipmap.image_load_err)
                .into((ImageView) viewHolder.getView(R.id.fiv));
    }
}
