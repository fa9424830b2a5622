/*
 * Pairs a plate number and vehicle1Id with a click flag; nothing checks or links them.
 */
package com.zalbetro.ntocc.driver.service.bean2;

public class LoginAuthCar {
    String plateNumber;
    String vehicle1Id;
    // 是否被点击
    Boolean isClick = false;

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getVehicle1Id() {
        return vehicle1Id;
    }

    public void setVehicle1Id(String vehicle1Id) {
        this.vehicle1Id = vehicle1Id;
    }

    /**
     * A Boolean wrapper, so setClick(null) is accepted and unboxing the result then throws.
     */
    public Boolean getClick() {
        return isClick;
    }

    public void setClick(Boolean click) {
        isClick = click;
    }
}
