/*
 * Shows strings from the adapter list as centre-cropped Glide thumbnails, with a grey placeholder
 * and an error image. It also turns the current string list into LocalMedia entries for the
 * picture library, keeping the same order.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ComplainImageAdapter extends HelperRecyclerViewAdapter<String> {

    public ComplainImageAdapter(Context context) {
        super(context, R.layout.adapter_image_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, String item) {
        // DiskCacheStrategy.ALL caches both the source image and the transformed image on disk, so
        // rebinding a row can skip the network.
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

    /**
     * Builds a new list with one LocalMedia per string, in getList order, passing 0, 0 and an
     * empty string as the other constructor arguments. An empty adapter yields an empty list.
     */
    public List<LocalMedia> getLocalMedia() {
        List<LocalMedia> list = new ArrayList<>();
        List<String> imageList = getList();
        for (int i = 0; i < imageList.size(); i++) {
            list.add(new LocalMedia(imageList.get(i), 0, 0, ""));
        }
        return list;
    }

}
