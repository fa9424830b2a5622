package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;

/**
 * The latest cancel request of a waybill: status 2 waiting for review, 11 refused (with
 * the refusal in reviewReason).
 */
public class CancelSubmit implements Serializable {
    private int status;
    private String reason;
    private String reviewReason;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReviewReason() {
        return reviewReason;
    }

    public void setReviewReason(String reviewReason) {
        this.reviewReason = reviewReason;
    }
}
