/*
 * Mutable holder for one location point: every field has a plain getter and setter with no checks
 * or conversion, so whatever the caller copies in is exactly what the upload reads back. Fields
 * never set keep Java defaults, null for the text fields and 0 for uploaderId, terminalType, lng
 * and lat, so an unset position reads as 0,0 and cannot be told apart from a real point there.
 */
package com.zalbetro.ntocc.driver.db;

/**
 * Plain copy of a stored CmlLocation row, taken before the batch is thinned and uploaded. It is
 * detached from Realm, so it stays valid after the table is emptied.
 */
public class CmlLocationUpload {

    /**
     * Kept as text and never parsed here, so its format is whatever the copied row held.
     */
    private String collectTime;
    private int uploaderId;
    /**
     * Longitude and latitude are the only floating-point coordinates; speed, bearing and altitude
     * below are held as text.
     */
    private double lng;
    private double lat;
    private String terminalNumber;
    private int terminalType;
    private String addr;
    private String speed;
    private String orderNumber;
    private String plateNumber;
    private String bearing;
    private String altitude;

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public int getUploaderId() {
        return uploaderId;
    }

    public void setUploaderId(int uploaderId) {
        this.uploaderId = uploaderId;
    }

    /**
     * Returns a primitive, so callers never see null here, only 0.0 when the value was never set.
     */
    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getTerminalNumber() {
        return terminalNumber;
    }

    public void setTerminalNumber(String terminalNumber) {
        this.terminalNumber = terminalNumber;
    }

    public int getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getBearing() {
        return bearing;
    }

    public void setBearing(String bearing) {
        this.bearing = bearing;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }
}
