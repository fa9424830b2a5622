/*
 * Plain stand-in for the AMap location SDK's AMapLocation (com.amap.api.location), a device
 * service that is not rebuilt here.
 */
package com.amap.api.location;

import android.location.Location;

/**
 * A fix, or a failed one with a non-zero error code and its detail.
 */
public class AMapLocation extends Location {

    /** The app may not read the location, or no provider is switched on. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode;
    private String locationDetail = "";
    private String address = "";

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(String provider, int errorCode, String locationDetail) {
        super(provider);
        this.errorCode = errorCode;
        this.locationDetail = locationDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
