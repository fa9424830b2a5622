package com.zalbetro.ntocc.driver.service.bean;

/**
 * One entry of a waybill's pocket book: fee in cents as text, type 1 income, others expense.
 */
public class PocketBook {
    private String description;
    private String fee;
    private int type;
    private String createTime;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
