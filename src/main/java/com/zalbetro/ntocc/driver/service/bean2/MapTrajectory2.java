/*
 * Holds a track as three point lists named after the WGS-84, BD-09 and GCJ-02 coordinate systems,
 * each typed with its own nested point class. The three classes declare the same six fields but
 * share no supertype, so code that handles points from several lists must treat each type
 * separately. Nothing here converts between the systems or keeps the lists the same length or
 * order. The lists stay null until set.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.util.List;

public class MapTrajectory2 {

    private List<Wgs84Bean> wgs84;
    private List<Bd09Bean> bd09;
    private List<Gcj02Bean> gcj02;

    /**
     * Returns the stored list itself, so a caller that changes it changes this object. Each getter
     * returns null before its setter is called.
     */
    public List<Wgs84Bean> getWgs84() {
        return wgs84;
    }

    public void setWgs84(List<Wgs84Bean> wgs84) {
        this.wgs84 = wgs84;
    }

    public List<Bd09Bean> getBd09() {
        return bd09;
    }

    public void setBd09(List<Bd09Bean> bd09) {
        this.bd09 = bd09;
    }

    public List<Gcj02Bean> getGcj02() {
        return gcj02;
    }

    public void setGcj02(List<Gcj02Bean> gcj02) {
        this.gcj02 = gcj02;
    }

    /**
     * Static, so it can be instantiated without a MapTrajectory2 instance, which reflection-based
     * deserializers need to build list elements.
     */
    public static class Wgs84Bean {
        /**
         * lng and lat are boxed Doubles and null when absent; unboxing them into a double then
         * throws a NullPointerException.
         */
        private Double lng;
        private Double lat;
        private String displayTypes;
        private String addr;
        /**
         * collectTime and orderNumber are kept as strings. Nothing parses the time or sorts points
         * by it, so list order is whatever the setter received.
         */
        private String collectTime;
        private String orderNumber;

        public Double getLng() {
            return lng;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public String getDisplayTypes() {
            return displayTypes;
        }

        public void setDisplayTypes(String displayTypes) {
            this.displayTypes = displayTypes;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getCollectTime() {
            return collectTime;
        }

        public void setCollectTime(String collectTime) {
            this.collectTime = collectTime;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }
    }

    /**
     * Declares the same six fields as Wgs84Bean, so a change to one point class has to be repeated
     * in the other two to keep them alike.
     */
    public static class Bd09Bean {
        private Double lng;
        private Double lat;
        private String displayTypes;
        private String addr;
        private String collectTime;
        private String orderNumber;

        public Double getLng() {
            return lng;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public String getDisplayTypes() {
            return displayTypes;
        }

        public void setDisplayTypes(String displayTypes) {
            this.displayTypes = displayTypes;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getCollectTime() {
            return collectTime;
        }

        public void setCollectTime(String collectTime) {
            this.collectTime = collectTime;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }
    }

    /**
     * The third copy of the same point shape. No method here derives its coordinates from the
     * other two lists.
     */
    public static class Gcj02Bean {
        private Double lng;
        private Double lat;
        private String displayTypes;
        private String addr;
        private String collectTime;
        private String orderNumber;

        public Double getLng() {
            return lng;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public String getDisplayTypes() {
            return displayTypes;
        }

        public void setDisplayTypes(String displayTypes) {
            this.displayTypes = displayTypes;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getCollectTime() {
            return collectTime;
        }

        public void setCollectTime(String collectTime) {
            this.collectTime = collectTime;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }
    }
}
