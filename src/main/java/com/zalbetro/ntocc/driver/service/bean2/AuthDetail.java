/*
 * Groups one userId with three parallel sets of description, status, submit-time and review-time
 * values, named biz, driver and vehicle, each reached through a getter and setter that store or
 * return the value unchanged.
 */
package com.zalbetro.ntocc.driver.service.bean2;

public class AuthDetail {
    private String bizDescription;

    /**
     * All status, time and id fields are primitive ints, so a fresh instance reports 0 for each of
     * them and an unset value cannot be told apart from a stored 0.
     */
    private int bizReviewTime;

    private int bizStatus;

    /**
     * Times are plain ints with no unit fixed here; a wider value such as a long must be narrowed
     * by the caller before a setter accepts it.
     */
    private int bizSubmitTime;

    /**
     * The description fields are Strings and start as null, unlike the int fields beside them.
     */
    private String driverDescription;

    private int driverReviewTime;

    private int driverStatus;

    private int driverSubmitTime;

    /**
     * userId is kept alongside the three sets but nothing links it to them; setting it changes no
     * other field.
     */
    private int userId;

    private String vehicleDescription;

    private int vehicleReviewTime;

    private int vehicleStatus;

    private int vehicleSubmitTime;

    public String getBizDescription() {
        return bizDescription;
    }

    public void setBizDescription(String bizDescription) {
        this.bizDescription = bizDescription;
    }

    public int getBizReviewTime() {
        return bizReviewTime;
    }

    public void setBizReviewTime(int bizReviewTime) {
        this.bizReviewTime = bizReviewTime;
    }

    public int getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(int bizStatus) {
        this.bizStatus = bizStatus;
    }

    public int getBizSubmitTime() {
        return bizSubmitTime;
    }

    public void setBizSubmitTime(int bizSubmitTime) {
        this.bizSubmitTime = bizSubmitTime;
    }

    public String getDriverDescription() {
        return driverDescription;
    }

    public void setDriverDescription(String driverDescription) {
        this.driverDescription = driverDescription;
    }

    public int getDriverReviewTime() {
        return driverReviewTime;
    }

    public void setDriverReviewTime(int driverReviewTime) {
        this.driverReviewTime = driverReviewTime;
    }

    public int getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(int driverStatus) {
        this.driverStatus = driverStatus;
    }

    public int getDriverSubmitTime() {
        return driverSubmitTime;
    }

    public void setDriverSubmitTime(int driverSubmitTime) {
        this.driverSubmitTime = driverSubmitTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getVehicleDescription() {
        return vehicleDescription;
    }

    public void setVehicleDescription(String vehicleDescription) {
        this.vehicleDescription = vehicleDescription;
    }

    public int getVehicleReviewTime() {
        return vehicleReviewTime;
    }

    public void setVehicleReviewTime(int vehicleReviewTime) {
        this.vehicleReviewTime = vehicleReviewTime;
    }

    public int getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(int vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public int getVehicleSubmitTime() {
        return vehicleSubmitTime;
    }

    public void setVehicleSubmitTime(int vehicleSubmitTime) {
        this.vehicleSubmitTime = vehicleSubmitTime;
    }
}
