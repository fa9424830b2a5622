/*
 * Plain stand-in for the Tencent map SDK's LatLng (com.tencent.tencentmap.mapsdk.maps.model), a
 * device service that is not rebuilt here.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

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

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
