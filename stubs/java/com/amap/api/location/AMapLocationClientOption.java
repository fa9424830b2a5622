/*
 * Plain stand-in for the AMap location SDK's AMapLocationClientOption (com.amap.api.location), a
 * device service that is not rebuilt here.
 */
package com.amap.api.location;

/**
 * How AMapLocationClient locates.
 */
public class AMapLocationClientOption {

    private long interval = 2000;
    private boolean needAddress = true;
    private boolean onceLocation;

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    /**
     * The stand-in keeps no cache: every fix comes fresh from the LocationManager.
     */
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        return this;
    }
}
