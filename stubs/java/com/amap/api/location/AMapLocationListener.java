/*
 * Plain stand-in for the AMap location SDK's AMapLocationListener (com.amap.api.location), a
 * device service that is not rebuilt here.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
