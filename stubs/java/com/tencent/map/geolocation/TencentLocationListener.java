/*
 * Plain stand-in for the Tencent location SDK's TencentLocationListener
 * (com.tencent.map.geolocation), a device service that is not rebuilt here.
 */
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    /**
     * A fix, with error TencentLocation.ERROR_OK and reason "OK" when it is good.
     */
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
