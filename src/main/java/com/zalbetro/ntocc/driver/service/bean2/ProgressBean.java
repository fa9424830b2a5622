package com.zalbetro.ntocc.driver.service.bean2;

/**
 * One row of a progress time line: when and what.
 */
public class ProgressBean {
    private String time;
    private String desc;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
