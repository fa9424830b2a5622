/*
 * Carries one nullable Integer, isLike, exposed by an unchecked getter and setter.
 */
package com.zalbetro.ntocc.driver.service.bean2;

public class IsLike {
    private Integer isLike;

    public Integer getIsLike() {
        return isLike;
    }

    public void setIsLike(Integer isLike) {
        this.isLike = isLike;
    }
}
