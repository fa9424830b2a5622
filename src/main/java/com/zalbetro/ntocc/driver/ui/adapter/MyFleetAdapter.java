/*
 * Lists the fleets the driver belongs to, with the logo, fleet name, enterprise code and bound
 * plate. The unbind button reports to the host through IButtonControl with an action code and the
 * fleet bean.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.MyFleetList;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class MyFleetAdapter extends HelperRecyclerViewAdapter<MyFleetList.ListBean> {
    private Context context;
    private IButtonControl iButtonControl;

    public MyFleetAdapter(Context context, IButtonControl iButtonControl) {
        super(context, R.layout.adapter_my_fleet);
        this.context = context;
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void HelperBindData(final HelperRecyclerViewHolder viewHolder, final int position, MyFleetList.ListBean item) {
        // The logo is loaded through the item view's context, and fleet_logo is shown if the load
        // fails.
        Glide.with(viewHolder.itemView.getContext())
                .load(item.getLogo())
                .error( R.mipmap.fleet_logo)
                .into((ImageView) viewHolder.getView(R.id.header));

        viewHolder.setText(R.id.companyName, item.getFleetName());
        // The labels are fixed Chinese prefixes joined to the bean values; a null value shows up
        // as the text "null".
        viewHolder.setText(R.id.companyCode, "企业码：" + item.getFleetCode());
        viewHolder.setText(R.id.carNumber, "绑定车辆：" + item.getPlateNumber());
        (viewHolder.getView(R.id.unBind)).setOnClickListener(new ButtonListen(1, item));

    }

    /**
     * The position field holds an action code; in this adapter the only code passed is 1, from the
     * unbind button.
     */
    private class ButtonListen implements View.OnClickListener {
        int position;
        MyFleetList.ListBean myFleet;

        public ButtonListen(int position, MyFleetList.ListBean myFleet) {
            this.position = position;
            this.myFleet = myFleet;
        }

        @Override
        public void onClick(View view) {
            iButtonControl.getPosition(position, myFleet);
        }
    }

    /**
     * Host callback that receives the action code and the fleet whose unbind button was tapped.
     */
    public interface IButtonControl {
        void getPosition(int position, MyFleetList.ListBean myFleet);
    }

}
