/*
 * Lists a driver's plates as selectable chips, each showing its plate number. Whether a chip is
 * drawn highlighted comes only from the click flag on its LoginAuthCar item, so the selection
 * shows whatever flag the bean carries when it is bound.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zalbetro.ntocc.driver.CommonUtils;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.LoginAuthCar;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class LoginAuthCarAdapter extends HelperRecyclerViewAdapter<LoginAuthCar> {
    private Context context;

    public LoginAuthCarAdapter(Context context) {
        super(context, R.layout.adapter_login_auth_car_item);
        this.context = context;
    }

    @Override
    protected void HelperBindData(final HelperRecyclerViewHolder viewHolder, final int position, LoginAuthCar item) {
        viewHolder.setText(R.id.tv_number, item.getPlateNumber());
        // Selected chips get the blue stroke and theme-blue text, the others the grey stroke and
        // text_666. Both branches set both properties, so a recycled view keeps no styling from
        // its last item.
        if (item.getClick()) {
            (viewHolder.<TextView>getView(R.id.tv_number)).setBackground(CommonUtils.getResources().getDrawable(R.drawable.btn_white_storke_blue));
            (viewHolder.<TextView>getView(R.id.tv_number)).setTextColor(CommonUtils.getResources().getColor(R.color.theme_blue));
        } else {
            (viewHolder.<TextView>getView(R.id.tv_number)).setBackground(CommonUtils.getResources().getDrawable(R.drawable.btn_white_storke_d9));
            (viewHolder.<TextView>getView(R.id.tv_number)).setTextColor(CommonUtils.getResources().getColor(R.color.text_666));
        }

    }
}
