/*
 * Grid adapter for a moment's image URLs. Each cell loads one URL center-cropped with rounded
 * corners, and getLocalMedia turns the current URL list into PictureSelector media in the same
 * order, so a cell index also indexes the preview list.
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

public class CircleImageAdapter extends HelperRecyclerViewAdapter<String> {
    public CircleImageAdapter(Context context) {
        super(context, R.layout.adapter_circle_image_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, String item) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped image
        // with a 20 pixel radius. DiskCacheStrategy.ALL keeps both the source and the transformed
        // result on disk.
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
     * Builds a new list on each call from getList(), one entry per URL in the same order; an empty
     * adapter gives an empty list, which CircleAdapter's grid click handler checks before
     * indexing.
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
