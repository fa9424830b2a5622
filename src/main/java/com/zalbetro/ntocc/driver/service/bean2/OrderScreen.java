/*
 * Holds an optional order number and optional start and end times, each null until set, and prints
 * all three in toString.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;

public class OrderScreen implements Serializable {
    /**
     * Explicitly null, so an unset field stays distinguishable from a set one. Nothing checks that
     * mStartTime is not after mEndTime.
     */
    private String mOrderNo = null;
    private Integer mStartTime = null;
    private Integer mEndTime = null;

    public String getmOrderNo() {
        return mOrderNo;
    }

    public void setmOrderNo(String mOrderNo) {
        this.mOrderNo = mOrderNo;
    }

    public Integer getmStartTime() {
        return mStartTime;
    }

    public void setmStartTime(Integer mStartTime) {
        this.mStartTime = mStartTime;
    }

    public Integer getmEndTime() {
        return mEndTime;
    }

    public void setmEndTime(Integer mEndTime) {
        this.mEndTime = mEndTime;
    }

    @Override
    public String toString() {
        // Example: order "A1", start 10 and end unset print OrderScreen{mOrderNo='A1',
        // mStartTime=10, mEndTime=null}.
        return "OrderScreen{" +
                "mOrderNo='" + mOrderNo + '\'' +
                ", mStartTime=" + mStartTime +
                ", mEndTime=" + mEndTime +
                '}';
    }
}
