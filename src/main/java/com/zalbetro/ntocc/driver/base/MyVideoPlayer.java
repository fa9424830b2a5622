package com.zalbetro.ntocc.driver.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

/**
 * Video player for one page of the video feed: a VideoView with the cover image (thumbImageView)
 * over it until playback starts. Only one player plays at a time; releaseAllVideos() stops it.
 */
public class MyVideoPlayer extends FrameLayout {

    /**
     * The player now playing, if any.
     */
    private static MyVideoPlayer sCurrentPlayer;

    public ImageView thumbImageView;
    private VideoView videoView;
    private String url;

    public MyVideoPlayer(Context context) {
        this(context, null);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            thumbImageView.setVisibility(View.GONE);
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            thumbImageView.setVisibility(View.VISIBLE);
            return true;
        });
    }

    /**
     * @param url    video address
     * @param title  title (the feed passes ""; this player shows none)
     * @param screen screen mode (the feed passes 0; this player has only the normal one)
     */
    public void setUp(String url, String title, int screen) {
        this.url = url;
    }

    /**
     * Stops whichever player is playing, then plays this one from the start.
     */
    public void startVideo() {
        if (url == null || url.isEmpty()) {
            return;
        }
        if (sCurrentPlayer != null && sCurrentPlayer != this) {
            sCurrentPlayer.release();
        }
        sCurrentPlayer = this;
        thumbImageView.setVisibility(View.VISIBLE);
        videoView.setVideoPath(url);
        videoView.start();
    }

    public static void releaseAllVideos() {
        if (sCurrentPlayer != null) {
            sCurrentPlayer.release();
            sCurrentPlayer = null;
        }
    }

    private void release() {
        videoView.stopPlayback();
        thumbImageView.setVisibility(View.VISIBLE);
    }
}
