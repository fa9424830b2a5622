/*
 * Binds one social moment per row: a circular avatar, the nickname, the relative time, the text,
 * an optional topic, the like state, a forwarded marker, the counts, the city and a hidden-post
 * marker. It then lays out media by type: type 1 is text only, type 2 is images in a nested
 * 3-column grid or one image sized by shape, and any other type is a video cover sized by shape.
 * The bound item is stored as a tag on the row so that Glide callbacks landing after recycling are
 * ignored. Taps are sent to the host through IButtonControl with numeric action codes.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalbetro.ntocc.driver.CommonUtils;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.MomentList;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyCircleAdapter extends HelperRecyclerViewAdapter<MomentList.ListBean> {
    /**
     * Read by the single-image preview listeners, which cast it to Activity.
     */
    private Context context;
    /**
     * Receives every action-code tap from ButtonListen.
     */
    private IButtonControl iButtonControl;

    public MyCircleAdapter(Context context, IButtonControl iButtonControl) {
        super(context, R.layout.adapter_my_circle_item);
        this.context = context;
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void HelperBindData(final HelperRecyclerViewHolder viewHolder, final int position, final MomentList.ListBean item) {
        // The avatar is cropped to a circle, and shipper_header is shown while loading and if the
        // load fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.shipper_header);
        RequestOptions requestOptions2 = RequestOptions.circleCropTransform();
        Glide.with(viewHolder.itemView.getContext())
                .load(item.getUserProfileUrl())
                .apply(requestOptions2)
                .apply(requestOptions)
                .error(R.mipmap.shipper_header)
                .into((ImageView) viewHolder.getView(R.id.header));
        viewHolder.setText(R.id.name, item.getUserNickName());
        viewHolder.setText(R.id.time, DateUtil.getTimeAgo(item.getReleaseTime().intValue()));
        viewHolder.setText(R.id.content, item.getContent());
        // Only a null title hides the topic row; an empty string still shows it blank.
        if (item.getHashtagTitle() == null) {
            viewHolder.setVisible(R.id.llTopic, false);
        } else {
            viewHolder.setVisible(R.id.llTopic, true);
            viewHolder.setText(R.id.topic, item.getHashtagTitle());
        }
        // Only 1 counts as liked; any other value shows the outline icon.
        if (item.getIsLike() == 1) {
            viewHolder.setImageDrawable(R.id.like, CommonUtils.getResources().getDrawable(R.mipmap.circle_liked));
        } else {
            viewHolder.setImageDrawable(R.id.like, CommonUtils.getResources().getDrawable(R.mipmap.circle_like));
        }
        if (item.getIsForward() == 1) {
            viewHolder.setVisible(R.id.isReport, true);
        } else {
            viewHolder.setVisible(R.id.isReport, false);
        }
        viewHolder.setText(R.id.tvComment, item.getCommentQty() + "");
        viewHolder.setText(R.id.tvLike, item.getLikeQty() + "");

        // A null or empty city hides the location row, though the text is still set to the
        // unknown-location label.
        if (item.getReleaseCityName() == null || item.getReleaseCityName().equals("")) {
            viewHolder.setVisible(R.id.llAddress, false);
            viewHolder.setText(R.id.address, "未知位置");
        } else {
            viewHolder.setText(R.id.address, item.getReleaseCityName());
            viewHolder.setVisible(R.id.llAddress, true);
        }

        // A visibility of 2 shows the not-visible marker; all other values hide it.
        if (item.getVisible() == 2) {
            viewHolder.setVisible(R.id.llUnVisiable, true);
        } else {
            viewHolder.setVisible(R.id.llUnVisiable, false);
        }

        // The tag holds this exact item, and the async callbacks below compare it by identity to
        // detect that the holder was rebound.
        viewHolder.itemView.setTag(R.id.llVideoImageW, item);
        // A text moment hides all five media containers so nothing from a recycled image or video
        // row remains.
        if (item.getType() == 1) {//文字
            viewHolder.setVisible(R.id.llVideoImageW, false);
            viewHolder.setVisible(R.id.llVideoImageH, false);
            viewHolder.setVisible(R.id.oneImageW, false);
            viewHolder.setVisible(R.id.oneImageH, false);
            viewHolder.setVisible(R.id.xRecyclerView, false);
        } else if (item.getType() == 2) {//图片
            viewHolder.setVisible(R.id.xRecyclerView, true);
            viewHolder.setVisible(R.id.llVideoImageW, false);
            viewHolder.setVisible(R.id.llVideoImageH, false);
            viewHolder.setVisible(R.id.oneImageW, false);
            viewHolder.setVisible(R.id.oneImageH, false);
            // A new layout manager and adapter are made on every bind, so grid state never carries
            // between moments. Paging and pull-to-refresh are turned off for the inner list.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            //设置布局管理器
            layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            (viewHolder.<XRecyclerView>getView(R.id.xRecyclerView)).setLayoutManager(layoutManager);
            (viewHolder.<XRecyclerView>getView(R.id.xRecyclerView)).setLoadingMoreEnabled(false);
            (viewHolder.<XRecyclerView>getView(R.id.xRecyclerView)).setPullRefreshEnabled(false);

            final CircleImageAdapter adapter = new CircleImageAdapter(mContext);
            (viewHolder.<XRecyclerView>getView(R.id.xRecyclerView)).setAdapter(adapter);

            // Collects url1 to url9 in order, skipping nulls, so gaps close up: only url1 and url3
            // set gives a two-item list for the grid.
            List<String> list = new ArrayList<>();
            if (item.getUrl1() != null) {
                list.add(item.getUrl1());
            }
            if (item.getUrl2() != null) {
                list.add(item.getUrl2());
            }
            if (item.getUrl3() != null) {
                list.add(item.getUrl3());
            }
            if (item.getUrl4() != null) {
                list.add(item.getUrl4());
            }
            if (item.getUrl5() != null) {
                list.add(item.getUrl5());
            }
            if (item.getUrl6() != null) {
                list.add(item.getUrl6());
            }
            if (item.getUrl7() != null) {
                list.add(item.getUrl7());
            }
            if (item.getUrl8() != null) {
                list.add(item.getUrl8());
            }
            if (item.getUrl9() != null) {
                list.add(item.getUrl9());
            }


            //网络图片
            if (list.size() == 0) {
                // No image URLs means no media area at all.
                viewHolder.setVisible(R.id.xRecyclerView, false);
            } else if (list.size() == 1) {
                // For one image the grid stays hidden and the bitmap is loaded first only to read
                // its size; the wide or tall view is picked in the callback.
                viewHolder.setVisible(R.id.xRecyclerView, false);
                final String singleUrl = list.get(0);
                Glide.with(mContext).asBitmap().load(singleUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Glide can finish after the holder shows another moment, so a result for
                        // a stale item is dropped.
                        if (viewHolder.itemView.getTag(R.id.llVideoImageW) != item) {
                            return;
                        }
                        // Strictly wider than tall uses the wide view: 800x600 goes to oneImageW,
                        // while 600x600 and 600x800 go to oneImageH.
                        if (resource.getWidth() > resource.getHeight()) {
                            viewHolder.setVisible(R.id.oneImageW, true);
                            viewHolder.setVisible(R.id.oneImageH, false);
                            Glide.with(viewHolder.itemView.getContext())
                                    .load(singleUrl)
                                    .into((ImageView) viewHolder.getView(R.id.oneImageW));
                        } else {
                            viewHolder.setVisible(R.id.oneImageW, false);
                            viewHolder.setVisible(R.id.oneImageH, true);
                            Glide.with(viewHolder.itemView.getContext())
                                    .load(singleUrl)
                                    .into((ImageView) viewHolder.getView(R.id.oneImageH));
                        }
                    }
                });
            } else {
                // Two to nine images go to the grid adapter.
                adapter.setListAll(list);
                adapter.notifyDataSetChanged();
            }
            // Nothing happens unless the grid adapter reports media. The tapped index picks the
            // entry, and its mapped type opens an image preview over the whole list, a video
            // player or an audio player. Any other type does nothing. The cast needs mContext to
            // be an Activity.
            adapter.setOnItemClickListener((view, s, postion) -> {
                if (adapter.getLocalMedia().size() > 0) {
                    LocalMedia media = adapter.getLocalMedia().get(postion);
                    int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mimeType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create((Activity) mContext)
                                    .themeStyle(R.style.picture_Sina_style)
                                    .openExternalPreview(postion, adapter.getLocalMedia());
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create((Activity) mContext).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create((Activity) mContext).externalPictureAudio(media.getPath());
                            break;
                    }
                }

            });
        } else {//视频
            // Every media container starts hidden and is revealed only when the cover bitmap
            // arrives, so the cover's shape decides which one appears.
            viewHolder.setVisible(R.id.xRecyclerView, false);
            viewHolder.setVisible(R.id.oneImageW, false);
            viewHolder.setVisible(R.id.oneImageH, false);
            viewHolder.setVisible(R.id.llVideoImageW, false);
            viewHolder.setVisible(R.id.llVideoImageH, false);
            Glide.with(mContext).asBitmap().load(item.getCoverUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Same stale-holder check as the single image, so a late cover cannot land on
                    // a rebound row.
                    if (viewHolder.itemView.getTag(R.id.llVideoImageW) != item) {
                        return;
                    }
                    // Same shape rule as the single image: only a cover strictly wider than tall
                    // uses the wide container.
                    if (resource.getWidth() > resource.getHeight()) {
                        viewHolder.setVisible(R.id.llVideoImageW, true);
                        viewHolder.setVisible(R.id.llVideoImageH, false);
                        Glide.with(viewHolder.itemView.getContext())
                                .load(item.getCoverUrl())
                                .into((ImageView) viewHolder.getView(R.id.videoImageW));
                    } else {
                        viewHolder.setVisible(R.id.llVideoImageW, false);
                        viewHolder.setVisible(R.id.llVideoImageH, true);
                        Glide.with(viewHolder.itemView.getContext())
                                .load(item.getCoverUrl())
                                .into((ImageView) viewHolder.getView(R.id.videoImageH));
                    }
                }
            });


        }
        (viewHolder.getView(R.id.header)).setOnClickListener(new ButtonListen(item, 14001));
        (viewHolder.getView(R.id.llVideoImageW)).setOnClickListener(new ButtonListen(item, 14005));
        (viewHolder.getView(R.id.llVideoImageH)).setOnClickListener(new ButtonListen(item, 14005));
        (viewHolder.getView(R.id.topic)).setOnClickListener(new ButtonListen(item, 14006));
        (viewHolder.getView(R.id.llReport)).setOnClickListener(new ButtonListen(item, 14002));
        (viewHolder.getView(R.id.llComment)).setOnClickListener(new ButtonListen(item, 14003));
        (viewHolder.getView(R.id.llLike)).setOnClickListener(new ButtonListen(item, 14004));
        (viewHolder.getView(R.id.more)).setOnClickListener(new ButtonListen(item, 14011));


        (viewHolder.getView(R.id.oneImageW)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Previews the first non-null URL as a one-item list starting at index 0. The cast
                // requires the constructor's context to be an Activity, or it throws ClassCastException.
                List<LocalMedia> selectedImages = new ArrayList<>();
                LocalMedia picture = new LocalMedia(item.firstUrl(), 1, 1, "");
                selectedImages.add(picture);
                PictureSelector.create((Activity) context)
                        .themeStyle(R.style.picture_Sina_style)
                        .openExternalPreview(0, selectedImages);
            }
        });

        (viewHolder.getView(R.id.oneImageH)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same one-item preview as the wide view, so a tall single image opens the same
                // viewer.
                List<LocalMedia> selectedImages = new ArrayList<>();
                LocalMedia picture = new LocalMedia(item.firstUrl(), 1, 1, "");
                selectedImages.add(picture);
                PictureSelector.create((Activity) context)
                        .themeStyle(R.style.picture_Sina_style)
                        .openExternalPreview(0, selectedImages);
            }
        });
    }

    /**
     * position carries an action code, not a row index: 14001 avatar, 14002 report row, 14003
     * comment, 14004 like, 14005 either video cover, 14006 topic, 14011 more.
     */
    private class ButtonListen implements View.OnClickListener {
        int position;
        MomentList.ListBean moment;

        public ButtonListen(MomentList.ListBean moment, int position) {
            this.position = position;
            this.moment = moment;
        }

        @Override
        public void onClick(View view) {
            iButtonControl.getPosition(position, moment);
        }
    }

    /**
     * Host callback that receives the action code and the moment whose control was tapped.
     */
    public interface IButtonControl {
        void getPosition(int position, MomentList.ListBean moment);
    }

}
