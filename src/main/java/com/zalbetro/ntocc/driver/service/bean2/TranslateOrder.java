/*
 * Holds a count plus a list of order records (ListBean). Each record carries an order's start and
 * end place, contact, status, driver, vehicle, cargo, quantities, geofence settings and scan or
 * capture settings. Every method is a plain getter or setter with no checks. The only values
 * present without a setter call are the field initializers and the Java defaults. Nothing links
 * the two parts: total is kept as given and is never compared with the list's size.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;
import java.util.List;

/**
 * The outer container does not implement Serializable, unlike ListBean. Writing a whole instance
 * through ObjectOutputStream therefore throws NotSerializableException, while single ListBean
 * entries can be written on their own.
 */
public class TranslateOrder {
    /**
     * Stored exactly as set and 0 by default. It may differ from list.size(): for example, total
     * 25 with a list of 10 entries is accepted.
     */
    private int total;
    /**
     * Null until setList is called. setList keeps the caller's list reference rather than copying
     * it, so later changes to that list show through getList.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order record. It declares no serialVersionUID, so Java computes one from the class
     * shape. Adding, removing or retyping a field changes that id, and entries serialized before
     * the change no longer read back.
     */
    public static class ListBean implements Serializable {
        /**
         * End-side place fields are Strings, and even the end city and county ids are Strings. The
         * matching start ids further down are ints, so code copying values between the two sides
         * must convert.
         */
        private String endCountyName;
        private String endProvinceName;
        private String endCityName;
        private String endCityId;
        private String endCountyCode;
        private String endCountyId;
        /**
         * Contact name and phone are kept only for the start side; there is no end-side pair.
         */
        private String startContacter;
        private String startPhone;
        private String orderNumber;
        /**
         * Primitive ints such as the status and driver id default to 0 and cannot be null, so a
         * value that was never set reads as 0.
         */
        private int orderStatus;
        private int driverId;
        private int priceUnit;
        private int startCityId;
        private String startCityName;
        private int startProvinceId;
        private String startProvinceName;
        /**
         * Start and end times are plain ints with no conversion here; they hold whatever the
         * setter's caller supplied.
         */
        private int startTime;
        private int endTime;
        /**
         * Quantities, including finishQty below, are text rather than numbers, so any arithmetic
         * needs parsing by the caller.
         */
        private String transportQty;
        private String plateNumber;
        private String cargoName;
        private String driverName;
        private String startCountyCode;
        private int startCountyId;
        private String startCountyName;
        /**
         * These two flags start at -1 instead of null, so their getters return -1 until a setter
         * replaces the value. A setter given null stores null, and unboxing that into an int then
         * throws NullPointerException.
         */
        private Integer isTransportQty = -1;
        private Integer isExistTransportQty = -1;
        private String finishQty;
        /**
         * The scan and capture-only flags start at 0, so, unlike the other boxed fields, they read
         * as 0 rather than null on a fresh object.
         */
        private Integer isScanLoad = 0;
        private Integer isScanUnload = 0;
        private Integer isLoadFileOnlyCapture = 0;
        private Integer isUnloadFileOnlyCapture = 0;
        /**
         * Capture time and coordinates have no initializer and stay null until set, so readers
         * must null-check before unboxing.
         */
        private Integer captureTime;
        private Double captureLng;
        private Double captureLat;
        private String endAddr;
        /**
         * Fence switches are primitives that default to 0.
         */
        private int isStartFence;
        private int isEndFence;
        /**
         * Radii are longs, so values beyond the int range are kept without overflow.
         */
        private long startFenceRadius;
        private long endFenceRadius;
        /**
         * Unlike the scan flags, these sync flags have no initializer and start as null.
         */
        private Integer isLoadThirdSync;
        private Integer isUnloadThirdSync;
        /**
         * Free-text guides for the load and unload sides, null by default.
         */
        private String loadGuide;
        private String unloadGuide;
        /**
         * A primitive int, so an entry whose fleet was never set reads as 0.
         */
        private int fleetId;

        /**
         * Boxed Doubles that default to null, which lets a reader tell an absent position apart
         * from the real coordinate 0.0, 0.0.
         */
        private Double endLat;
        private Double endLng;
        private Double startLat;
        private Double startLng;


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

        public String getEndCityName() {
            return endCityName;
        }

        public void setEndCityName(String endCityName) {
            this.endCityName = endCityName;
        }

        public String getEndCountyCode() {
            return endCountyCode;
        }

        public void setEndCountyCode(String endCountyCode) {
            this.endCountyCode = endCountyCode;
        }

        /**
         * Returns a String, while getStartCountyId returns an int, so comparing the two ids needs
         * a conversion.
         */
        public String getEndCountyId() {
            return endCountyId;
        }

        public void setEndCountyId(String endCountyId) {
            this.endCountyId = endCountyId;
        }

        public String getEndCityId() {
            return endCityId;
        }

        public void setEndCityId(String endCityId) {
            this.endCityId = endCityId;
        }

        public String getEndProvinceName() {
            return endProvinceName;
        }

        public void setEndProvinceName(String endProvinceName) {
            this.endProvinceName = endProvinceName;
        }

        public String getEndCountyName() {
            return endCountyName;
        }

        public void setEndCountyName(String endCountyName) {
            this.endCountyName = endCountyName;
        }

        public String getEndProvinceId() {
            return endProvinceId;
        }

        /**
         * Declared between its getter and setter; Java allows members in any order. Like the other
         * end-side Strings, it starts as null.
         */
        private String endProvinceId;

