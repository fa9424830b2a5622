/*
 * Shows a grid of pictures with per-picture upload progress. An add tile follows the pictures
 * while fewer than selectMax are listed. Item count and view type are both derived from the list
 * size and selectMax, so whenever the add tile is shown it sits at index list.size(). Tapping the
 * add tile calls onAddPicClickListener. Deleting a picture removes it from the list, sends
 * matching change notifications and passes the removed index to the optional
 * onChangeClickListener.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.ProgressPic;

import java.util.ArrayList;
import java.util.List;

public class GridImageNetProgressAdapter extends RecyclerView.Adapter<GridImageNetProgressAdapter.ViewHolder> {
    /**
     * TYPE_CAMERA marks the add tile and TYPE_PICTURE marks a listed picture.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private Context context;
    private onAddPicClickListener mOnAddPicClickListener;
    private onChangeClickListener mOnChangeClickListener;
    private List<ProgressPic> list = new ArrayList<>();
    /**
     * Caps the grid; once the list holds this many pictures, the add tile is no longer counted.
     */
    private int selectMax = 9;

    public GridImageNetProgressAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public GridImageNetProgressAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, onChangeClickListener mOnChangeClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.mOnChangeClickListener = mOnChangeClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so deletions here also remove entries
     * from the caller's list. No notification is sent, so the caller must refresh the adapter
     * after setting a list.
     */
    public void setList(List<ProgressPic> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9: three pictures give 4 items (the last is the add tile), and nine
        // pictures give 9 items with no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use one layout; onBindViewHolder sets it up for either the add tile or a
        // picture.
        View view = mInflater.inflate(R.layout.adapter_net_progress_image_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    private boolean isShowAddItem(int position) {
        // Both branches of the conditional yield list.size(), so only the position equal to the
        // list size is the add tile. With 3 pictures, position 3 is the add tile.
        return position == (list.size() == 0 ? 0 : list.size());
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        int type = getItemViewType(i);
        if (type == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.ic_picture);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is called without a null check, so both constructors need a
                    // non-null add-picture listener.
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE hides the delete control while keeping its space in the layout.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from i, because earlier
                    // deletions shift rows after they were bound.
                    int index = viewHolder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        // The list shrinks before the notifications, so getItemCount already
                        // reflects the removal when RecyclerView asks for it.
                        list.remove(index);
                        notifyItemRemoved(index);
                        // A full grid gets its add tile back, so the count stays the same.
                        if (list.size() == selectMax - 1) {
                            notifyItemInserted(list.size());
                        }
                        // Rebinds the rows from index onward, so each one reruns bind with its new
                        // position and a fresh delete listener.
                        notifyItemRangeChanged(index, list.size());
                        // Only the three-argument constructor sets this listener, so it may be
                        // null.
                        if (mOnChangeClickListener != null) {
                            mOnChangeClickListener.onChangeClick(index);
                        }
                    }
                }
            });

            // Progress below 100 shows the overlay with the percentage, for example "40%". At 100
            // or more the overlay is hidden and its text is set to "100%".
            if (list.get(i).getProgress() < 100) {
                viewHolder.llProgress.setVisibility(View.VISIBLE);
                viewHolder.tvProgress.setText(list.get(i).getProgress() + "%");
            } else {
                viewHolder.tvProgress.setText("100%");
                viewHolder.llProgress.setVisibility(View.GONE);
            }

            //获取图片的路径
            String path = list.get(i).getPic();
            //使用Glide框架对图片进行加载
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // RoundedCorners(60) rounds the image corners with a 60-pixel radius.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(60));
            // The item's path is placed between a fixed base URL and a fixed query string before
            // loading.
            Glide.with(viewHolder.itemView.getContext())
                    .load("https://files.example/" + path + "?x-oss-process=style/default")
                    .apply(requestOptions)
                    .into(viewHolder.mImg);
            //回调onItemClick方法
            if (mItemClickListener != null) {
                // The listener is attached only if one is set at bind time; a listener set later
                // reaches only rows bound after that.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface onChangeClickListener {
        void onChangeClick(int index);
    }

    protected OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Looks up the row's views and starts the loading animation once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del, llProgress;
        TextView tv_duration, tvProgress;
        ImageView loading;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
            tv_duration = (TextView) view.findViewById(R.id.tv_duration);
            llProgress = (LinearLayout) view.findViewById(R.id.llProgress);
            tvProgress = (TextView) view.findViewById(R.id.tvProgress);
            loading = (ImageView) view.findViewById(R.id.loading);
            loading.setImageResource(R.drawable.pic_loading);
            // getDrawable is cast to AnimationDrawable, so pic_loading must be an animation
            // drawable or building the holder throws ClassCastException.
            AnimationDrawable animationDrawable = (AnimationDrawable) loading.getDrawable();
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        }
    }
}
