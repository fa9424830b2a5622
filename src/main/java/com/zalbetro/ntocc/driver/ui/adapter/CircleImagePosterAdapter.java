/*
 * Loads each poster image URL into its cell, center-cropped with rounded corners and a
 * placeholder, using the poster item layout. It also exposes the same URLs as PictureSelector
 * media for preview, in list order.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态海报查看适配器
 */
public class CircleImagePosterAdapter extends HelperRecyclerViewAdapter<String> {
    public CircleImagePosterAdapter(Context context) {
        super(context, R.layout.adapter_circle_image_poster_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, String item) {
        // CenterCrop is applied before RoundedCorners with a 20 pixel radius; color_f6 fills the
        // cell while loading, and a failed load shows image_load_err.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20)))
                .placeholder(R.color.color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(holder.itemView.getContext())
                .load(item)
                .apply(options)
                .error(R.mipmap.image_load_err)
                .into((ImageView) holder.getView(R.id.fiv));
    }

    /**
     * Each call wraps the adapter's current URLs in new LocalMedia objects, so index i here
     * matches cell i; an empty list gives an empty result.
     */
    public List<LocalMedia> getLocalMedia() {
        List<LocalMedia> list = new ArrayList<>();
        List<String> strings = getList();
        for (int i = 0; i < strings.size(); i++) {
            list.add(new LocalMedia(strings.get(i), 0l, 0, ""));
        }
        return list;
    }
}
