/*
 * Wraps a count and a list of summary rows for plans. total and list are set independently, so
 * nothing makes total equal list.size(), and list stays null until setList is called. Both the
 * wrapper and each ListBean implement Serializable, but serializing the wrapper also needs the
 * List passed to setList to be serializable, as ArrayList is. Neither class declares
 * serialVersionUID, so any field change alters the one the runtime derives.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;
import java.util.List;

public class SmartProduct implements Serializable{

    /**
     * total reads 0 before setTotal and, as an int, cannot hold a count above 2,147,483,647.
     */
    private int total;
    /**
     * getList returns the stored reference itself and setList keeps the caller's reference, so
     * changes made through either side show up in this object.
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
     * ListBean is static, so rows can be built with new SmartProduct.ListBean() without a
     * SmartProduct instance, and a row carries no hidden reference to an outer object when
     * serialized.
     */
    public static class ListBean implements Serializable {
        /**
         * amount, qty and storageQty are Strings, so callers must parse them before arithmetic,
         * and a null or non-numeric value fails at that point.
         */
        private String amount;
        private String cargoName; //货物名称
        /**
         * createTime, startTime, endTime and planEndTime are ints that read 0 when unset.
         */
        private int createTime;
        private String description; //计划描述
        /**
         * driverId is an int that reads 0 when unset, so 0 cannot be told apart from a value never
         * set.
         */
        private int driverId;
        /**
         * The province, city and county ids are ints defaulting to 0 and are stored apart from
         * their names, so setting an id does not update the matching name.
         */
        private int endCityId;
        private String endCityName;
        private int endCountyId;
        private String endCountyName;
        /**
         * The four coordinates are primitive doubles that read 0.0 when unset, so an unset
         * coordinate looks like a real point at 0,0; ProductDetail keeps the same values as
         * nullable Doubles.
         */
        private double endLat;
        private double endLng;
        private int endProvinceId;
        private String endProvinceName;
        private int endTime;
        /**
         * lengthMax and lengthMin start null here, unlike ProductDetail, where they start as "0",
         * so code that parses them must handle null.
         */
        private String lengthMax;
        private String lengthMin;
        /**
         * mode is a raw int with no constants or checks, and it reads 0 when unset.
         */
        private int mode;
        private String phone;
        private int planEndTime;
        private String planNumber;
        /**
         * priceUnit and unitPrice are boxed and read null when unset, so unboxing them into an int
         * throws NullPointerException; passing unitPrice to ProductDetail.setUnitPrice is one such
         * case.
         */
        private Integer priceUnit;
        private String qty;
        /**
         * shipperId is an int here but a String in ProductDetail, so copying between them needs a
         * conversion such as String.valueOf or Integer.parseInt.
         */
        private int shipperId;
        private int startCityId;
        private String startCityName;
        private int startCountyId;
        private String startCountyName;
        private double startLat;
        private double startLng;
        private int startProvinceId;
        private String startProvinceName;
        private int startTime;
        private String storageQty;
        private Integer unitPrice;//计划单价
        private String vehicleDescription;//车型信息
        /**
         * evaluate is a plain String that nothing here parses or ties to ProductEvaluate.
         */
        private String evaluate;


        public int getPlanEndTime() {
            return planEndTime;
        }

        public void setPlanEndTime(int planEndTime) {
            this.planEndTime = planEndTime;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        public String getStorageQty() {
            return storageQty;
        }

        public void setStorageQty(String storageQty) {
            this.storageQty = storageQty;
        }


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

        public int getDriverId() {
            return driverId;
        }

        public void setDriverId(int driverId) {
            this.driverId = driverId;
        }

        public String getStartCityName() {
            return startCityName;
        }

        public void setStartCityName(String startCityName) {
            this.startCityName = startCityName;
        }

        public double getEndLat() {
            return endLat;
        }

        public void setEndLat(double endLat) {
            this.endLat = endLat;
        }

        public String getVehicleDescription() {
            return vehicleDescription;
        }

        public void setVehicleDescription(String vehicleDescription) {
            this.vehicleDescription = vehicleDescription;
        }

        public int getStartCountyId() {
            return startCountyId;
        }

        public void setStartCountyId(int startCountyId) {
            this.startCountyId = startCountyId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getStartCityId() {
            return startCityId;
        }

        public void setStartCityId(int startCityId) {
            this.startCityId = startCityId;
        }

        public int getEndCountyId() {
            return endCountyId;
        }

        public void setEndCountyId(int endCountyId) {
            this.endCountyId = endCountyId;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getEndCityName() {
            return endCityName;
        }

        public void setEndCityName(String endCityName) {
            this.endCityName = endCityName;
        }

        public int getEndProvinceId() {
            return endProvinceId;
        }

        public void setEndProvinceId(int endProvinceId) {
            this.endProvinceId = endProvinceId;
        }

        public double getStartLng() {
            return startLng;
        }

        public void setStartLng(double startLng) {
            this.startLng = startLng;
        }

        public String getStartProvinceName() {
            return startProvinceName;
        }

        public void setStartProvinceName(String startProvinceName) {
            this.startProvinceName = startProvinceName;
        }

        public double getStartLat() {
            return startLat;
        }

        public void setStartLat(double startLat) {
            this.startLat = startLat;
        }

        public String getEndProvinceName() {
            return endProvinceName;
        }

        public void setEndProvinceName(String endProvinceName) {
            this.endProvinceName = endProvinceName;
        }

        public Integer getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(Integer priceUnit) {
            this.priceUnit = priceUnit;
        }

        public int getEndCityId() {
            return endCityId;
        }

        public void setEndCityId(int endCityId) {
            this.endCityId = endCityId;
        }

        public Integer getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(Integer unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public String getStartCountyName() {
            return startCountyName;
        }

        public void setStartCountyName(String startCountyName) {
            this.startCountyName = startCountyName;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public String getPlanNumber() {
            return planNumber;
        }

        public void setPlanNumber(String planNumber) {
            this.planNumber = planNumber;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public int getStartProvinceId() {
            return startProvinceId;
        }

        public void setStartProvinceId(int startProvinceId) {
            this.startProvinceId = startProvinceId;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

        public int getShipperId() {
            return shipperId;
        }

        public void setShipperId(int shipperId) {
            this.shipperId = shipperId;
        }

        public double getEndLng() {
            return endLng;
        }

        public void setEndLng(double endLng) {
            this.endLng = endLng;
        }

        public String getEndCountyName() {
            return endCountyName;
        }

        public void setEndCountyName(String endCountyName) {
            this.endCountyName = endCountyName;
        }
    }
}
