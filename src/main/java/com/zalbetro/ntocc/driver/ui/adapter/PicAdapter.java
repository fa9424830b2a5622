/*
 * Shows a grid of image paths or URLs through GlideImageView and can turn the same string list
 * into LocalMedia objects for the picture library.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.sunfusheng.GlideImageView;
import com.zalbetro.ntocc.driver.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends HelperRecyclerViewAdapter<String> {

    public PicAdapter(Context context) {
        super(context, R.layout.adapter_pic_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, String view) {
        GlideImageView picImage = (GlideImageView)holder.getView(R.id.pic_image);
        picImage.load(view,R.mipmap.image_loading,5);
    }

    /**
     * Wraps each stored path in a new LocalMedia, in list order; an empty list gives an empty
     * result.
     */
    public List<LocalMedia> getLocalMedia() {
        List<LocalMedia> localMedia = new ArrayList<>();
        List<String>list=getList();
        for (int i = 0; i < list.size(); i++) {
            LocalMedia l = new LocalMedia(list.get(i), 0, 0, "");
            localMedia.add(l);
        }
        return localMedia;
    }
}
