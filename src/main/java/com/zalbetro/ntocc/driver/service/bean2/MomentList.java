/*
 * Carries a numeric total together with a list of ListBean rows, each holding author, location,
 * hashtag, text, up to nine media URLs and interaction counters. Values come in through setters
 * and leave through getters. The only computation is ListBean.firstUrl, which scans the nine URL
 * slots in a fixed order. No setter validates or copies its argument, so the list and its rows are
 * the same objects the caller passed in. ListBean is Serializable and the outer MomentList is not,
 * so only single rows can go through Java serialization.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;
import java.util.List;

public class MomentList {

    /**
     * Primitive double, so it reads 0.0 until setTotal is called and cannot represent an absent
     * value. Nothing here ties it to list.size(), so a total of 25.0 next to a list of 10 rows is
     * accepted as is.
     */
    private double total;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to it show up in
     * getList; null is accepted.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Stays null, not empty, until setList is called, so callers iterating getList must check for
     * null first.
     */
    private List<ListBean> list;



    /**
     * Every field is a String or Integer wrapper, so each starts null and a missing value stays
     * distinguishable from 0. Unboxing a null Integer getter into an int throws
     * NullPointerException.
     */
    public static class ListBean implements Serializable {
        private String number;
        private Integer userId;
        private String userNickname;
        private Integer releaseProvinceId;
        private String releaseProvinceName;
        private Integer releaseCityId;
        private String releaseCityName;
        private Integer releaseCountyId;
        private String releaseCountyName;
        private String hashtagTitle;
        private String hashtagNumber;
        /**
         * releaseTime is an Integer, so whatever unit it holds is limited to the int range of at
         * most 2147483647.
         */
        private Integer releaseTime;
        private Integer type;
        private String content;
        private String coverUrl;
        /**
         * The nine URL slots are independent fields rather than an array. firstUrl reads them in
         * slot order 1 to 9, and coverUrl is not among the slots it checks.
         */
        private String url1;
        private String url2;
        private String url3;
        private String url4;
        private String url5;
        private String url6;
        private String url7;
        private String url8;
        private String url9;
        /**
         * The four counters are stored as delivered; no method here increments them or keeps them
         * consistent with isLike or isForward.
         */
        private Integer forwardQty;
        private Integer likeQty;
        private Integer commentQty;
        private Integer browseQty;
        private String userProfileUrl;
        private Integer isLike;
        private Integer isForward;
        private Integer visible;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        /**
         * The accessor pair is spelled userNickName while the field is userNickname. Code that
         * binds by getter and setter names therefore sees a property called userNickName, and code
         * that binds by field name sees userNickname.
         */
        public String getUserNickName() {
            return userNickname;
        }

        public void setUserNickName(String userNickName) {
            this.userNickname = userNickName;
        }

        /**
         * Province, city and county each have an id and a name that are set separately; nothing
         * here checks that an id matches its name.
         */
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

        public String getHashtagTitle() {
            return hashtagTitle;
        }

        public void setHashtagTitle(String hashtagTitle) {
            this.hashtagTitle = hashtagTitle;
        }

        public String getHashtagNumber() {
            return hashtagNumber;
        }

        public void setHashtagNumber(String hashtagNumber) {
            this.hashtagNumber = hashtagNumber;
        }

        public Integer getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(Integer releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getUserProfileUrl() {
            return userProfileUrl;
        }

        public void setUserProfileUrl(String userProfileUrl) {
            this.userProfileUrl = userProfileUrl;
        }

        public String getUrl6() {
            return url6;
        }

        public void setUrl6(String url6) {
            this.url6 = url6;
        }

        public String getUrl5() {
            return url5;
        }

        public void setUrl5(String url5) {
            this.url5 = url5;
        }

        public String getUrl4() {
            return url4;
        }

        public void setUrl4(String url4) {
            this.url4 = url4;
        }

        public String getUrl3() {
            return url3;
        }

        public void setUrl3(String url3) {
            this.url3 = url3;
        }

        public String getUrl2() {
            return url2;
        }

        public void setUrl2(String url2) {
            this.url2 = url2;
        }

        public String getUrl1() {
            return url1;
        }

        public void setUrl1(String url1) {
            this.url1 = url1;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public Integer getForwardQty() {
            return forwardQty;
        }

        public void setForwardQty(Integer forwardQty) {
            this.forwardQty = forwardQty;
        }

        public Integer getLikeQty() {
            return likeQty;
        }

        public void setLikeQty(Integer likeQty) {
            this.likeQty = likeQty;
        }

        public Integer getCommentQty() {
            return commentQty;
        }

        public void setCommentQty(Integer commentQty) {
            this.commentQty = commentQty;
        }

        public Integer getBrowseQty() {
            return browseQty;
        }

        public void setBrowseQty(Integer browseQty) {
            this.browseQty = browseQty;
        }

        public String getReleaseCountyName() {
            return releaseCountyName;
        }

        public void setReleaseCountyName(String releaseCountyName) {
            this.releaseCountyName = releaseCountyName;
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

        public String getUrl9() {
            return url9;
        }

        public void setUrl9(String url9) {
            this.url9 = url9;
        }

        /** The first URL present, in slot order 1 to 9; null when there is none. */
        public String firstUrl() {
            // The order of this initializer decides precedence, so reordering it changes which URL
            // wins. Lacking a get prefix, firstUrl is not picked up as a property by
            // JavaBeans-style introspection.
            String[] urls = {url1, url2, url3, url4, url5, url6, url7, url8, url9};
            // Only null is skipped, so any non-null string, including an empty one, is returned.
            // Example: url1 null, url2 "a.jpg", url3 "b.jpg" gives "a.jpg".
            for (String url : urls) {
                if (url != null) {
                    return url;
                }
            }
            // Reached when all nine slots are null, as on a freshly constructed row.
            return null;
        }

        public String getUrl8() {
            return url8;
        }

        public void setUrl8(String url8) {
            this.url8 = url8;
        }

        public String getUrl7() {
            return url7;
        }

        public void setUrl7(String url7) {
            this.url7 = url7;
        }

        /**
         * isLike, isForward and visible are Integer values rather than booleans, and the code
         * attaches no meaning to particular numbers. Check for null before comparing one with an
         * int.
         */
        public Integer getIsLike() {
            return isLike;
        }

        public void setIsLike(Integer isLike) {
            this.isLike = isLike;
        }

        public Integer getIsForward() {
            return isForward;
        }

        public void setIsForward(Integer isForward) {
            this.isForward = isForward;
        }

        public Integer getVisible() {
            return visible;
        }

        public void setVisible(Integer visible) {
            this.visible = visible;
        }
    }
}
