/*
 * Holds one container record as a flat set of fields: identifiers, status codes, driver and truck
 * details, timestamps and a price. Each field has a plain getter and setter with no validation or
 * conversion, and nothing links one field to another, so setting one never changes another.
 * Callers fill an instance through the setters and read it back through the getters. Implementing
 * Serializable lets instances go through Java serialization, which works because every field is a
 * String, an int or a Double. toString prints every field in declaration order for logging.
 */
package com.zalbetro.ntocc.driver.service.bean;

import java.io.Serializable;

public class Container implements Serializable {
    /**
     * Timestamps here and in the other String time fields are kept as raw text; nothing parses
     * them, so their format is whatever the caller stores.
     */
    private String acceptTime;
    /**
     * The int fields default to 0 and have no separate unset marker, so a stored 0 cannot be told
     * apart from a value that was never set.
     */
    private int backMode;
    private int cargoId;
    private String cargoName;
    /**
     * The several state fields are independent codes; the class checks no range and enforces no
     * relation between them, so any int is accepted for each.
     */
    private int cargoState;
    private String containerNumber;
    private int containerType;
    private int contractId;
    private String contractNumber;
    private String createTime;
    private String driverName;
    private String driverPhone;
    private int driverUserId;
    private String finishTime;
    /**
     * Unlike the other time fields this one is an int, so it holds a number rather than timestamp
     * text and defaults to 0 like the other int fields.
     */
    private int handleTime;
    /**
     * Boxed Double rather than double, so it stays null until set and can be set back to null;
     * unboxing a null result into a double throws NullPointerException, so callers doing
     * arithmetic must check first.
     */
    private Double price;
    private String sealNumber;
    private int shipperId;
    private int state;
    private String stuffTime;
    private String toFactoryTime;
    private int transportState;
    /**
     * Several waybill ids sit side by side here; the class keeps no link between them and accepts
     * any combination, including all zero.
     */
    private int transportWaybillId;
    private int truckId;
    private String truckNumber;
    private int truckWaybillId;
    private int trustState;
    private int trustWaybillId;
    private int waybillCargoId;
    private int waybillId;
    private int weightId;

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public int getBackMode() {
        return backMode;
    }

    public void setBackMode(int backMode) {
        this.backMode = backMode;
    }

    public int getCargoId() {
        return cargoId;
    }

    public void setCargoId(int cargoId) {
        this.cargoId = cargoId;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public int getCargoState() {
        return cargoState;
    }

    public void setCargoState(int cargoState) {
        this.cargoState = cargoState;
    }

    public String getContainerNumber() {
        return containerNumber;
    }

    public void setContainerNumber(String containerNumber) {
        this.containerNumber = containerNumber;
    }

    public int getContainerType() {
        return containerType;
    }

    public void setContainerType(int containerType) {
        this.containerType = containerType;
    }

    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public int getDriverUserId() {
        return driverUserId;
    }

    public void setDriverUserId(int driverUserId) {
        this.driverUserId = driverUserId;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public int getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(int handleTime) {
        this.handleTime = handleTime;
    }

    /**
     * Returns the same Double object that setPrice stored, or null if no price was ever set.
     */
    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getSealNumber() {
        return sealNumber;
    }

    public void setSealNumber(String sealNumber) {
        this.sealNumber = sealNumber;
    }

    public int getShipperId() {
        return shipperId;
    }

    public void setShipperId(int shipperId) {
        this.shipperId = shipperId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStuffTime() {
        return stuffTime;
    }

    public void setStuffTime(String stuffTime) {
        this.stuffTime = stuffTime;
    }

    public String getToFactoryTime() {
        return toFactoryTime;
    }

    public void setToFactoryTime(String toFactoryTime) {
        this.toFactoryTime = toFactoryTime;
    }

    public int getTransportState() {
        return transportState;
    }

    public void setTransportState(int transportState) {
        this.transportState = transportState;
    }

    public int getTransportWaybillId() {
        return transportWaybillId;
    }

    public void setTransportWaybillId(int transportWaybillId) {
        this.transportWaybillId = transportWaybillId;
    }

    public int getTruckId() {
        return truckId;
    }

    public void setTruckId(int truckId) {
        this.truckId = truckId;
    }

    public String getTruckNumber() {
        return truckNumber;
    }

    public void setTruckNumber(String truckNumber) {
        this.truckNumber = truckNumber;
    }

    public int getTruckWaybillId() {
        return truckWaybillId;
    }

    public void setTruckWaybillId(int truckWaybillId) {
        this.truckWaybillId = truckWaybillId;
    }

    public int getTrustState() {
        return trustState;
    }

    public void setTrustState(int trustState) {
        this.trustState = trustState;
    }

    public int getTrustWaybillId() {
        return trustWaybillId;
    }

    public void setTrustWaybillId(int trustWaybillId) {
        this.trustWaybillId = trustWaybillId;
    }

    public int getWaybillCargoId() {
        return waybillCargoId;
    }

    public void setWaybillCargoId(int waybillCargoId) {
        this.waybillCargoId = waybillCargoId;
    }

    public int getWaybillId() {
        return waybillId;
    }

    public void setWaybillId(int waybillId) {
        this.waybillId = waybillId;
    }

    public int getWeightId() {
        return weightId;
    }

    public void setWeightId(int weightId) {
        this.weightId = weightId;
    }

    @Override
    public String toString() {
        // Builds one line such as Container{acceptTime='null', backMode=0, cargoId=5,
        // cargoName='null', ...} for an instance where only cargoId was set to 5. Most String
        // fields are wrapped in single quotes, so a null one prints as 'null', while finishTime,
        // the ints and price print without quotes, so a missing price shows as price=null.
        return "Container{" +
                "acceptTime='" + acceptTime + '\'' +
                ", backMode=" + backMode +
                ", cargoId=" + cargoId +
                ", cargoName='" + cargoName + '\'' +
                ", cargoState=" + cargoState +
                ", containerNumber='" + containerNumber + '\'' +
                ", containerType=" + containerType +
                ", contractId=" + contractId +
                ", contractNumber='" + contractNumber + '\'' +
                ", createTime='" + createTime + '\'' +
                ", driverName='" + driverName + '\'' +
                ", driverPhone='" + driverPhone + '\'' +
                ", driverUserId=" + driverUserId +
                ", finishTime=" + finishTime +
                ", handleTime=" + handleTime +
                ", price=" + price +
                ", sealNumber='" + sealNumber + '\'' +
                ", shipperId=" + shipperId +
                ", state=" + state +
                ", stuffTime='" + stuffTime + '\'' +
                ", toFactoryTime='" + toFactoryTime + '\'' +
                ", transportState=" + transportState +
                ", transportWaybillId=" + transportWaybillId +
                ", truckId=" + truckId +
                ", truckNumber='" + truckNumber + '\'' +
                ", truckWaybillId=" + truckWaybillId +
                ", trustState=" + trustState +
                ", trustWaybillId=" + trustWaybillId +
                ", waybillCargoId=" + waybillCargoId +
                ", waybillId=" + waybillId +
                ", weightId=" + weightId +
                '}';
    }
}
