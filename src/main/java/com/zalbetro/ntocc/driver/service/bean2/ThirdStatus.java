/*
 * Records four binding flags as ints with plain accessors and no checks, so any integer is stored
 * and an unset flag reads 0.
 */
package com.zalbetro.ntocc.driver.service.bean2;

public class ThirdStatus {
    private int isWechat;//0是没绑定,1是绑定
    /**
     * Like isWechat, isQQ, isAlipay and isDing accept any int; nothing here restricts them to 0
     * and 1.
     */
    private int isQQ;
    private int isAlipay;
    private int isDing;

    public int getIsWechat() {
        return isWechat;
    }

    public void setIsWechat(int isWechat) {
        this.isWechat = isWechat;
    }

    public int getIsQQ() {
        return isQQ;
    }

    public void setIsQQ(int isQQ) {
        this.isQQ = isQQ;
    }

    public int getIsAlipay() {
        return isAlipay;
    }

    public void setIsAlipay(int isAlipay) {
        this.isAlipay = isAlipay;
    }

    public int getIsDing() {
        return isDing;
    }

    public void setIsDing(int isDing) {
        this.isDing = isDing;
    }
}
