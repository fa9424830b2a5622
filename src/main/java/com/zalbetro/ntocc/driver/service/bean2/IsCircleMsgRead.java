/*
 * Carries one nullable Integer, isAllRead, through a plain getter and setter that do no
 * validation.
 */
package com.zalbetro.ntocc.driver.service.bean2;

public class IsCircleMsgRead {
    private Integer isAllRead;

    public Integer getIsAllRead() {
        return isAllRead;
    }

    public void setIsAllRead(Integer isAllRead) {
        this.isAllRead = isAllRead;
    }
}
