/*
 * Binds address rows, each showing the contact name and phone plus an address joined from
 * province, city, county and street with no separators. Taps on a row's edit view go to the
 * IButtonControl given at construction.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.AddrList;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class AddressManageAdapter extends HelperRecyclerViewAdapter<AddrList.ListBean> {
    private IButtonControl iButtonControl;

    public AddressManageAdapter(Context context, IButtonControl iButtonControl) {
        super(context, R.layout.adapter_address_item);
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, AddrList.ListBean item) {
        holder.setText(R.id.addr_content, item.getContacter() + "    " + item.getContactPhone());
        holder.setText(R.id.addr_addr, item.getProvinceName() + item.getCityName()
                + item.getCountyName() + item.getAddr());
        // Each bind creates a new listener for the row's current item, so a recycled view reports
        // the item it now shows; the fixed value 11006 goes in as the position argument.
        holder.getView(R.id.addr_edit).setOnClickListener(new ButtonListen(item, 11006));
    }

    private class ButtonListen implements View.OnClickListener {
        AddrList.ListBean item;
        int position;

        public ButtonListen(AddrList.ListBean item, int position) {
            this.position = position;
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            // Forwards the stored code and item, so the callback must be non-null when a click
            // arrives.
            iButtonControl.getPosition(position, item);
        }
    }

    public interface IButtonControl {
        void getPosition(int position, AddrList.ListBean item);
    }
}
