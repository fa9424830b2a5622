/*
 * Holds wallet flow records as a count and a list. Each ListBean is one movement of money with its
 * number, amount, charge type, direction, freeze flag and time. Values are stored exactly as set,
 * with no conversion from cents or from seconds.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.util.List;

/**
 * Flows of the driver's wallet. amt in cents; direction 1 in, 2 out; flowTime in seconds.
 */
public class FlowList {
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
        private String flowNumber;
        /**
         * Cents as an int: 1250 shows as 12.50 after dividing by 100.
         */
        private int amt;
        private int chargeType;
        /**
         * Stays 0 until it is set, and 0 is neither 1 nor 2.
         */
        private int direction;
        /**
         * An int flag whose values this class does not define; it is 0 until set.
         */
        private int isFreeze;
        /**
         * Seconds as an int, so convert in long arithmetic for milliseconds: 90 becomes 90 * 1000L
         * = 90000L, while multiplying by 1000 in int arithmetic can overflow.
         */
        private int flowTime;

        public String getFlowNumber() {
            return flowNumber;
        }

        public void setFlowNumber(String flowNumber) {
            this.flowNumber = flowNumber;
        }

        public int getAmt() {
            return amt;
        }

        public void setAmt(int amt) {
            this.amt = amt;
        }

        public int getChargeType() {
            return chargeType;
        }

        public void setChargeType(int chargeType) {
            this.chargeType = chargeType;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public int getIsFreeze() {
            return isFreeze;
        }

        public void setIsFreeze(int isFreeze) {
            this.isFreeze = isFreeze;
        }

        public int getFlowTime() {
            return flowTime;
        }

        public void setFlowTime(int flowTime) {
            this.flowTime = flowTime;
        }
    }
}
