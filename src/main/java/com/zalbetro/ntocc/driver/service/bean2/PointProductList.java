/*
 * Holds one page of point-shop products as a count and a list. Each ListBean carries a product
 * number, name, cover link, a list of further links, a price in points and a redeemed count. Only
 * ListBean implements Serializable, so a single product can be serialized but the outer list
 * object cannot.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;
import java.util.List;

/**
 * Products of the point shop: price in points, saleAmount redeemed so far.
 */
public class PointProductList {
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

    public static class ListBean implements Serializable {
        private String number;
        private String name;
        private String coverUrl;
        /**
         * For a ListBean to serialize, the List set here must be a Serializable implementation
         * such as ArrayList; a non-serializable list throws NotSerializableException. It is null
         * until set.
         */
        private List<String> urls;
        /**
         * Points as a plain int with no cents scaling, so 500 means 500 points.
         */
        private int point;
        private int saleAmount;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public List<String> getUrls() {
            return urls;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getSaleAmount() {
            return saleAmount;
        }

        public void setSaleAmount(int saleAmount) {
            this.saleAmount = saleAmount;
        }
    }
}
