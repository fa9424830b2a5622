package com.zalbetro.ntocc.driver.service.bean2;

/**
 * The driver's sign-ins in the time asked: only their number is read.
 */
public class PointCheckHistory {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
