/*
 * Plain stand-in for the Tencent map SDK's MyLocationStyle (com.tencent.tencentmap.mapsdk.maps.model), a
 * device service that is not rebuilt here.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * How the my-location dot is shown.
 */
public class MyLocationStyle {

    private int strokeWidth;
    private int myLocationType;

    public MyLocationStyle strokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }
}
