/*
 * Immutable record of a stay: every field is set once by the twelve-argument constructor and only
 * getters follow, so a stop built for upload cannot be changed afterwards. Argument order matters
 * because eight neighbouring parameters are all Strings, from stopStartTime through altitude, so
 * swapping two of them still compiles and silently sends the wrong values.
 */
package com.zalbetro.ntocc.driver.service.bean;

/**
 * One stay of the vehicle (where it stood still, from when to when), uploaded as JSON by
 * LocalService. Times are seconds as text, like the location points.
 */
public class UploadStop {
    private double lng;
    private double lat;
    private String terminalNumber;
    private int terminalType;
    /**
     * Start and end of the stay are separate strings and are never compared here, so nothing
     * enforces that the end follows the start.
     */
    private String stopStartTime;
    private String stopEndTime;
    private String addr;
    private String speed;
    private String loNumber;
    private String plateNumber;
    private String bearing;
    private String altitude;

    /**
     * Copies each argument as given, nulls included, with no checks; note that lng is taken before
     * lat.
     */
    public UploadStop(double lng, double lat, String terminalNumber, int terminalType, String stopStartTime, String stopEndTime, String addr, String speed, String loNumber, String plateNumber, String bearing, String altitude) {
        this.lng = lng;
        this.lat = lat;
        this.terminalNumber = terminalNumber;
        this.terminalType = terminalType;
        this.stopStartTime = stopStartTime;
        this.stopEndTime = stopEndTime;
        this.addr = addr;
        this.speed = speed;
        this.loNumber = loNumber;
        this.plateNumber = plateNumber;
        this.bearing = bearing;
        this.altitude = altitude;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }

    public String getTerminalNumber() {
        return terminalNumber;
    }

    public int getTerminalType() {
        return terminalType;
    }

    public String getStopStartTime() {
        return stopStartTime;
    }

    public String getStopEndTime() {
        return stopEndTime;
    }

    public String getAddr() {
        return addr;
    }

    public String getSpeed() {
        return speed;
    }

    public String getLoNumber() {
        return loNumber;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getBearing() {
        return bearing;
    }

    public String getAltitude() {
        return altitude;
    }
}
