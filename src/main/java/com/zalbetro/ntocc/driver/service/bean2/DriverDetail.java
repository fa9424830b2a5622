/*
 * Holds one driver's identity and licence review record: image URLs, ID number, real name, review
 * and submission details, and validity dates. Each property has a plain getter and setter with no
 * checks, so unset strings read null and unset numbers read 0. The four validity dates are long
 * while reviewTime and submitTime are int, so the two groups cover different ranges.
 */
package com.zalbetro.ntocc.driver.service.bean2;

public class DriverDetail {

    /**
     * dlUrl : string
     * idFaceUrl : string
     * idEmblemUrl : string
     * idNumber : string
     * reviewStatus : 0
     * realName : string
     * vehiclePersonUrl : string
     * reviewTime : 0
     * reviewerId : string
     * submitTime : 0
     * submitterId : string
     * submitterName : string
     * idStartDate : 0
     * idEndDate : 0
     * dlStartDate : 0
     * dlEndDate : 0
     */

    private String dlUrl;
    private String idFaceUrl;
    private String idEmblemUrl;
    private String idNumber;
    private int reviewStatus;
    private String realName;
    private String vehiclePersonUrl;
    /**
     * reviewTime is int, unlike the long date fields below, so it holds values only up to
     * 2147483647.
     */
    private int reviewTime;
    /**
     * reviewerId and submitterId are String here, whereas CarDetail stores reviewerId as int, so
     * code moving ids between the two must convert them.
     */
    private String reviewerId;
    private int submitTime;
    private String submitterId;
    private String submitterName;
    /**
     * No order is enforced between start and end dates; for example, idStartDate 100 and idEndDate
     * 50 are both stored exactly as given.
     */
    private long idStartDate;
    private long idEndDate;
    private long dlStartDate;
    private long dlEndDate;
    /**
     * The oss-prefixed URLs are separate from dlUrl, idFaceUrl, idEmblemUrl and vehiclePersonUrl
     * and are set independently; they are not in the field list above.
     */
    private String ossDlUrl;
    private String ossIdFaceUrl;
    private String ossIdEmblemUrl;
    private String ossVehiclePersonUrl;

    public String getDlUrl() {
        return dlUrl;
    }

    public void setDlUrl(String dlUrl) {
        this.dlUrl = dlUrl;
    }

    public String getIdFaceUrl() {
        return idFaceUrl;
    }

    public void setIdFaceUrl(String idFaceUrl) {
        this.idFaceUrl = idFaceUrl;
    }

    public String getIdEmblemUrl() {
        return idEmblemUrl;
    }

    public void setIdEmblemUrl(String idEmblemUrl) {
        this.idEmblemUrl = idEmblemUrl;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    /**
     * Returns the raw review status code, 0 if it was never set.
     */
    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getVehiclePersonUrl() {
        return vehiclePersonUrl;
    }

    public void setVehiclePersonUrl(String vehiclePersonUrl) {
        this.vehiclePersonUrl = vehiclePersonUrl;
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

    public long getIdStartDate() {
        return idStartDate;
    }

    public void setIdStartDate(long idStartDate) {
        this.idStartDate = idStartDate;
    }

    public long getIdEndDate() {
        return idEndDate;
    }

    public void setIdEndDate(long idEndDate) {
        this.idEndDate = idEndDate;
    }

    public long getDlStartDate() {
        return dlStartDate;
    }

    public void setDlStartDate(long dlStartDate) {
        this.dlStartDate = dlStartDate;
    }

    public long getDlEndDate() {
        return dlEndDate;
    }

    public void setDlEndDate(long dlEndDate) {
        this.dlEndDate = dlEndDate;
    }

    public String getOssDlUrl() {
        return ossDlUrl;
    }

    public void setOssDlUrl(String ossDlUrl) {
        this.ossDlUrl = ossDlUrl;
    }

    public String getOssIdFaceUrl() {
        return ossIdFaceUrl;
    }

    public void setOssIdFaceUrl(String ossIdFaceUrl) {
        this.ossIdFaceUrl = ossIdFaceUrl;
    }

    public String getOssIdEmblemUrl() {
        return ossIdEmblemUrl;
    }

    public void setOssIdEmblemUrl(String ossIdEmblemUrl) {
        this.ossIdEmblemUrl = ossIdEmblemUrl;
    }

    public String getOssVehiclePersonUrl() {
        return ossVehiclePersonUrl;
    }

    /**
     * Like every setter here, this overwrites the field with no check, and null clears it.
     */
    public void setOssVehiclePersonUrl(String ossVehiclePersonUrl) {
        this.ossVehiclePersonUrl = ossVehiclePersonUrl;
    }
}
