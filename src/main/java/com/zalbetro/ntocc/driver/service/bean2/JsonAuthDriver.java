/*
 * Holds a flat set of values in mutable package-private fields: image URLs, id and dl fields, and
 * realName. Each field is exposed by a matching getter and setter with no validation or
 * conversion. Most values are Strings, but four start and end dates are Long, so callers convert
 * between the two forms themselves. Instances are Serializable and do nothing beyond storage.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed one changes whenever fields are added, removed
 * or retyped, and older serialized instances then fail to deserialize.
 */
public class JsonAuthDriver implements Serializable {
    /**
     * These package-private fields let code in the same package set values directly, without going
     * through the setters.
     */
    String idEmblemUrl;
    String idFaceUrl;
    String dlUrl;
    String idNumber;
    /**
     * The birthdays and dlFirstIssueDate are free-form Strings while the start and end dates below
     * are Long, and nothing here converts one form to the other.
     */
    String idBirthday;
    String idGender;
    String idNation;
    String idOrg;
    String idAddr;
    String dlNationality;
    String dlGender;
    String dlBirthday;
    String dlClass;
    String dlArchivesNumber;
    String vehiclePersonUrl;
    String realName;
    String dlFirstIssueDate;
    /**
     * These boxed Long dates default to null, so callers must null-check before unboxing to long
     * or comparing them, and nothing checks that a start comes before its end.
     */
    Long idStartDate;
    Long idEndDate;
    Long dlStartDate;
    Long dlEndDate;

    public String getIdEmblemUrl() {
        return idEmblemUrl;
    }

    public void setIdEmblemUrl(String idEmblemUrl) {
        this.idEmblemUrl = idEmblemUrl;
    }

    public String getIdFaceUrl() {
        return idFaceUrl;
    }

    public void setIdFaceUrl(String idFaceUrl) {
        this.idFaceUrl = idFaceUrl;
    }

    public String getDlUrl() {
        return dlUrl;
    }

    public void setDlUrl(String dlUrl) {
        this.dlUrl = dlUrl;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdBirthday() {
        return idBirthday;
    }

    public void setIdBirthday(String idBirthday) {
        this.idBirthday = idBirthday;
    }

    public String getIdGender() {
        return idGender;
    }

    public void setIdGender(String idGender) {
        this.idGender = idGender;
    }

    public String getIdNation() {
        return idNation;
    }

    public void setIdNation(String idNation) {
        this.idNation = idNation;
    }

    public String getIdOrg() {
        return idOrg;
    }

    public void setIdOrg(String idOrg) {
        this.idOrg = idOrg;
    }

    public String getIdAddr() {
        return idAddr;
    }

    public void setIdAddr(String idAddr) {
        this.idAddr = idAddr;
    }

    public String getDlNationality() {
        return dlNationality;
    }

    public void setDlNationality(String dlNationality) {
        this.dlNationality = dlNationality;
    }

    public String getDlGender() {
        return dlGender;
    }

    public void setDlGender(String dlGender) {
        this.dlGender = dlGender;
    }

    public String getDlBirthday() {
        return dlBirthday;
    }

    public void setDlBirthday(String dlBirthday) {
        this.dlBirthday = dlBirthday;
    }

    public String getDlClass() {
        return dlClass;
    }

    public void setDlClass(String dlClass) {
        this.dlClass = dlClass;
    }

    public String getDlArchivesNumber() {
        return dlArchivesNumber;
    }

    public void setDlArchivesNumber(String dlArchivesNumber) {
        this.dlArchivesNumber = dlArchivesNumber;
    }

    public String getVehiclePersonUrl() {
        return vehiclePersonUrl;
    }

    public void setVehiclePersonUrl(String vehiclePersonUrl) {
        this.vehiclePersonUrl = vehiclePersonUrl;
    }

    /**
     * realName is stored as given, with no trimming and no comparison against the id fields.
     */
    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getDlFirstIssueDate() {
        return dlFirstIssueDate;
    }

    public void setDlFirstIssueDate(String dlFirstIssueDate) {
        this.dlFirstIssueDate = dlFirstIssueDate;
    }

    /**
     * Returns the boxed value, so assigning it to a long while it is unset throws
     * NullPointerException.
     */
    public Long getIdStartDate() {
        return idStartDate;
    }

    public void setIdStartDate(Long idStartDate) {
        this.idStartDate = idStartDate;
    }

    public Long getIdEndDate() {
        return idEndDate;
    }

    public void setIdEndDate(Long idEndDate) {
        this.idEndDate = idEndDate;
    }

    public Long getDlStartDate() {
        return dlStartDate;
    }

    public void setDlStartDate(Long dlStartDate) {
        this.dlStartDate = dlStartDate;
    }

    /**
     * Like the other date getters, this returns null for an unset value rather than a sentinel.
     */
    public Long getDlEndDate() {
        return dlEndDate;
    }

    public void setDlEndDate(Long dlEndDate) {
        this.dlEndDate = dlEndDate;
    }
}
