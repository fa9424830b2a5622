// Stand-in for com.sunfusheng.GlideImageView (GlideImageView), written from the app's callers.
package com.sunfusheng;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * ImageView that loads pictures through Glide: round (loadCircle) or with rounded corners.
 */
public class GlideImageView extends ImageView {

    private int placeholderId;

    public GlideImageView(Context context) {
        super(context);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The image shown while the next load runs, and if it fails. */
    public GlideImageView placeholder(int resId) {
        this.placeholderId = resId;
        return this;
    }

    /** Loads the picture cut to a circle. */
    public void loadCircle(String url) {
        Glide.with(getContext()).load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(placeholderId).error(placeholderId))
                .into(this);
    }

    /** Loads the picture with corners rounded by radiusDp, showing placeholderId meanwhile. */
    public void load(String url, int placeholderId, int radiusDp) {
        int radius = Math.max(1, (int) (radiusDp * getResources().getDisplayMetrics().density));
        Glide.with(getContext()).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))
                        .placeholder(placeholderId).error(placeholderId))
                .into(this);
    }
}
