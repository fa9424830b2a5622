/*
 * Wraps a single int status that reads 0 until setStatus is called.
 */
package com.zalbetro.ntocc.driver.service.bean2;

public class PicCodeCheck {

    int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
