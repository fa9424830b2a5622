/*
 * Binds each fleet-affiliation request into a RecyclerView row: Glide loads the fleet logo, the
 * name, code and plate fill the text views, and a status label appears with one of two button
 * groups. Every row button reports to the single IButtonControl passed at construction. It does so
 * through a ButtonListen that holds a fixed action code and the row's bean, so the host decides
 * what each action does.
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

public class MyFleetCheckAdapter extends HelperRecyclerViewAdapter<MyFleetList.ListBean> {

    private Context context;
    private IButtonControl iButtonControl;

    public MyFleetCheckAdapter(Context context, IButtonControl iButtonControl) {
        super(context, R.layout.adapter_my_fleet_check);
        this.context = context;
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, final MyFleetList.ListBean myFleet) {

        ImageView headImg = helper.getView(R.id.header);
        // If the logo fails to load, Glide shows the bundled fleet_logo image instead.
        Glide.with(helper.itemView.getContext()).load(myFleet.getLogo())
                .error(R.mipmap.fleet_logo)
                .into(headImg);

        helper.setText(R.id.companyName, myFleet.getFleetName());           //车队名字
        helper.setText(R.id.companyCode, "企业码：" + myFleet.getFleetCode());     //车队编码
        helper.setText(R.id.carNumber, "绑定车辆：" + myFleet.getPlateNumber());   //车牌号
        // Only the status string "11" counts as rejected: it reveals llReBindRefuse and hides
        // llReBindCheck. Every other value, including unknown ones, is shown as under review with
        // the opposite group. Both branches set both visibilities, so a recycled row never keeps
        // the previous item's layout.
        if (myFleet.getAffiliationStatus().equals("11")) {
            helper.setText(R.id.status, "已拒绝");
            helper.setTextColorRes(R.id.status, R.color.text_red_1);

            helper.getView(R.id.llReBindCheck).setVisibility(View.GONE);
            helper.getView(R.id.llReBindRefuse).setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.status, "审核中");
            helper.setTextColorRes(R.id.status, R.color.text_yellow_1);

            helper.getView(R.id.llReBindCheck).setVisibility(View.VISIBLE);
            helper.getView(R.id.llReBindRefuse).setVisibility(View.GONE);
        }

        // The first argument of getPosition here is an action code, not a list index: 1 for
        // reBind, 2 for delBind, 3 for cancelBind and 4 for copyMsg.
        helper.getView(R.id.reBind).setOnClickListener(new ButtonListen(1, myFleet));
        helper.getView(R.id.delBind).setOnClickListener(new ButtonListen(2, myFleet));
        helper.getView(R.id.cancelBind).setOnClickListener(new ButtonListen(3, myFleet));
        helper.getView(R.id.copyMsg).setOnClickListener(new ButtonListen(4, myFleet));

    }

    public interface IButtonControl {
        void getPosition(int position, MyFleetList.ListBean myFleet);
    }

    private class ButtonListen implements View.OnClickListener {

        int position;
        MyFleetList.ListBean myFleet;

        public ButtonListen(int position, MyFleetList.ListBean myFleet) {
            super();
            this.position = position;
            this.myFleet = myFleet;
        }

        @Override
        public void onClick(View v) {
            iButtonControl.getPosition(position, myFleet);
        }

    }
}
