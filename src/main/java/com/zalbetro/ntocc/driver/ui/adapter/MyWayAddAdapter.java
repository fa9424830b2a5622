/*
 * Lists the route points being edited. Both the small button and the whole row report clicks to
 * the host callback with the point: 0 for the button and 1 for the row, so the host can tell which
 * was tapped.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.WayRouteBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class MyWayAddAdapter extends HelperRecyclerViewAdapter<WayRouteBean> {

    private IButtonControl iButtonControl;

    public MyWayAddAdapter(Context context, IButtonControl iButtonControl) {
        super(context, R.layout.adapter_my_way_add);
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int i, WayRouteBean product) {
        holder.setText(R.id.channelAddr,product.getName());
        // The number here is an action code, not the row index: 0 is the button and 1 is the whole
        // row.
        holder.getView(R.id.delChannel).setOnClickListener(new ButtonListen(product,0));
        holder.getView(R.id.news_line_item).setOnClickListener(new ButtonListen(product,1));
        // The same button shows "+" for a point flagged as addable and "×" otherwise, so the host
        // must check isAdd to know whether 0 means add or delete.
        if(product.isAdd()){
            holder.setText(R.id.delChannel,"+");
        }else {
            holder.setText(R.id.delChannel,"×");
        }
    }

    private class ButtonListen implements View.OnClickListener{

        int position;
        WayRouteBean item;

        public ButtonListen(WayRouteBean item, int position) {
            this.position = position;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            iButtonControl.getPosition(position, item);

        }
    }


    /**
     * Receives the action code (0 button, 1 row) and the point it applies to.
     */
    public interface IButtonControl{
        void getPosition(int position, WayRouteBean item);
    }

}