        public void setEndProvinceId(String endProvinceId) {
            this.endProvinceId = endProvinceId;
        }

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

        public int getDriverId() {
            return driverId;
        }

        public void setDriverId(int driverId) {
            this.driverId = driverId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(int priceUnit) {
            this.priceUnit = priceUnit;
        }

        /**
         * Returns 0 when never set, which cannot be told apart from a city id that really is 0.
         */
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

        public String getStartCountyCode() {
            return startCountyCode;
        }

        public void setStartCountyCode(String startCountyCode) {
            this.startCountyCode = startCountyCode;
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

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public String getTransportQty() {
            return transportQty;
        }

        public void setTransportQty(String transportQty) {
            this.transportQty = transportQty;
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

        /**
         * Returns -1 on a fresh object, but null after setIsTransportQty(null).
         */
        public Integer getIsTransportQty() {
            return isTransportQty;
        }

        public void setIsTransportQty(Integer isTransportQty) {
            this.isTransportQty = isTransportQty;
        }

        public Integer getIsExistTransportQty() {
            return isExistTransportQty;
        }

        public void setIsExistTransportQty(Integer isExistTransportQty) {
            this.isExistTransportQty = isExistTransportQty;
        }

        /**
         * Returns null until setCaptureTime is called, so assigning the result to an int throws on
         * a fresh object.
         */
        public Integer getCaptureTime() {
            return captureTime;
        }

        public void setCaptureTime(Integer captureTime) {
            this.captureTime = captureTime;
        }

        public String getFinishQty() {
            return finishQty;
        }

        public void setFinishQty(String finishQty) {
            this.finishQty = finishQty;
        }

        /**
         * Returns 0 on a fresh object, so comparing the result with 1 does not throw there. It
         * throws only after setIsScanLoad(null) has stored null.
         */
        public Integer getIsScanLoad() {
            return isScanLoad;
        }

        public void setIsScanLoad(Integer isScanLoad) {
            this.isScanLoad = isScanLoad;
        }

        public Integer getIsScanUnload() {
            return isScanUnload;
        }

        public void setIsScanUnload(Integer isScanUnload) {
            this.isScanUnload = isScanUnload;
        }

        public Integer getIsLoadFileOnlyCapture() {
            return isLoadFileOnlyCapture;
        }

        public void setIsLoadFileOnlyCapture(Integer isLoadFileOnlyCapture) {
            this.isLoadFileOnlyCapture = isLoadFileOnlyCapture;
        }

        public Integer getIsUnloadFileOnlyCapture() {
            return isUnloadFileOnlyCapture;
        }

        public void setIsUnloadFileOnlyCapture(Integer isUnloadFileOnlyCapture) {
            this.isUnloadFileOnlyCapture = isUnloadFileOnlyCapture;
        }

        public Double getCaptureLat() {
            return captureLat;
        }

        public void setCaptureLat(Double captureLat) {
            this.captureLat = captureLat;
        }

        public Double getCaptureLng() {
            return captureLng;
        }

        public void setCaptureLng(Double captureLng) {
            this.captureLng = captureLng;
        }

        public String getEndAddr() {
            return endAddr;
        }

        public void setEndAddr(String endAddr) {
            this.endAddr = endAddr;
        }

        /**
         * Returns the primitive switch; a record built without setIsStartFence reads 0.
         */
        public int getIsStartFence() {
            return isStartFence;
        }

        public void setIsStartFence(int isStartFence) {
            this.isStartFence = isStartFence;
        }

        public int getIsEndFence() {
            return isEndFence;
        }

        public void setIsEndFence(int isEndFence) {
            this.isEndFence = isEndFence;
        }

        /**
         * Returns the radius as stored. For example, 5000000000L round-trips unchanged, which an
         * int field could not hold.
         */
        public long getStartFenceRadius() {
            return startFenceRadius;
        }

        public void setStartFenceRadius(long startFenceRadius) {
            this.startFenceRadius = startFenceRadius;
        }

        public long getEndFenceRadius() {
            return endFenceRadius;
        }

        public void setEndFenceRadius(long endFenceRadius) {
            this.endFenceRadius = endFenceRadius;
        }

        /**
         * May return null, so a test like getIsLoadThirdSync() == 1 throws NullPointerException on
         * a fresh object, because the Integer is unboxed for the comparison.
         */
        public Integer getIsLoadThirdSync() {
            return isLoadThirdSync;
        }

        public void setIsLoadThirdSync(Integer isLoadThirdSync) {
            this.isLoadThirdSync = isLoadThirdSync;
        }

        /**
         * Behaves like getIsLoadThirdSync: null until setIsUnloadThirdSync is called.
         */
        public Integer getIsUnloadThirdSync() {
            return isUnloadThirdSync;
        }

        public void setIsUnloadThirdSync(Integer isUnloadThirdSync) {
            this.isUnloadThirdSync = isUnloadThirdSync;
        }

        public String getLoadGuide() {
            return loadGuide;
        }

        public void setLoadGuide(String loadGuide) {
            this.loadGuide = loadGuide;
        }

        public String getUnloadGuide() {
            return unloadGuide;
        }

        public void setUnloadGuide(String unloadGuide) {
            this.unloadGuide = unloadGuide;
        }

        /**
         * Never null. An unset fleet and a fleet id of 0 look the same to callers.
         */
        public int getFleetId() {
            return fleetId;
        }

        /**
         * Takes a primitive, so a caller passing a null Integer fails at unboxing before this
         * setter runs.
         */
        public void setFleetId(int fleetId) {
            this.fleetId = fleetId;
        }
    }
}
