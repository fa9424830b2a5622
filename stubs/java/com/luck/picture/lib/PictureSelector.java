// Stand-in for com.luck.picture.lib.PictureSelector (PictureSelector), written from the app's callers.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Full-screen media preview over an Activity: pictures in a swipeable pager (a tap closes it),
 * a video or audio file in a player. Each preview is a Dialog in the theme given by themeStyle.
 */
public class PictureSelector {

    private final Activity activity;
    private int themeId;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity());
    }

    public PictureSelector themeStyle(int themeStyleId) {
        this.themeId = themeStyleId;
        return this;
    }

    /** Shows the pictures, starting at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // The preview is a Dialog here, unlike PictureSelector, which starts its own external
        // preview activity; this one closes on a tap on a picture or on Back.
        final Dialog dialog = new Dialog(activity, themeId);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dialog.dismiss());
                Glide.with(activity).load(medias.get(index).getPath()).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }

    public void externalPictureVideo(String path) {
        play(path);
    }

    public void externalPictureAudio(String path) {
        play(path);
    }

    /**
     * Video and audio share this one VideoView player in a Dialog here, unlike PictureSelector,
     * which opens its own player screens for them.
     */
    private void play(String path) {
        Dialog dialog = new Dialog(activity, themeId);
        FrameLayout frame = new FrameLayout(activity);
        VideoView videoView = new VideoView(activity);
        frame.addView(videoView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER));
        videoView.setMediaController(new MediaController(activity));
        videoView.setVideoURI(Uri.parse(path));
        dialog.setContentView(frame);
        dialog.setOnDismissListener(d -> videoView.stopPlayback());
        dialog.show();
        videoView.start();
    }
}
