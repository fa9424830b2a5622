/*
 * Holds one location fix that is waiting to be uploaded, as a Realm-persisted record with
 * coordinates, terminal and vehicle identifiers, an order number and motion data. Each field has a
 * plain getter and setter. DBUtil saves these objects with insertOrUpdate and reads them back.
 * During a schema migration DBUtil compares this class's declared fields with the stored columns,
 * so adding or removing a field here changes which columns that migration adds or removes.
 */
package com.zalbetro.ntocc.driver.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 保存待上传的定位信息
 */
public class CmlLocation extends RealmObject{

    /**
     * The collect time string is the primary key, so no two stored records share a collectTime.
     * Saving a second record with the same value through insertOrUpdate overwrites the first
     * instead of adding a row.
     */
    @PrimaryKey    private String collectTime;

    private int uploaderId;
    private double lng;
    private double lat;
    private String terminalNumber;
    private int terminalType;
    private String addr;
    /**
     * Speed, bearing and altitude are kept as text rather than numbers, so any formatting or
     * parsing is up to the caller.
     */
    private String speed;
    private String orderNumber;
    private String plateNumber;
    private String bearing;
    private String altitude;

    /**
     * Realm needs a public no-argument constructor to create instances. orderNumber starts out
     * null, so a record saved without a setOrderNumber call stores no order number.
     */
    public CmlLocation(){
        orderNumber = null;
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

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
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

    @Override
    public String toString() {
        // Used for logging. Speed is printed without quotes, unlike the other string fields, and
        // the fields appear in a different order from their declarations.
        return "CmlLocation{" +
                "uploaderId=" + uploaderId +
                ", lng=" + lng +
                ", lat=" + lat +
                ", terminalNumber='" + terminalNumber + '\'' +
                ", terminalType=" + terminalType +
                ", collectTime='" + collectTime + '\'' +
                ", addr='" + addr + '\'' +
                ", speed=" + speed +
                ", orderNumber='" + orderNumber + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", bearing='" + bearing + '\'' +
                ", altitude='" + altitude + '\'' +
                '}';
    }
}
