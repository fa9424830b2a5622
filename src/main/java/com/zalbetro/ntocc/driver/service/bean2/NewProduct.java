/*
 * Holds one page of order-hall plans as a count and a list. Each ListBean carries a plan's number,
 * mode, cargo, description, start and end place names, start coordinates, price, quantities and
 * time window. Money, quantity and time are kept in raw integer or text units, so any conversion
 * to display units happens outside this class. total and list are set independently.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.util.List;

/**
 * Plans of the order hall. Prices in cents; qty in the plan's unit (tons in thousandths);
 * times in seconds; mode 30 asks for an offer.
 */
public class NewProduct {
    private int total;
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

    public static class ListBean {
        private String planNumber;
        /**
         * Stays 0 until it is set, and 0 is not 30.
         */
        private int mode;
        private String cargoName;
        private String description;
        private String startCityName;
        private String startCountyName;
        private String endCityName;
        private String endCountyName;
        /**
         * A double, unlike the String coordinates in HaihuaList. It stays 0.0 until set, so a plan
         * built without coordinates reads as the point 0.0, 0.0.
         */
        private double startLat;
        private double startLng;
        /**
         * An int unit code whose values are not defined here; qty, storageQty and unitPrice are
         * all read in this unit.
         */
        private int priceUnit;
        /**
         * Cents per priceUnit: 35000 is 350.00 per unit after dividing by 100.
         */
        private int unitPrice;
        /**
         * Kept as a String. In tons, "12500" becomes 12.5 after new
         * BigDecimal("12500").movePointLeft(3), and a non-numeric value makes BigDecimal throw
         * NumberFormatException.
         */
        private String qty;
        /**
         * Uses the same units and text form as qty; the class does not compare it with qty.
         */
        private String storageQty;
        /**
         * Seconds, like planEndTime; multiply by 1000L for milliseconds. Nothing here checks that
         * startTime comes before planEndTime.
         */
        private int startTime;
        private int planEndTime;

        public String getPlanNumber() {
            return planNumber;
        }

        public void setPlanNumber(String planNumber) {
            this.planNumber = planNumber;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getStartCityName() {
            return startCityName;
        }

        public void setStartCityName(String startCityName) {
            this.startCityName = startCityName;
        }

        public String getStartCountyName() {
            return startCountyName;
        }

        public void setStartCountyName(String startCountyName) {
            this.startCountyName = startCountyName;
        }

        public String getEndCityName() {
            return endCityName;
        }

        public void setEndCityName(String endCityName) {
            this.endCityName = endCityName;
        }

        public String getEndCountyName() {
            return endCountyName;
        }

        public void setEndCountyName(String endCountyName) {
            this.endCountyName = endCountyName;
        }

        public double getStartLat() {
            return startLat;
        }

        public void setStartLat(double startLat) {
            this.startLat = startLat;
        }

        public double getStartLng() {
            return startLng;
        }

        public void setStartLng(double startLng) {
            this.startLng = startLng;
        }

        public int getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(int priceUnit) {
            this.priceUnit = priceUnit;
        }

        public int getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(int unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getStorageQty() {
            return storageQty;
        }

        public void setStorageQty(String storageQty) {
            this.storageQty = storageQty;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getPlanEndTime() {
            return planEndTime;
        }

        public void setPlanEndTime(int planEndTime) {
            this.planEndTime = planEndTime;
        }
    }
}
