/*
 * Wraps one int point value that defaults to 0 until set.
 */
package com.zalbetro.ntocc.driver.service.bean2;

public class PointDetail {

    int point;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
