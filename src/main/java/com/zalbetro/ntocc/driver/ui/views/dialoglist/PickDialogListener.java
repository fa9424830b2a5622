package com.zalbetro.ntocc.driver.ui.views.dialoglist;

import com.zalbetro.ntocc.driver.service.bean.VehicleAttribute;

/**
 * onItemClick serves VehicleAttribute lists and onListItemClick serves String lists; which one
 * fires depends on the PickDialog init method used.
 */
public interface PickDialogListener {
    void onCancel();
    void onItemClick(int pos, VehicleAttribute vehicleAttributes);
    void onListItemClick(int pos, String string);

}
