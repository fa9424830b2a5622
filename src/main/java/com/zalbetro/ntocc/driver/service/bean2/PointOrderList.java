/*
 * Holds one page of point-shop orders as a count and a list. Each ListBean records one order's
 * number, product name, cover link, quantity, points and order time. Only ListBean implements
 * Serializable, so a single row can go through Java serialization while the outer object cannot.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;
import java.util.List;

/**
 * The driver's orders in the point shop; orderTime in seconds.
 */
public class PointOrderList {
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
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or
     * removing a field changes that value, and rows serialized before the change then fail to read
     * back with InvalidClassException.
     */
    public static class ListBean implements Serializable {
        private String orderNumber;
        private String skuName;
        private String skuCoverUrl;
        private int qty;
        private int point;
        /**
         * Seconds; multiplied as a long, 60 becomes 60000L milliseconds.
         */
        private int orderTime;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getSkuCoverUrl() {
            return skuCoverUrl;
        }

        public void setSkuCoverUrl(String skuCoverUrl) {
            this.skuCoverUrl = skuCoverUrl;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(int orderTime) {
            this.orderTime = orderTime;
        }
    }
}
