/*
 * Binds container rows with the container type name, cargo name, container number and seal number.
 * Type names come from a ContainerType list read once from MySharedPreferences under
 * "SP_ContainerType" when the adapter is built. Each bind searches that list by the item's type
 * id.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean.Container;
import com.zalbetro.ntocc.driver.service.bean.ContainerType;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class ContainerInformAtionAdapter extends HelperRecyclerViewAdapter<Container> {

    public ContainerInformAtionAdapter(Context context) {
        super(context, R.layout.adapter_item_container_information);
        // Field initializers run before the constructor body, so the null initializer on
        // jsonRootBean does not undo this assignment. The list is read only here; later changes to
        // the stored data are not seen by this adapter instance.
        jsonRootBean = MySharedPreferences.getDataList("SP_ContainerType");
    }

    private List<ContainerType> jsonRootBean = null;

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, Container item) {
        // The type name is followed by "*1", so a type named "X" shows "X*1". An id with no match
        // shows just "*1".
        viewHolder.setText(R.id.container_item_goods_x, getContainerTypeDataList(item.getContainerType()) + "*1");
        viewHolder.setText(R.id.container_goods_name, item.getCargoName());
        viewHolder.setText(R.id.container_item_goods_no, item.getContainerNumber());
        viewHolder.setText(R.id.container_item_qfh, item.getSealNumber());
    }

    /**
     * Linear search that returns the name of the first entry whose id matches. It returns an empty
     * string when the list is null, when no id matches, or when the loop throws.
     */
    private String getContainerTypeDataList(int id) {
        String data = "";
        if (jsonRootBean != null) {
            try {
                for (int i = 0; i < jsonRootBean.size(); i++) {
                    if (jsonRootBean.get(i).getId() == id) {
                        data = jsonRootBean.get(i).getName();
                        return data;
                    }
                }
            } catch (Exception e) {

            }
        }
        return data;
    }

}
