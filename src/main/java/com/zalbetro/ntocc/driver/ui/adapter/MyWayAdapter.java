/*
 * Binds saved routes to list rows, each showing the full start and end address and up to three
 * pass-through points joined on one line. The row's edit button passes the item to the
 * IButtonControl callback given by the host screen.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.WayList;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class MyWayAdapter extends HelperRecyclerViewAdapter<WayList.ListBean> {


    /**
     * Supplied by the host; each ButtonListen calls it, so it must be set before any edit click.
     */
    private IButtonControl iButtonControl;


    public MyWayAdapter(Context context, IButtonControl iButtonControl) {
        super(context, R.layout.adapter_my_way_item);
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, WayList.ListBean view) {
        holder.setText(R.id.startAddr, view.getStartProvinceName() + view.getStartCityName() + view.getStartCountyName());
        holder.setText(R.id.endAddr, view.getEndProvinceName() + view.getEndCityName() + view.getEndCountyName());
        // The constant 11006 is sent in the callback's position slot in place of the row index, so
        // the host gets that code for every edit click.
        holder.getView(R.id.addr_edit).setOnClickListener(new ButtonListen(view, 11006));
        // Pass points are added in order, each after the first prefixed with "、". For example,
        // points A and B give "A、B".
        String routeAddr = "";
        if (view.getRoutePass1() != null)
            routeAddr = view.getRoutePass1();
        if (view.getRoutePass2() != null)
            routeAddr += "、" + view.getRoutePass2();
        if (view.getRoutePass3() != null)
            routeAddr += "、" + view.getRoutePass3();
        holder.setText(R.id.routeAddr, routeAddr);
        // The middle section is shown only when a first pass point exists, whatever the second and
        // third hold.
        if(view.getRoutePass1()==null){
            holder.setVisible(R.id.center,false);
        }else {
            holder.setVisible(R.id.center,true);
        }
    }


    /**
     * Holds an item and a number and forwards both to the host callback on click.
     */
    private class ButtonListen implements View.OnClickListener{

        int position;
        WayList.ListBean item;

        public ButtonListen(WayList.ListBean item, int position) {
            this.position = position;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            iButtonControl.getPosition(position, item);

        }
    }


    /**
     * Implemented by the host to react to row clicks; it receives the number given to ButtonListen
     * and the bound item.
     */
    public interface IButtonControl{
        void getPosition(int position, WayList.ListBean item);
    }



}
