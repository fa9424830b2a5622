/*
 * Plain stand-in for the Tencent map SDK's BitmapDescriptor (com.tencent.tencentmap.mapsdk.maps.model), a
 * device service that is not rebuilt here.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * An overlay image, named by its drawable resource.
 */
public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
