/*
 * Represents one location report: an uploader id, longitude and latitude as doubles, terminal
 * details, a collection time, an address and several text readings, with getters, setters and a
 * toString for logging. The only constructor takes all twelve values in one call, so every
 * instance starts fully assigned, and code that builds one must supply each argument in the
 * declared order. Setters can change any field afterwards.
 */
package com.zalbetro.ntocc.driver.service.bean;

public class Location {
    private int uploaderId;
    /**
     * Coordinates are primitive doubles, unlike Trajectory where lat and lng are Strings; nothing
     * checks that they fall in a valid range.
     */
    private double lng;
    private double lat;
    private String terminalNumber;
    private int terminalType;
    private String collectTime;
    private String addr;
    /**
     * Speed, bearing and altitude are stored as text, not numbers; no parsing or unit handling
     * happens here.
     */
    private String speed;
    private String loNumber;
    private String plateNumber;
    private String bearing;
    private String altitude;

    /**
     * lng comes before lat and both are plain doubles, so swapping them compiles without complaint
     * and silently stores the wrong coordinates. Any String argument may be null and is stored as
     * is.
     */
    public Location(int uploaderId, double lng, double lat, String terminalNumber, int terminalType, String collectTime, String addr, String speed, String loNumber, String plateNumber, String bearing, String altitude) {
        this.uploaderId = uploaderId;
        this.lng = lng;
        this.lat = lat;
        this.terminalNumber = terminalNumber;
        this.terminalType = terminalType;
        this.collectTime = collectTime;
        this.addr = addr;
        this.speed = speed;
        this.loNumber = loNumber;
        this.plateNumber = plateNumber;
        this.bearing = bearing;
        this.altitude = altitude;
    }

    public int getUploaderId() {
        return uploaderId;
    }

    public void setUploaderId(int uploaderId) {
        this.uploaderId = uploaderId;
    }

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

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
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

    public String getLoNumber() {
        return loNumber;
    }

    public void setLoNumber(String loNumber) {
        this.loNumber = loNumber;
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

    @Override
    public String toString() {
        // speed is printed without quotes although it is a String, while the other String fields
        // are quoted; doubles use Java's default form, so a latitude of 31.2 shows as lat=31.2.
        return "Location{" +
                "uploaderId=" + uploaderId +
                ", lng=" + lng +
                ", lat=" + lat +
                ", terminalNumber='" + terminalNumber + '\'' +
                ", terminalType=" + terminalType +
                ", collectTime='" + collectTime + '\'' +
                ", addr='" + addr + '\'' +
                ", speed=" + speed +
                ", loNumber='" + loNumber + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", bearing='" + bearing + '\'' +
                ", altitude='" + altitude + '\'' +
                '}';
    }

}
