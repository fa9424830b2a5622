/*
 * Plugs Glide into the banner library's ImageLoader, loading any path object the banner supplies
 * straight into the given ImageView with default request options.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
