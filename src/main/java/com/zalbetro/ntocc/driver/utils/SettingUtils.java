/*
 * Reports whether the GPS location provider is on.
 */
package com.zalbetro.ntocc.driver.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * System setting checks.
 */
public class SettingUtils {

    /**
     * GPS 是否打开
     */
    public static boolean checkGpsIsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as off. Location from the network alone still gives
        // false.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
