/*
 * Reads JSON files from the app's assets and builds the vehicle type list, keeping only entries
 * whose status is 1.
 */
package com.zalbetro.ntocc.driver.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zalbetro.ntocc.driver.service.bean.VehicleAttribute;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MyUtils {
    /**
     * Sizes the buffer from available() and reads it in one call, then decodes it as UTF-8. Any
     * failure prints the trace and returns the empty string.
     */
    public static String readAssert(Context ctx, String assertName) {
        String text = "";
        try (InputStream is = ctx.getResources().getAssets().open(assertName)) {
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            text = new String(buffer, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Parses the asset with fastjson into VehicleAttribute objects and returns a new list of those
     * with status 1, in file order.
     */
    public static List<VehicleAttribute> getDataVehicleType(Context ctx, String assertFile) {
        String json = readAssert(ctx,assertFile);
        List<VehicleAttribute> allList = JSON.parseArray(json, VehicleAttribute.class);
        List<VehicleAttribute> availableList = new ArrayList<>();
        for (VehicleAttribute vehicleAttribute : allList) {
            if(vehicleAttribute.getStatus()==1){
                availableList.add(vehicleAttribute);
            }
        }
        return availableList;
    }
}
