/*
 * Holds the current waybill as seven plain String fields: its number, the plate and driver, and
 * the start and end of the route, each given as a province and a city name. Every field is null
 * until its setter runs, and no method here combines them into route text.
 */
package com.zalbetro.ntocc.driver.service.bean2;

/**
 * The waybill the driver is loading or carrying now.
 */
public class LoadingOrder {
    private String number;
    private String plateNumber;
    private String driverName;
    /**
     * Joining these with + when a field is unset prints the word null: startProvinceName null and
     * startCityName "X" give "nullX". Check each field before building a route line.
     */
    private String startProvinceName;
    private String startCityName;
    private String endProvinceName;
    private String endCityName;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getStartProvinceName() {
        return startProvinceName;
    }

    public void setStartProvinceName(String startProvinceName) {
        this.startProvinceName = startProvinceName;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public String getEndProvinceName() {
        return endProvinceName;
    }

    public void setEndProvinceName(String endProvinceName) {
        this.endProvinceName = endProvinceName;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }
}
