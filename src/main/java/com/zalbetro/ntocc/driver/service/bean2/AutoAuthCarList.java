/*
 * Serializable so one vehicle can be passed whole between screens. vehicleStatus is a String, so
 * its codes must be compared with equals, not ==. isDefault and isDriver are int flags that read 0
 * when unset, while isChoose is a real boolean, and its getter is named getIsChoose rather than
 * isIsChoose.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;

/**
 * One vehicle of the driver (own, isDriver 1, or a fleet's) with its certification state.
 * vehicleStatus: "10" certified, "11" refused, "2" under review; times are seconds as text.
 */
public class AutoAuthCarList implements Serializable {
    /**
     * vehicleId is text, unlike the int ids of the other list entries, so it must be compared with
     * equals.
     */
    private String vehicleId;
    private String plateNumber;
    /**
     * isDefault is an int flag, not a boolean; with no value set it reads 0.
     */
    private int isDefault;
    private int isDriver;
    private String vehicleStatus;
    private String submitTime;
    private String reviewTime;
    private String description;
    private String fleetName;
    /**
     * isChoose is not transient, so it travels along whenever the object is serialized, including
     * when it is passed to another screen.
     */
    private boolean isChoose;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getIsDriver() {
        return isDriver;
    }

    public void setIsDriver(int isDriver) {
        this.isDriver = isDriver;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFleetName() {
        return fleetName;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public boolean getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }
}
