/*
 * Holds the queue entries of the driver's vehicles as a list only, with no count field. Each
 * ListBean pairs a queue area (name, coordinates, navigation link) with the vehicle's entry (sort,
 * entry number, plate, lo number, entry time), its queue status and a reason. Coordinates, sort
 * and entry time are stored as unparsed Strings, so any numeric use needs parsing by the caller.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.util.List;

/**
 * The driver's vehicles in the port queue. vehicleQueueStatus 120 called in, 130 refused.
 */
public class HaihuaList {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String areaName;
        /**
         * Kept as text: Double.parseDouble("31.2") gives 31.2, a non-numeric value throws
         * NumberFormatException, and null throws NullPointerException.
         */
        private String areaLat;
        /**
         * Follows the same parsing rules as areaLat, and a map point needs both values parsed.
         */
        private String areaLng;
        private String navAndroidUrl;
        /**
         * A String, so "10" sorts before "9" when compared as text; parse it to compare as
         * numbers.
         */
        private String sort;
        private String entryNumber;
        private String plateNumber;
        private String loNumber;
        private String entryTime;
        /**
         * Stays 0 until it is set, which matches neither 120 nor 130.
         */
        private int vehicleQueueStatus;
        /**
         * Free text set independently of the status; nothing here clears it when the status
         * changes.
         */
        private String reason;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAreaLat() {
            return areaLat;
        }

        public void setAreaLat(String areaLat) {
            this.areaLat = areaLat;
        }

        public String getAreaLng() {
            return areaLng;
        }

        public void setAreaLng(String areaLng) {
            this.areaLng = areaLng;
        }

        public String getNavAndroidUrl() {
            return navAndroidUrl;
        }

        public void setNavAndroidUrl(String navAndroidUrl) {
            this.navAndroidUrl = navAndroidUrl;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getEntryNumber() {
            return entryNumber;
        }

        public void setEntryNumber(String entryNumber) {
            this.entryNumber = entryNumber;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getLoNumber() {
            return loNumber;
        }

        public void setLoNumber(String loNumber) {
            this.loNumber = loNumber;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
        }

        public int getVehicleQueueStatus() {
            return vehicleQueueStatus;
        }

        public void setVehicleQueueStatus(int vehicleQueueStatus) {
            this.vehicleQueueStatus = vehicleQueueStatus;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
