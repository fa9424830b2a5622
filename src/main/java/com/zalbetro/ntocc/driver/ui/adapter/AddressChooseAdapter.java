/*
 * Lists addresses with the contact name and phone, plus a full address built from province, city,
 * county and street. Taps on each row's edit view are reported through AddressManageAdapter's
 * callback interface, which the caller passes in.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.AddrList;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class AddressChooseAdapter extends HelperRecyclerViewAdapter<AddrList.ListBean> {
    private AddressManageAdapter.IButtonControl iButtonControl;

    public AddressChooseAdapter(Context context, AddressManageAdapter.IButtonControl iButtonControl) {
        super(context, R.layout.adapter_address_item);
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, AddrList.ListBean item) {
        holder.setText(R.id.addr_content, item.getContacter() + "    " + item.getContactPhone());
        // The four parts are joined back to back with no separator between them.
        holder.setText(R.id.addr_addr, item.getProvinceName() + item.getCityName()
                + item.getCountyName() + item.getAddr());
        // The second argument, 11006, reaches getPosition as its position parameter, so the
        // callback gets this fixed code and not the row index.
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
            iButtonControl.getPosition(position, item);
        }
    }

    public interface IButtonControl {
        void getPosition(int position, AddrList.ListBean item);
    }
}
