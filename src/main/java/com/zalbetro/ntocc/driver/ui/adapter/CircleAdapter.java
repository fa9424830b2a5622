/*
 * Binds one moment-feed row: avatar, nickname, relative time, text, optional topic, like state,
 * forward marker, counts and city, then a media area chosen by the item's type. Type 1 shows no
 * media. Type 2 shows up to nine images, either as one image sized by its shape or as a nested
 * three-column grid. Any other type shows a cover image loaded from getCoverUrl. Taps on avatar,
 * topic, report, comment, like and the cover containers go to the IButtonControl given at
 * construction, each with a fixed number; taps on images open a PictureSelector preview directly.
 * Image loads that finish after the row was rebound are dropped by checking the item stored in the
 * row's tag.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class CircleAdapter extends HelperRecyclerViewAdapter<MomentList.ListBean> {
    /**
     * Used only by the single-image previews, where it is cast to Activity, so it must be an
     * Activity when those images are tapped.
     */
    private Context context;
    /**
     * Receives every ButtonListen tap and must be non-null by the time a tap happens.
     */
    private IButtonControl iButtonControl;

    public CircleAdapter(Context context, IButtonControl iButtonControl) {
        super(context, R.layout.adapter_circle_item);
        this.context = context;
        this.iButtonControl = iButtonControl;
    }

    /**
     * p is the fixed number of the tapped control (14001 to 14006 in this adapter) and moment is
     * the item that was bound when the listener was created.
     */
    public interface IButtonControl {
        public void getPosition(int p, MomentList.ListBean moment);
    }

    /**
     * position holds the fixed control number passed in, such as 14001, not the row's adapter
     * position.
     */
    private class ButtonListen implements View.OnClickListener {
        int position;
        MomentList.ListBean moment;

        public ButtonListen(MomentList.ListBean moment, int position) {
            this.position = position;
            this.moment = moment;
        }

        @Override
        public void onClick(View v) {
            iButtonControl.getPosition(position, moment);
        }
    }

    /**
     * Runs on every bind, including when a recycled holder gets a new item, so each branch sets
     * every view it touches, shown or hidden, and nothing is left over from the previous item.
     */
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, MomentList.ListBean item) {
        //加载圆形动态图头像
        RequestOptions options1 = new RequestOptions().placeholder(R.mipmap.shipper_header);
        //在RequestOptions中创建转换
        RequestOptions options = RequestOptions.circleCropTransform();
        // The circle crop and the placeholder come from two RequestOptions applied in turn, and
        // the error drawable matches the placeholder, so a failed avatar load shows
        // shipper_header.
        Glide.with(viewHolder.itemView.getContext())
                .load(item.getUserProfileUrl())
                .apply(options)
                .apply(options1)
                .error(R.mipmap.shipper_header)
                .into((ImageView) viewHolder.getView(R.id.header));

        // Stores the bound item on the row under the header id; the asynchronous bitmap callbacks
        // below compare against it to tell whether the holder has since been rebound to another
        // item.
        viewHolder.itemView.setTag(R.id.header, item);
        //名称
        viewHolder.setText(R.id.name, item.getUserNickName());
        //时间
        viewHolder.setText(R.id.time, DateUtil.getTimeAgo(item.getReleaseTime().intValue()));
        //文字内容
        viewHolder.setText(R.id.content, item.getContent());
        //话题如果为null 则不显示
        if (item.getHashtagTitle() == null) {
            viewHolder.setVisible(R.id.llTopic, false);
        } else {
            viewHolder.setVisible(R.id.llTopic, true);
            viewHolder.setText(R.id.topic, item.getHashtagTitle());
        }
        //点赞改变颜色
        if (item.getIsLike() == 1) {
            // isLike of exactly 1 shows circle_liked; any other value, including 0, shows
            // circle_like.
            viewHolder.setImageDrawable(R.id.like, CommonUtils.getResources().getDrawable(R.mipmap.circle_liked));
        } else {
            viewHolder.setImageDrawable(R.id.like, CommonUtils.getResources().getDrawable(R.mipmap.circle_like));
        }
        //转发
        if (item.getIsForward() == 1) {
            viewHolder.setVisible(R.id.isReport, true);
        } else {
            viewHolder.setVisible(R.id.isReport, false);
        }
        //评论数量，点赞数量
        viewHolder.setText(R.id.tvComment, "" + item.getCommentQty());
        // String concatenation turns the counts into text, so a count of 0 shows as "0".
        viewHolder.setText(R.id.tvLike, "" + item.getLikeQty());
        //地址
        if (item.getReleaseCityName() == null || item.getReleaseCityName().equals("")) {
            // A null or empty city hides the address row; the placeholder text is still written,
            // so the hidden view never keeps a previous item's city.
            viewHolder.setVisible(R.id.llAddress, false);
            viewHolder.setText(R.id.address, "未知位置");
        } else {
            viewHolder.setText(R.id.address, item.getReleaseCityName());
            viewHolder.setVisible(R.id.llAddress, true);
        }
        // Type 1 hides all five media views, leaving only the text content.
        if (item.getType() == 1) {
            viewHolder.setVisible(R.id.llVideoImageW, false);
            viewHolder.setVisible(R.id.llVideoImageH, false);
            viewHolder.setVisible(R.id.oneImageW, false);
            viewHolder.setVisible(R.id.oneImageH, false);
            viewHolder.setVisible(R.id.xRecyclerView, false);
        } else if (item.getType() == 2) {
            // Type 2 starts with the grid visible; the URL count below may hide it again.
            viewHolder.setVisible(R.id.xRecyclerView, true);
            viewHolder.setVisible(R.id.llVideoImageW, false);
            viewHolder.setVisible(R.id.llVideoImageH, false);
            viewHolder.setVisible(R.id.oneImageW, false);
            viewHolder.setVisible(R.id.oneImageH, false);
            //初始化XRecyclerview
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            manager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            ((XRecyclerView) viewHolder.getView(R.id.xRecyclerView)).setLayoutManager(manager);
            //禁止加载更多
            ((XRecyclerView) viewHolder.getView(R.id.xRecyclerView)).setLoadingMoreEnabled(false);
            //禁止下拉刷新
            ((XRecyclerView) viewHolder.getView(R.id.xRecyclerView)).setPullRefreshEnabled(false);
            // A new adapter and layout manager are attached on every bind, so the grid starts
            // empty and never shows URLs from the holder's previous item; it only gets data when
            // two or more URLs are present.
            CircleImageAdapter adapter = new CircleImageAdapter(mContext);
            ((XRecyclerView) viewHolder.getView(R.id.xRecyclerView)).setAdapter(adapter);
            //判断显示第几张照片
            List<String> list = new ArrayList<>();
            // Non-null URLs are collected in order Url1 to Url9 with gaps closed: with Url1 null
            // and Url2, Url3 set, the list is [Url2, Url3] and grid index 0 is Url2. An empty
            // string is not null and is kept.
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
            // Zero URLs hide the grid, one URL uses the single-image views, and two to nine fill
            // the grid.
            if (list.size() == 0) {
                viewHolder.setVisible(R.id.xRecyclerView, false);
            } else if (list.size() == 1) {
                viewHolder.setVisible(R.id.xRecyclerView, false);
                // The bitmap is fetched only to compare width and height; the chosen view is then
                // loaded from the same URL again.
                Glide.with(mContext).asBitmap().load(list.get(0)).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Glide can deliver this bitmap after the holder was recycled and rebound,
                        // so the result is dropped unless the tag still holds this item.
                        if (viewHolder.itemView.getTag(R.id.header) != item) {
                            return;
                        }
                        //横行图片
                        if (resource.getWidth() > resource.getHeight()) {
                            // Only width strictly greater than height picks the wide view, e.g.
                            // 800x600; a square 600x600 or a 600x800 image goes to the tall view.
                            viewHolder.setVisible(R.id.oneImageW, true);
                            viewHolder.setVisible(R.id.oneImageH, false);
                            Glide.with(viewHolder.itemView.getContext()).load(list.get(0)).into((ImageView) viewHolder.getView(R.id.oneImageW));
                        } else {//竖向图片
                            viewHolder.setVisible(R.id.oneImageW, false);
                            viewHolder.setVisible(R.id.oneImageH, true);
                            Glide.with(viewHolder.itemView.getContext()).load(list.get(0)).into((ImageView) viewHolder.getView(R.id.oneImageH));
                        }
                    }
                });
            } else {
                // Two or more URLs go into the nested grid; for example three URLs fill one row of
                // the three-column layout.
                adapter.setListAll(list);
                adapter.notifyDataSetChanged();
            }
            //图片查看
            adapter.setOnItemClickListener((view, s, position1) -> {
                // getLocalMedia mirrors the grid adapter's URL list, so position1 indexes the same
                // image; when that list is empty the tap is ignored.
                if (adapter.getLocalMedia().size() > 0) {
                    LocalMedia media = adapter.getLocalMedia().get(position1);
                    int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                    // 1 opens an image preview of the whole list at position1, 2 a video player
                    // and 3 an audio player; any other value does nothing. Each case casts
                    // mContext to Activity.
                    switch (mimeType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create((Activity) mContext).themeStyle(R.style.picture_Sina_style).openExternalPreview(position1, adapter.getLocalMedia());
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
        } else {
            // Any other type hides every media view first; one of the two cover containers is
            // shown only after the cover bitmap arrives and its shape is known.
            viewHolder.setVisible(R.id.xRecyclerView, false);
            viewHolder.setVisible(R.id.oneImageW, false);
            viewHolder.setVisible(R.id.oneImageH, false);
            viewHolder.setVisible(R.id.llVideoImageW, false);
            viewHolder.setVisible(R.id.llVideoImageH, false);
            // As with the single image, the cover bitmap is used only to compare width and height;
            // a result that arrives for a rebound holder is ignored.
            Glide.with(mContext).asBitmap().load(item.getCoverUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (viewHolder.itemView.getTag(R.id.header) != item) {
                        return;
                    }
                    //横行图片
                    if (resource.getWidth() > resource.getHeight()) {
                        // Same rule as the single image: width greater than height uses
                        // videoImageW, while squares and tall covers use videoImageH.
                        viewHolder.setVisible(R.id.llVideoImageW, true);
                        viewHolder.setVisible(R.id.llVideoImageH, false);
                        Glide.with(viewHolder.itemView.getContext()).load(item.getCoverUrl()).into((ImageView) viewHolder.getView(R.id.videoImageW));
                    } else {//竖向图片
                        viewHolder.setVisible(R.id.llVideoImageW, false);
                        viewHolder.setVisible(R.id.llVideoImageH, true);
                        Glide.with(viewHolder.itemView.getContext()).load(item.getCoverUrl()).into((ImageView) viewHolder.getView(R.id.videoImageH));
                    }
                }
            });
        }
        //添加点击事件
        viewHolder.getView(R.id.header).setOnClickListener(new ButtonListen(item, 14001));
        // Listeners are set again on every bind, replacing the previous ones, so each tap reports
        // the item currently bound; the header reports 14001 and both cover containers report
        // 14005.
        viewHolder.getView(R.id.llVideoImageW).setOnClickListener(new ButtonListen(item, 14005));
        viewHolder.getView(R.id.llVideoImageH).setOnClickListener(new ButtonListen(item, 14005));
        viewHolder.getView(R.id.topic).setOnClickListener(new ButtonListen(item, 14006));
        viewHolder.getView(R.id.llReport).setOnClickListener(new ButtonListen(item, 14002));
        viewHolder.getView(R.id.llComment).setOnClickListener(new ButtonListen(item, 14003));
        viewHolder.getView(R.id.llLike).setOnClickListener(new ButtonListen(item, 14004));
        // A tap on the single image opens a preview of the first present URL directly instead of
        // going through IButtonControl. context must be an Activity.
        viewHolder.getView(R.id.oneImageW).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<LocalMedia> list = new ArrayList<>();
                list.add(new LocalMedia(item.firstUrl(), 1l, 1, ""));
                PictureSelector.create((Activity) context).themeStyle(R.style.picture_Sina_style).openExternalPreview(0, list);
            }
        });
        // Same preview as the wide single image, attached to the tall view.
        viewHolder.getView(R.id.oneImageH).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<LocalMedia> list = new ArrayList<>();
                list.add(new LocalMedia(item.firstUrl(), 1l, 1, ""));
                PictureSelector.create((Activity) context).themeStyle(R.style.picture_Sina_style).openExternalPreview(0, list);
            }
        });
    }
}
