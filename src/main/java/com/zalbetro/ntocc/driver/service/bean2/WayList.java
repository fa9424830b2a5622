/*
 * Holds the driver's saved routes as a total and a list of ListBean rows. Each row names its start
 * and end at province, city and county level and keeps its pass points in three separate string
 * slots rather than a list.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.util.List;

/**
 * The driver's regular routes with up to three pass points.
 */
public class WayList {
    /**
     * Stored apart from list; nothing here ties it to list.size().
     */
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

    /**
     * Defines no equals or hashCode, so two rows are equal only when they are the same object.
     */
    public static class ListBean {
        /**
         * A primitive int, so an unset id reads as 0.
         */
        private int id;
        /**
         * The start and the end each take three names, from province down to county; these fields
         * hold names only, not codes.
         */
        private String startProvinceName;
        private String startCityName;
        private String startCountyName;
        private String endProvinceName;
        private String endCityName;
        private String endCountyName;
        /**
         * Each slot is filled independently; adding a fourth pass point would need a new field and
         * accessor pair, because there is no list.
         */
        private String routePass1;
        private String routePass2;
        private String routePass3;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStartProvinceName() {
            return startProvinceName;
        }

        public void setStartProvinceName(String startProvinceName) {
            this.startProvinceName = startProvinceName;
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

        public String getEndProvinceName() {
            return endProvinceName;
        }

        public void setEndProvinceName(String endProvinceName) {
            this.endProvinceName = endProvinceName;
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

        public String getRoutePass1() {
            return routePass1;
        }

        public void setRoutePass1(String routePass1) {
            this.routePass1 = routePass1;
        }

        public String getRoutePass2() {
            return routePass2;
        }

        public void setRoutePass2(String routePass2) {
            this.routePass2 = routePass2;
        }

        public String getRoutePass3() {
            return routePass3;
        }

        public void setRoutePass3(String routePass3) {
            this.routePass3 = routePass3;
        }
    }
}
