/*
 * Holds one plan's full detail as a mutable bean with a plain getter and setter per field and no
 * logic, validation or derived values, so each getter returns exactly what was last set. It
 * implements Serializable but declares no serialVersionUID, so the runtime derives one from the
 * class's shape, and adding, removing or retyping a field stops streams written before the change
 * from being read. Fields mix primitive and boxed types: an unset int or long reads 0, while an
 * unset Integer, Double or String reads null.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;

public class ProductDetail implements Serializable{

    private int planEndTime;
    /**
     * isTail is an int, not a boolean, so the setter accepts any integer; nothing here limits it
     * to particular values, and it reads 0 until set.
     */
    private int isTail;

    public int getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(int planEndTime) {
        this.planEndTime = planEndTime;
    }

    public int getIsTail() {
        return isTail;
    }

    public void setIsTail(int isTail) {
        this.isTail = isTail;
    }

    /**
     * shipperId is a String here, while SmartProduct.ListBean stores shipperId as an int, so
     * copying between the two needs an explicit conversion; Integer.parseInt on a non-numeric
     * value throws NumberFormatException.
     */
    private String shipperId;
    private String cargoName;
    /**
     * createTime, startTime, endTime and planEndTime are ints: each reads 0 when never set and
     * cannot hold a value above 2,147,483,647.
     */
    private int createTime;
    private String description;
    private String endAddr;
    private int endCityId;
    private String endCityName;
    private String endContacter;
    private int endCountyId;
    private String endCountyName;
    private String endEntName;
    private String endPhone;
    private int endProvinceId;
    private String endProvinceName;
    private int endTime;
    /**
     * matchQty, qty, storageQty and transportQty are Strings, while orderQty is an Integer and the
     * load quantities are longs, so callers must parse the string ones before any arithmetic, and
     * a null or non-numeric value fails there, not in this class.
     */
    private String matchQty;
    /**
     * mode and planStatus are raw ints with no named constants or range checks, so any value is
     * stored and an unset one reads 0.
     */
    private int mode;
    /**
     * orderQty is boxed and reads null until set, so assigning getOrderQty() to an int throws
     * NullPointerException in that case.
     */
    private Integer orderQty;
    private String planNumber;
    private int planStatus;
    /**
     * priceUnit, priceType and serviceRate are boxed and null by default, whereas unitPrice and
     * unitWeight are ints defaulting to 0, so a missing priceUnit can be detected but a unitPrice
     * of 0 cannot be told apart from one never set.
     */
    private Integer priceUnit;
    private String qty;
    private String startAddr;
    private int startCityId;
    private String startCityName;
    private String startContacter;
    private int startCountyId;
    private String startCountyName;
    private String startPhone;
    private int startProvinceId;
    private String startProvinceName;
    private int startTime;
    private String storageQty;
    private String transportQty;
    /**
     * unitPrice is an int here but an Integer in SmartProduct.ListBean; passing a null ListBean
     * unitPrice to setUnitPrice unboxes it and throws NullPointerException.
     */
    private int unitPrice;
    private int unitWeight;
    private String vehicleDescription;
    private Integer priceType;
    private Integer serviceRate;

    public Integer getDriverRate() {
        return driverRate;
    }

    public void setDriverRate(Integer driverRate) {
        this.driverRate = driverRate;
    }

    /**
     * driverRate is boxed like serviceRate and reads null until set; nothing here relates the two
     * rates or checks their range.
     */
    private Integer driverRate;

    public String getShipperId() {
        return shipperId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
    }

    public int getEndCityId() {
        return endCityId;
    }

    public void setEndCityId(int endCityId) {
        this.endCityId = endCityId;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    public String getEndContacter() {
        return endContacter;
    }

    public void setEndContacter(String endContacter) {
        this.endContacter = endContacter;
    }

    public int getEndCountyId() {
        return endCountyId;
    }

    public void setEndCountyId(int endCountyId) {
        this.endCountyId = endCountyId;
    }

    public String getEndCountyName() {
        return endCountyName;
    }

    public void setEndCountyName(String endCountyName) {
        this.endCountyName = endCountyName;
    }

    public String getEndEntName() {
        return endEntName;
    }

    public void setEndEntName(String endEntName) {
        this.endEntName = endEntName;
    }

    public String getEndPhone() {
        return endPhone;
    }

    public void setEndPhone(String endPhone) {
        this.endPhone = endPhone;
    }

    public int getEndProvinceId() {
        return endProvinceId;
    }

    public void setEndProvinceId(int endProvinceId) {
        this.endProvinceId = endProvinceId;
    }

    public String getEndProvinceName() {
        return endProvinceName;
    }

    public void setEndProvinceName(String endProvinceName) {
        this.endProvinceName = endProvinceName;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getMatchQty() {
        return matchQty;
    }

    public void setMatchQty(String matchQty) {
        this.matchQty = matchQty;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public Integer getOrderQty() {
        return orderQty;
    }

    public void setOrderQty(Integer orderQty) {
        this.orderQty = orderQty;
    }

    public String getPlanNumber() {
        return planNumber;
    }

    public void setPlanNumber(String planNumber) {
        this.planNumber = planNumber;
    }

    public int getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    public Integer getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(Integer priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public void setStartAddr(String startAddr) {
        this.startAddr = startAddr;
    }

    public int getStartCityId() {
        return startCityId;
    }

    public void setStartCityId(int startCityId) {
        this.startCityId = startCityId;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public String getStartContacter() {
        return startContacter;
    }

    public void setStartContacter(String startContacter) {
        this.startContacter = startContacter;
    }

    public int getStartCountyId() {
        return startCountyId;
    }

    public void setStartCountyId(int startCountyId) {
        this.startCountyId = startCountyId;
    }

    public String getStartCountyName() {
        return startCountyName;
    }

    public void setStartCountyName(String startCountyName) {
        this.startCountyName = startCountyName;
    }

    public String getStartPhone() {
        return startPhone;
    }

    public void setStartPhone(String startPhone) {
        this.startPhone = startPhone;
    }

    public int getStartProvinceId() {
        return startProvinceId;
    }

    public void setStartProvinceId(int startProvinceId) {
        this.startProvinceId = startProvinceId;
    }

    public String getStartProvinceName() {
        return startProvinceName;
    }

    public void setStartProvinceName(String startProvinceName) {
        this.startProvinceName = startProvinceName;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public String getStorageQty() {
        return storageQty;
    }

    public void setStorageQty(String storageQty) {
        this.storageQty = storageQty;
    }

    public String getTransportQty() {
        return transportQty;
    }

    public void setTransportQty(String transportQty) {
        this.transportQty = transportQty;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(int unitWeight) {
        this.unitWeight = unitWeight;
    }

    public String getVehicleDescription() {
        return vehicleDescription;
    }

    public void setVehicleDescription(String vehicleDescription) {
        this.vehicleDescription = vehicleDescription;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public Double getStartLat() {
        return startLat;
    }

    public void setStartLat(Double startLat) {
        this.startLat = startLat;
    }

    public Double getStartLng() {
        return startLng;
    }

    public void setStartLng(Double startLng) {
        this.startLng = startLng;
    }

    public Double getEndLat() {
        return endLat;
    }

    public void setEndLat(Double endLat) {
        this.endLat = endLat;
    }

    public Double getEndLng() {
        return endLng;
    }

    public void setEndLng(Double endLng) {
        this.endLng = endLng;
    }

    private String carNo;
    /**
     * startLat, startLng, endLat and endLng are boxed Doubles that read null until set, unlike the
     * primitive doubles in SmartProduct.ListBean, so passing an unset coordinate from here to a
     * ListBean setter throws NullPointerException.
     */
    private Double startLat;
    private Double startLng;
    private Double endLat;


    public String getLengthMin() {
        return lengthMin;
    }

    public void setLengthMin(String lengthMin) {
        this.lengthMin = lengthMin;
    }

    public String getLengthMax() {
        return lengthMax;
    }

    public void setLengthMax(String lengthMax) {
        this.lengthMax = lengthMax;
    }
    private Double endLng;
    /**
     * lengthMin and lengthMax start as the string "0" rather than null, so a caller parsing them
     * gets 0 when they were never set, until a setter replaces that value, possibly with null;
     * nothing checks that lengthMin is at most lengthMax.
     */
    private String lengthMin = "0";
    private String lengthMax = "0";

    public int getIsLoadQty() {
        return isLoadQty;
    }

    public void setIsLoadQty(int isLoadQty) {
        this.isLoadQty = isLoadQty;
    }

    /**
     * This initializer runs on construction, so a new instance reads 1 here while every other int
     * field reads 0; the setter accepts any int, not only 0 and 1.
     */
    private int isLoadQty = 1; //1为是通过数量订车 0不是

    public long getLoadMaxQty() {
        return loadMaxQty;
    }

    public void setLoadMaxQty(long loadMaxQty) {
        this.loadMaxQty = loadMaxQty;
    }

    public long getLoadMinQty() {
        return loadMinQty;
    }

    public void setLoadMinQty(long loadMinQty) {
        this.loadMinQty = loadMinQty;
    }

    public long getLoadQty() {
        return loadQty;
    }

    public void setLoadQty(long loadQty) {
        this.loadQty = loadQty;
    }

    /**
     * loadMaxQty, loadMinQty and loadQty are longs starting at 0; no code keeps loadQty between
     * the minimum and maximum or keeps loadMinQty below loadMaxQty.
     */
    private long loadMaxQty;
    private long loadMinQty;
    private long loadQty;

    public Integer getPriceType() {
        return priceType;
    }

    public void setPriceType(Integer priceType) {
        this.priceType = priceType;
    }


    public Integer getServiceRate() {
        return serviceRate;
    }

    public void setServiceRate(Integer serviceRate) {
        this.serviceRate = serviceRate;
    }
}
