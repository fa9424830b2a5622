/*
 * Holds the driver's fleet affiliations as a count and a list. Each ListBean links one fleet (id,
 * name, code, logo) to one vehicle (id, plate) together with an affiliation status. Nothing here
 * merges rows, so two rows may share a fleetId while naming different vehicles. total is set apart
 * from list and is not derived from its size.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.util.List;

/**
 * The driver's fleet affiliations. affiliationStatus: "10" joined, "11" refused, others under
 * review.
 */
public class MyFleetList {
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
        private String fleetId;
        private String vehicleId;
        private String fleetName;
        private String fleetCode;
        private String logo;
        private String plateNumber;
        /**
         * A String, so test it with "10".equals(affiliationStatus) rather than ==. That form also
         * returns false for null, which then falls into the under-review case.
         */
        private String affiliationStatus;

        public String getFleetId() {
            return fleetId;
        }

        public void setFleetId(String fleetId) {
            this.fleetId = fleetId;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getFleetName() {
            return fleetName;
        }

        public void setFleetName(String fleetName) {
            this.fleetName = fleetName;
        }

        public String getFleetCode() {
            return fleetCode;
        }

        public void setFleetCode(String fleetCode) {
            this.fleetCode = fleetCode;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getAffiliationStatus() {
            return affiliationStatus;
        }

        public void setAffiliationStatus(String affiliationStatus) {
            this.affiliationStatus = affiliationStatus;
        }
    }
}
