/*
 * One page of addresses: total and list are set independently, so nothing keeps total equal to
 * list.size(), and list stays null rather than empty when it was never set. Only the nested entry
 * type is Serializable, so a single address can go into a Bundle or Intent extra while the outer
 * page cannot.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;
import java.util.List;

/**
 * The driver's delivery addresses.
 */
public class AddrList {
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
     * Implements Serializable so one chosen address can be handed to another screen whole; every
     * field is a String or int, so all of it serializes.
     */
    public static class ListBean implements Serializable {
        /**
         * Identifies the entry; reads 0 when it was never set.
         */
        private int id;
        private String contacter;
        private String contactPhone;
        /**
         * areaId is the numeric area of the address; the province, city and county names beside it
         * are separate text fields and are not derived from it here.
         */
        private int areaId;
        private String provinceName;
        private String cityName;
        private String countyName;
        private String addr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContacter() {
            return contacter;
        }

        public void setContacter(String contacter) {
            this.contacter = contacter;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }
    }
}
