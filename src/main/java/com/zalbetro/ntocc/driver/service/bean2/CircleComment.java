/*
 * Holds one page of comment entries: a total count and a list of ListBean items, each carrying
 * author, reply target, counters, release location and content. Only accessors are present; total
 * is not computed from the list, so it can differ from list.size(), and the list stays null until
 * set. ListBean uses boxed Integer fields, so an unset number reads back as null rather than 0,
 * while releaseLat and releaseLng are primitive double and read 0.0 when unset. ListBean
 * implements Serializable; the outer class does not.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so a new instance has total 0 and a null list until the setters run.
 */
public class CircleComment {
    /**
     * total : 0
     * list : [{"number":"string","objectType":0,"lv":0,"lv1Number":"string","status":0,"time":0,"userId":0,"userNickname":"string","userProfileUrl":"string","replyReceiverId":0,"replyReceiverNickname":"string","replyReceiverProfileUrl":"string","reportQty":0,"replyQty":0}]
     */

    private int total;
    /**
     * setList stores the caller's list reference and getList returns that same reference, so
     * adding to or clearing the returned list changes this object's contents.
     */
    private List<ListBean> list;

    /**
     * Returns the stored count only, 0 if never set; it is never recomputed when the list changes.
     */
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
     * Implements Serializable without a serialVersionUID, so the runtime derives one from the
     * class structure; adding, removing or retyping a field changes it, and ListBean data
     * serialized before the change then fails to deserialize. The field list in the comment below
     * omits objectNumber, content and the release location fields, which are still ordinary
     * properties.
     */
    public static class ListBean implements Serializable{
        /**
         * number : string
         * objectType : 0
         * lv : 0
         * lv1Number : string
         * status : 0
         * time : 0
         * userId : 0
         * userNickname : string
         * userProfileUrl : string
         * replyReceiverId : 0
         * replyReceiverNickname : string
         * replyReceiverProfileUrl : string
         * reportQty : 0
         * replyQty : 0
         */

        private Integer replyQty;
        /**
         * The release location is kept as separate id and name fields for county, city and
         * province; nothing checks that a name matches its id.
         */
        private Integer releaseCountyId;
        private String releaseCityName;
        private Integer releaseCityId;
        private String releaseProvinceName;
        private Integer releaseProvinceId;
        /**
         * These two are primitive double, so an unset coordinate reads 0.0 and cannot be told
         * apart from a real coordinate of 0.0.
         */
        private double releaseLat;
        private double releaseLng;
        private String number;
        private Integer objectType;
        private String objectNumber;
        /**
         * lv and lv1Number are independent fields; nothing here ties a lv1Number value to any
         * particular lv value.
         */
        private Integer lv;
        private String lv1Number;
        private Integer status;
        private Integer time;
        private Integer userId;
        private String userNickname;
        private String userProfileUrl;
        private Integer replyReceiverId;
        private String replyReceiverNickname;
        private String replyReceiverProfileUrl;
        private String releaseCountyName;
        private Integer reportQty;
        private String content;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        /**
         * Integer getters here return null for unset fields, so assigning the result to an int
         * unboxes it and throws NullPointerException; for example, int t = new
         * ListBean().getObjectType() fails.
         */
        public Integer getObjectType() {
            return objectType;
        }

        public void setObjectType(Integer objectType) {
            this.objectType = objectType;
        }

        public String getObjectNumber() {
            return objectNumber;
        }

        public void setObjectNumber(String objectNumber) {
            this.objectNumber = objectNumber;
        }

        public Integer getLv() {
            return lv;
        }

        public void setLv(Integer lv) {
            this.lv = lv;
        }

        public String getLv1Number() {
            return lv1Number;
        }

        public void setLv1Number(String lv1Number) {
            this.lv1Number = lv1Number;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getTime() {
            return time;
        }

        public void setTime(Integer time) {
            this.time = time;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }

        public String getUserProfileUrl() {
            return userProfileUrl;
        }

        public void setUserProfileUrl(String userProfileUrl) {
            this.userProfileUrl = userProfileUrl;
        }

        public Integer getReplyReceiverId() {
            return replyReceiverId;
        }

        public void setReplyReceiverId(Integer replyReceiverId) {
            this.replyReceiverId = replyReceiverId;
        }

        public String getReplyReceiverNickname() {
            return replyReceiverNickname;
        }

        public void setReplyReceiverNickname(String replyReceiverNickname) {
            this.replyReceiverNickname = replyReceiverNickname;
        }

        public String getReplyReceiverProfileUrl() {
            return replyReceiverProfileUrl;
        }

        public void setReplyReceiverProfileUrl(String replyReceiverProfileUrl) {
            this.replyReceiverProfileUrl = replyReceiverProfileUrl;
        }


        public Integer getReleaseCountyId() {
            return releaseCountyId;
        }

        public void setReleaseCountyId(Integer releaseCountyId) {
            this.releaseCountyId = releaseCountyId;
        }

        public String getReleaseCityName() {
            return releaseCityName;
        }

        public void setReleaseCityName(String releaseCityName) {
            this.releaseCityName = releaseCityName;
        }

        public Integer getReleaseCityId() {
            return releaseCityId;
        }

        public void setReleaseCityId(Integer releaseCityId) {
            this.releaseCityId = releaseCityId;
        }

        public String getReleaseProvinceName() {
            return releaseProvinceName;
        }

        public void setReleaseProvinceName(String releaseProvinceName) {
            this.releaseProvinceName = releaseProvinceName;
        }

        public Integer getReleaseProvinceId() {
            return releaseProvinceId;
        }

        public void setReleaseProvinceId(Integer releaseProvinceId) {
            this.releaseProvinceId = releaseProvinceId;
        }

        public double getReleaseLat() {
            return releaseLat;
        }

        public void setReleaseLat(double releaseLat) {
            this.releaseLat = releaseLat;
        }

        public double getReleaseLng() {
            return releaseLng;
        }

        public void setReleaseLng(double releaseLng) {
            this.releaseLng = releaseLng;
        }

        /**
         * The counters are plain stored values; this class never increments reportQty or replyQty
         * by itself.
         */
        public Integer getReportQty() {
            return reportQty;
        }

        public void setReportQty(Integer reportQty) {
            this.reportQty = reportQty;
        }

        public String getReleaseCountyName() {
            return releaseCountyName;
        }

        public void setReleaseCountyName(String releaseCountyName) {
            this.releaseCountyName = releaseCountyName;
        }

        public Integer getReplyQty() {
            return replyQty;
        }

        public void setReplyQty(Integer replyQty) {
            this.replyQty = replyQty;
        }

        public String getContent() {
            return content;
        }

        /**
         * Stores the content string as given, including null or an empty string.
         */
        public void setContent(String content) {
            this.content = content;
        }

    }
}
