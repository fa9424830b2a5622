/*
 * Fills a grid of feature entries, each with a name and an icon loaded from a URL through Glide.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.ModuleList;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class ModuleAdapter extends HelperRecyclerViewAdapter<ModuleList> {

    public ModuleAdapter(Context context) {
        super(context, R.layout.adapter_module_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, ModuleList item) {
        viewHolder.setText(R.id.category_text, item.getName());

        // Requests go through the item view's context, and a failed load shows image_load_err in
        // place of the icon.
        Glide.with(viewHolder.itemView.getContext())
                .load(item.getIconUrl())
                .error(R.mipmap.image_load_err)
                .into((ImageView) viewHolder.getView(R.id.category_image));

    }

}
