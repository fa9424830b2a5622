/*
 * Records a submission and its review as a mutable bean: each field has a plain getter and setter,
 * and none is computed or checked. It is not Serializable, unlike ProductDetail and SmartProduct,
 * so Java serialization of it throws NotSerializableException.
 */
package com.zalbetro.ntocc.driver.service.bean2;

public class ServiceDetail {

    /**
     * reviewStatus is a raw int with no constants or range check; an instance never populated
     * reads 0, so 0 cannot be told apart from unset.
     */
    private int reviewStatus;
    private String qcUrl;
    /**
     * reviewTime and submitTime are ints defaulting to 0, and nothing checks that reviewTime comes
     * after submitTime.
     */
    private int reviewTime;
    /**
     * reviewerId and submitterId are Strings, while the times and status are ints, so the ids read
     * null when unset rather than 0.
     */
    private String reviewerId;
    private String rtpUrl;
    private int submitTime;
    private String submitterId;
    private String submitterName;
    private String qcNumber;
    private String rtpNumber;
    private String rtbpNumber;
    /**
     * ossQcUrl and ossRtpUrl are kept apart from qcUrl and rtpUrl, so setting one field of each
     * pair leaves the other unchanged.
     */
    private String ossQcUrl;
    private String ossRtpUrl;

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getQcUrl() {
        return qcUrl;
    }

    public void setQcUrl(String qcUrl) {
        this.qcUrl = qcUrl;
    }

    public int getReviewTime() {
        return reviewTime;
    }

    public void setReviewTime(int reviewTime) {
        this.reviewTime = reviewTime;
    }

    public String getReviewerId() {
        return reviewerId;
    }

    public void setReviewerId(String reviewerId) {
        this.reviewerId = reviewerId;
    }

    public String getRtpUrl() {
        return rtpUrl;
    }

    public void setRtpUrl(String rtpUrl) {
        this.rtpUrl = rtpUrl;
    }

    public int getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(int submitTime) {
        this.submitTime = submitTime;
    }

    public String getSubmitterId() {
        return submitterId;
    }

    public void setSubmitterId(String submitterId) {
        this.submitterId = submitterId;
    }

    public String getSubmitterName() {
        return submitterName;
    }

    public void setSubmitterName(String submitterName) {
        this.submitterName = submitterName;
    }

    public String getQcNumber() {
        return qcNumber;
    }

    public void setQcNumber(String qcNumber) {
        this.qcNumber = qcNumber;
    }

    public String getRtpNumber() {
        return rtpNumber;
    }

    public void setRtpNumber(String rtpNumber) {
        this.rtpNumber = rtpNumber;
    }

    public String getRtbpNumber() {
        return rtbpNumber;
    }

    public void setRtbpNumber(String rtbpNumber) {
        this.rtbpNumber = rtbpNumber;
    }

    public String getOssQcUrl() {
        return ossQcUrl;
    }

    public void setOssQcUrl(String ossQcUrl) {
        this.ossQcUrl = ossQcUrl;
    }

    public String getOssRtpUrl() {
        return ossRtpUrl;
    }

    public void setOssRtpUrl(String ossRtpUrl) {
        this.ossRtpUrl = ossRtpUrl;
    }
}
