/*
 * Plain stand-in for the AMap SDK's LatLng (com.amap.api.maps.model), a device service that is
 * not rebuilt here.
 */
package com.amap.api.maps.model;

/**
 * A point in degrees.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
