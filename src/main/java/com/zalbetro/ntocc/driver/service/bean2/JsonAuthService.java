/*
 * Holds qc and rtp values as private String fields, each read and written only through its own
 * getter and setter. Every field is a String, including the date-like ones. None of the accessors
 * validate, trim or convert input, so nulls and any text pass straight through. Instances are
 * Serializable.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and changing the
 * field set breaks deserialization of earlier instances.
 */
public class JsonAuthService implements Serializable {
    /**
     * These fields are private, unlike those in JsonAuthCar and JsonAuthDriver, so the accessors
     * below are the only way to read or change them.
     */
    private String qcUrl;

    private String qcCategory;

    private String qcName;

    private String qcNumber;

    private String qcGender;

    private String qcNationality;

    private String qcAddr;

    private String qcIssueDate;

    private String qcBirthday;

    /**
     * qcEndDate, qcIssueDate and qcBirthday stay as text, so they are neither parsed nor compared
     * here.
     */
    private String qcEndDate;

    private String qcAgency;

    private String qcDriverClass;

    /**
     * The rtp fields are independent of the qc fields and of each other, and no rule links
     * rtbpNumber to rtpNumber.
     */
    private String rtpUrl;
    private String rtpNumber;
    private String rtbpNumber;
    private String rtpWord;
    private String rtpEndDate;

    public String getQcAddr() {
        return qcAddr;
    }

    public void setQcAddr(String qcAddr) {
        this.qcAddr = qcAddr;
    }

    public String getQcAgency() {
        return qcAgency;
    }

    public void setQcAgency(String qcAgency) {
        this.qcAgency = qcAgency;
    }

    public String getQcBirthday() {
        return qcBirthday;
    }

    public void setQcBirthday(String qcBirthday) {
        this.qcBirthday = qcBirthday;
    }

    public String getQcCategory() {
        return qcCategory;
    }

    public void setQcCategory(String qcCategory) {
        this.qcCategory = qcCategory;
    }

    public String getQcDriverClass() {
        return qcDriverClass;
    }

    public void setQcDriverClass(String qcDriverClass) {
        this.qcDriverClass = qcDriverClass;
    }

    public String getQcEndDate() {
        return qcEndDate;
    }

    public void setQcEndDate(String qcEndDate) {
        this.qcEndDate = qcEndDate;
    }

    public String getQcGender() {
        return qcGender;
    }

    public void setQcGender(String qcGender) {
        this.qcGender = qcGender;
    }

    public String getQcIssueDate() {
        return qcIssueDate;
    }

    public void setQcIssueDate(String qcIssueDate) {
        this.qcIssueDate = qcIssueDate;
    }

    public String getQcName() {
        return qcName;
    }

    public void setQcName(String qcName) {
        this.qcName = qcName;
    }

    public String getQcNationality() {
        return qcNationality;
    }

    public void setQcNationality(String qcNationality) {
        this.qcNationality = qcNationality;
    }

    public String getQcNumber() {
        return qcNumber;
    }

    public void setQcNumber(String qcNumber) {
        this.qcNumber = qcNumber;
    }

    public String getQcUrl() {
        return qcUrl;
    }

    public void setQcUrl(String qcUrl) {
        this.qcUrl = qcUrl;
    }

    public String getRtpNumber() {
        return rtpNumber;
    }

    public void setRtpNumber(String rtpNumber) {
        this.rtpNumber = rtpNumber;
    }

    public String getRtpUrl() {
        return rtpUrl;
    }

    public void setRtpUrl(String rtpUrl) {
        this.rtpUrl = rtpUrl;
    }

    public String getRtbpNumber() {
        return rtbpNumber;
    }

    public void setRtbpNumber(String rtbpNumber) {
        this.rtbpNumber = rtbpNumber;
    }

    public String getRtpEndDate() {
        return rtpEndDate;
    }

    /**
     * rtpEndDate accepts any String, including null or empty, and no date format is required.
     */
    public void setRtpEndDate(String rtpEndDate) {
        this.rtpEndDate = rtpEndDate;
    }

    public String getRtpWord() {
        return rtpWord;
    }

    public void setRtpWord(String rtpWord) {
        this.rtpWord = rtpWord;
    }
}
