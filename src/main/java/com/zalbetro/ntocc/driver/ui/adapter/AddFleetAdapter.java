/*
 * Shows fleet entries in a recycler list, each with a logo, a name and an invite code. Taps on a
 * row's bind button go back to the caller through the IButtonControl passed in at construction.
 * Each bind gives the button a fresh listener that holds that row's item.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.FleetList;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class AddFleetAdapter  extends HelperRecyclerViewAdapter<FleetList.ListBean> {
    private Context context;
    private IButtonControl iButtonControl;

    public AddFleetAdapter(Context context, IButtonControl iButtonControl) {
        super(context, R.layout.adapter_add_fleet);
        this.context = context;
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, FleetList.ListBean item) {
        // Loads the logo from the item's URL into the header image and falls back to the
        // fleet_logo drawable when loading fails.
        Glide.with(holder.itemView.getContext())
                .load(item.getLogoUrl())
                .error(R.mipmap.fleet_logo)
                .into((ImageView) holder.getView(R.id.header));

        holder.setText(R.id.companyName, item.getName());
        holder.setText(R.id.companyCode, "企业码：" + item.getInviteCode());
        // The listener is built with the fixed value 1, so getPosition always receives 1 and not
        // the row index; the item is what identifies the row.
        holder.getView(R.id.bindCompany).setOnClickListener(new ButtonListen(1, item));

    }

    /**
     * Carries one row's item so that the shared callback knows which fleet was tapped.
     */
    private class ButtonListen implements View.OnClickListener {
        FleetList.ListBean mFleet;
        int position;

        public ButtonListen(int position, FleetList.ListBean orderItem) {
            this.position = position;
            this.mFleet = orderItem;
        }

        @Override
        public void onClick(View view) {
            iButtonControl.getPosition(position, mFleet);
        }
    }

    public interface IButtonControl {
        void getPosition(int position, FleetList.ListBean item);
    }
}
