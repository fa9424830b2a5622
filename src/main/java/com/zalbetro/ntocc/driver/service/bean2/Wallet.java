package com.zalbetro.ntocc.driver.service.bean2;

/**
 * The driver's account; amt in cents.
 */
public class Wallet {
    private int amt;

    public int getAmt() {
        return amt;
    }

    public void setAmt(int amt) {
        this.amt = amt;
    }
}
