/*
 * Wraps a single trade number string that stays null until its setter is called.
 */
package com.zalbetro.ntocc.driver.service.bean2;

public class ChargeOut {
    private String mybankTradeNumber;

    public String getMybankTradeNumber() {
        return mybankTradeNumber;
    }

    public void setMybankTradeNumber(String mybankTradeNumber) {
        this.mybankTradeNumber = mybankTradeNumber;
    }
}
