package com.zalbetro.ntocc.driver.service.bean;

/**
 * One row of a waybill's time axis: what happened and when (seconds as text, empty when not yet).
 */
public class TimeAxis {
    private String desc;
    private String time;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
