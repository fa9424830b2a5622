/*
 * Plain stand-in for the Tencent location SDK's TencentLocationUtils (com.tencent.map.geolocation),
 * a device service that is not rebuilt here.
 */
package com.tencent.map.geolocation;

public final class TencentLocationUtils {

    private static final double EARTH_RADIUS = 6371000d;

    private TencentLocationUtils() {
    }

    /**
     * Great-circle distance in metres between two points given in degrees (haversine formula).
     */
    public static double distanceBetween(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1d, Math.sqrt(h)));
    }
}
