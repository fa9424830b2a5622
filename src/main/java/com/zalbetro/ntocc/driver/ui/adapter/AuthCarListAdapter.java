/*
 * Shows vehicle entries with the plate number, submit and review times and a review note. It
 * switches which parts of each row are visible according to the vehicle status string. Taps on the
 * default area and on the carReAuth view both go to one IButtonControl callback, told apart by the
 * fixed code passed with the item. The default marker's text color and icon follow getIsDefault.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarList;
import com.zalbetro.ntocc.driver.utils.DateUtil;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class AuthCarListAdapter extends HelperRecyclerViewAdapter<AutoAuthCarList> {
    private IButtonControl iButtonControl;

    public AuthCarListAdapter(Context context, IButtonControl iButtonControl) {
        super(context, R.layout.adapter_auth_car_list_item);
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, AutoAuthCarList item) {
        holder.setText(R.id.carNo, item.getPlateNumber());
        // Both times pass through DateUtil.timeDate before display, each with its Chinese label in
        // front.
        holder.setText(R.id.carSubmitTime, "提交时间：" + DateUtil.timeDate(item.getSubmitTime()));
        holder.setText(R.id.carCheckTime, "审核时间：" + DateUtil.timeDate(item.getReviewTime()));
        holder.setText(R.id.carFailReason, "审核未通过:" + item.getDescription());
        // The code 13003 marks a tap on llDefault and 13002 a tap on carReAuth; the callback
        // receives these codes as its position argument.
        holder.getView(R.id.llDefault).setOnClickListener(new ButtonListen(item, 13003));

        holder.getView(R.id.carReAuth).setOnClickListener(new ButtonListen(item, 13002));
        // Only the value 1 counts as default; any other value gets the car_check icon and the
        // text_999 color.
        if (item.getIsDefault() == 1) {
            holder.setTextColorRes(R.id.defaultText, R.color.text_333);
            holder.setImageDrawableRes(R.id.defaultImg, R.mipmap.car_checked);
        } else {
            holder.setTextColorRes(R.id.defaultText, R.color.text_999);
            holder.setImageDrawableRes(R.id.defaultImg, R.mipmap.car_check);
        }

        // Status "10" shows llDefault, the review time and carDetail. Status "11" shows
        // llCarStatus with empty text, the review time, the failure note and carReAuth. Status "2"
        // shows llCarStatus with its in-review label and carDetail, and hides the review time. Any
        // other status changes no visibility, so the row keeps what the recycled view was last set
        // to.
        if (item.getVehicleStatus().equals("10")) {
            holder.setVisible(R.id.llDefault, true);
            holder.setVisible(R.id.llCarStatus, false);
            holder.setVisible(R.id.carCheckTime, true);
            holder.setVisible(R.id.carFailReason, false);
            holder.setVisible(R.id.carDetail, true);
            holder.setVisible(R.id.carReAuth, false);
        } else if (item.getVehicleStatus().equals("11")) {
            holder.setText(R.id.carStatus, "");
            holder.setVisible(R.id.llCarStatus, true);
            holder.setVisible(R.id.llDefault, false);
            holder.setVisible(R.id.carCheckTime, true);
            holder.setVisible(R.id.carFailReason, true);
            holder.setVisible(R.id.carDetail, false);
            holder.setVisible(R.id.carReAuth, true);
        } else if (item.getVehicleStatus().equals("2")) {
            holder.setText(R.id.carStatus, "审核中");
            holder.setVisible(R.id.llCarStatus, true);
            holder.setVisible(R.id.llDefault, false);
            holder.setVisible(R.id.carCheckTime, false);
            holder.setVisible(R.id.carFailReason, false);
            holder.setVisible(R.id.carDetail, true);
            holder.setVisible(R.id.carReAuth, false);
        }
    }

    private class ButtonListen implements View.OnClickListener {
        AutoAuthCarList item;
        int position;

        public ButtonListen(AutoAuthCarList item, int position) {
            this.position = position;
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            iButtonControl.getPosition(position, item);
        }
    }

    public interface IButtonControl {
        void getPosition(int position, AutoAuthCarList item);
    }
}
