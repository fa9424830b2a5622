/*
 * Plain stand-in for the Tencent location SDK's TencentLocationRequest (com.tencent.map.geolocation),
 * a device service that is not rebuilt here.
 */
package com.tencent.map.geolocation;

/**
 * How often and from which sources TencentLocationManager asks for fixes.
 */
public class TencentLocationRequest {

    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;

    private long interval = 10000;
    private int requestLevel;
    private boolean allowGPS = true;
    private boolean allowDirection;
    private int locMode;
    private boolean gpsFirst;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    /**
     * The level is only stored: nothing in this stub reads it, and TencentLocation geocodes its
     * address and city whatever level is set, unlike the Tencent SDK, where the level decides
     * which names a fix carries.
     */
    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        this.allowGPS = allowGPS;
        return this;
    }

    public boolean isAllowGPS() {
        return allowGPS;
    }

    public TencentLocationRequest setAllowDirection(boolean allowDirection) {
        this.allowDirection = allowDirection;
        return this;
    }

    public TencentLocationRequest setLocMode(int locMode) {
        this.locMode = locMode;
        return this;
    }

    public TencentLocationRequest setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }
}
