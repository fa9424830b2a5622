/*
 * Holds one account flow entry: account type, amount, charge type, direction, flow number and
 * time, remaining amount, source number and description. All numbers are primitive int with no
 * unit or sign handling here, so an unset field reads 0. Nothing links amt, direction and
 * remainAmt; for example, setAmt(500) leaves remainAmt unchanged.
 */
package com.zalbetro.ntocc.driver.service.bean2;

public class FlowDetail {

    /**
     * accountType : 0
     * amt : 0
     * chargeType : 0
     * description : string
     * direction : 0
     * flowNumber : string
     * flowTime : 0
     * remainAmt : 0
     * srcNumber : string
     */

    private int accountType;
    /**
     * amt is int, so it holds at most 2147483647 in whatever unit the caller uses, and a larger
     * sum cannot be stored here.
     */
    private int amt;
    private int chargeType;
    private String description;
    /**
     * direction is a bare int code with no mapping in this class, and the sign of amt is not
     * adjusted to match it.
     */
    private int direction;
    private String flowNumber;
    private int flowTime;
    private int remainAmt;
    private String srcNumber;

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getFlowNumber() {
        return flowNumber;
    }

    public void setFlowNumber(String flowNumber) {
        this.flowNumber = flowNumber;
    }

    public int getFlowTime() {
        return flowTime;
    }

    public void setFlowTime(int flowTime) {
        this.flowTime = flowTime;
    }

    public int getRemainAmt() {
        return remainAmt;
    }

    public void setRemainAmt(int remainAmt) {
        this.remainAmt = remainAmt;
    }

    public String getSrcNumber() {
        return srcNumber;
    }

    public void setSrcNumber(String srcNumber) {
        this.srcNumber = srcNumber;
    }
}
