/*
 * Plain stand-in for the Tencent map SDK's CameraPosition (com.tencent.tencentmap.mapsdk.maps.model), a
 * device service that is not rebuilt here.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Where the camera looks: target, zoom level, tilt and bearing in degrees.
 */
public class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
