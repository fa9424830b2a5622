/*
 * Carries one nullable Integer, isUnread, through a plain getter and setter that do no validation.
 */
package com.zalbetro.ntocc.driver.service.bean2;

public class IsAllMsgRead {
    private Integer isUnread;

    public Integer getIsUnread() {
        return isUnread;
    }

    public void setIsUnread(Integer isUnread) {
        this.isUnread = isUnread;
    }
}
