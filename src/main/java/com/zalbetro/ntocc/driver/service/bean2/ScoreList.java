/*
 * Carries the credit score history as a total plus a list of ListBean entries, each pairing a
 * pointType with a point amount and the time it was recorded.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.util.List;

/**
 * Changes of the driver's credit score; point in hundredths, createTime in seconds.
 */
public class ScoreList {
    /**
     * Stored apart from list, so nothing here ties it to list.size().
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

    public static class ListBean {
        private int pointType;
        /**
         * Divide by 100 to display: a point of 250 reads as 2.50.
         */
        private int point;
        /**
         * Multiply by 1000L before passing it to millisecond-based APIs such as java.util.Date.
         */
        private int createTime;

        public int getPointType() {
            return pointType;
        }

        public void setPointType(int pointType) {
            this.pointType = pointType;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }
    }
}
