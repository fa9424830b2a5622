/*
 * Holds one page of the driver's offers as a count and a list. Each ListBean is one offer
 * (matchNumber) on one plan (planNumber), with its status, route, quantity, vehicle, prices,
 * cargo, a related order number, times and a reason. Amounts are integer cents and times integer
 * seconds, stored without conversion. total is set separately from list, so it is not derived from
 * the list size.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.util.List;

/**
 * The driver's offers on plans. matchStatus 1 waiting, 2 accepted, 11 refused, 99 cancelled;
 * prices in cents, times in seconds.
 */
public class OfferOrder {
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
        private String matchNumber;
        private String planNumber;
        /**
         * Stays 0 until it is set, which is none of 1, 2, 11 or 99. A switch over the listed codes
         * needs a default branch to handle it.
         */
        private int matchStatus;
        private String startCityName;
        private String startCountyName;
        private String endCityName;
        private String endCountyName;
        /**
         * An int unit code with no meaning defined here; qty is read in this unit.
         */
        private int priceUnit;
        /**
         * Kept as text, so parse it before doing arithmetic. A non-numeric value makes
         * Integer.parseInt or new BigDecimal throw NumberFormatException.
         */
        private String qty;
        private String plateNumber;
        /**
         * An int whose values this class does not define; it is 0 until set.
         */
        private int priceType;
        /**
         * Cents: 48000 is 480.00 after dividing by 100. downPrice uses the same unit but is stored
         * independently, and no relation to price is enforced here.
         */
        private int price;
        private int downPrice;
        private String cargoName;
        /**
         * A String that stays null until it is set, so check it for null before use.
         */
        private String relationOrderNumber;
        private int matchTime;
        /**
         * Seconds, like matchTime, and 0 until it is set. Nothing here checks that it comes after
         * matchTime.
         */
        private int replyTime;
        /**
         * Free text set independently of matchStatus; nothing here clears it when the status
         * changes.
         */
        private String reason;

        public String getMatchNumber() {
            return matchNumber;
        }

        public void setMatchNumber(String matchNumber) {
            this.matchNumber = matchNumber;
        }

        public String getPlanNumber() {
            return planNumber;
        }

        public void setPlanNumber(String planNumber) {
            this.planNumber = planNumber;
        }

        public int getMatchStatus() {
            return matchStatus;
        }

        public void setMatchStatus(int matchStatus) {
            this.matchStatus = matchStatus;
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

        public int getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(int priceUnit) {
            this.priceUnit = priceUnit;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getDownPrice() {
            return downPrice;
        }

        public void setDownPrice(int downPrice) {
            this.downPrice = downPrice;
        }

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

        public String getRelationOrderNumber() {
            return relationOrderNumber;
        }

        public void setRelationOrderNumber(String relationOrderNumber) {
            this.relationOrderNumber = relationOrderNumber;
        }

        public int getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(int matchTime) {
            this.matchTime = matchTime;
        }

        public int getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(int replyTime) {
            this.replyTime = replyTime;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
