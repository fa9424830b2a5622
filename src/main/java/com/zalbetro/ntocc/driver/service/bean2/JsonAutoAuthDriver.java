/*
 * Holds one driver's data and can be serialized: card image strings, identity fields, and three
 * date groups (startDate/endDate, the dl* dates and the qc* dates). Setters store and getters
 * return each value unchanged, and no method parses, validates or cross-checks them. Fields are
 * package-private, so code in the same package can bypass the accessors.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the fields. Changing any field
 * breaks deserialization of instances stored before the change.
 */
public class JsonAutoAuthDriver implements Serializable {
    String iDCardAStr;
    String iDCardBStr;
    String driverCardAStr;
    String driverCardBStr;
    String name;
    String driverCardNo;
    String idCardAddr;
    /**
     * cyzgCardAddrValue is a boxed Integer, null when unset. It is independent of the string
     * cyzgCardAddr further down, so callers must keep the two in step.
     */
    Integer cyzgCardAddrValue;
    String cyzgCardNo;
    String driverCardArchiveNo;
    String nationality;
    /**
     * gender and dlGender are separate fields, and nothing copies one into the other.
     */
    String gender;
    /**
     * Every date field in this class is a primitive long. A new instance returns 0 from
     * getBirthDate, getEndDate and the others until they are set, so 0 stands for unset. No check
     * keeps an end date after its start date.
     */
    long birthDate;
    long startDate;
    long endDate;
    String issue;

    long dlIssueDate;
    long dlEndDate;
    /**
     * The dl* start and end dates are separate from startDate and endDate above; setting one pair
     * leaves the other unchanged.
     */
    long dlStartDate;
    String dlVehicleType;
    String dlGender;
    String dlAddress;
    String dlIssueUnit;
    String dlRecord;
    String cyzgCardAddr;
    /**
     * qcCardStr goes with qcStartDate and qcEndDate, which also read 0 until set.
     */
    String qcCardStr;
    long qcStartDate;
    long qcEndDate;

    /**
     * A lowercase i follows get here, so bean introspection names the property iDCardAStr,
     * matching the field. Renaming either one changes the key for tools that map by accessors.
     */
    public String getiDCardAStr() {
        return iDCardAStr;
    }

    public void setiDCardAStr(String iDCardAStr) {
        this.iDCardAStr = iDCardAStr;
    }

    public String getiDCardBStr() {
        return iDCardBStr;
    }

    public void setiDCardBStr(String iDCardBStr) {
        this.iDCardBStr = iDCardBStr;
    }

    public String getDriverCardAStr() {
        return driverCardAStr;
    }

    public void setDriverCardAStr(String driverCardAStr) {
        this.driverCardAStr = driverCardAStr;
    }

    public String getDriverCardBStr() {
        return driverCardBStr;
    }

    public void setDriverCardBStr(String driverCardBStr) {
        this.driverCardBStr = driverCardBStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDriverCardNo() {
        return driverCardNo;
    }

    public void setDriverCardNo(String driverCardNo) {
        this.driverCardNo = driverCardNo;
    }

    public String getIdCardAddr() {
        return idCardAddr;
    }

    public void setIdCardAddr(String idCardAddr) {
        this.idCardAddr = idCardAddr;
    }

    public Integer getCyzgCardAddrValue() {
        return cyzgCardAddrValue;
    }

    public void setCyzgCardAddrValue(Integer cyzgCardAddrValue) {
        this.cyzgCardAddrValue = cyzgCardAddrValue;
    }

    public String getCyzgCardNo() {
        return cyzgCardNo;
    }

    public void setCyzgCardNo(String cyzgCardNo) {
        this.cyzgCardNo = cyzgCardNo;
    }

    public String getDriverCardArchiveNo() {
        return driverCardArchiveNo;
    }

    public void setDriverCardArchiveNo(String driverCardArchiveNo) {
        this.driverCardArchiveNo = driverCardArchiveNo;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public long getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(long birthDate) {
        this.birthDate = birthDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getDlVehicleType() {
        return dlVehicleType;
    }

    public void setDlVehicleType(String dlVehicleType) {
        this.dlVehicleType = dlVehicleType;
    }

    public String getDlGender() {
        return dlGender;
    }

    public void setDlGender(String dlGender) {
        this.dlGender = dlGender;
    }

    public String getDlAddress() {
        return dlAddress;
    }

    public void setDlAddress(String dlAddress) {
        this.dlAddress = dlAddress;
    }

    public long getDlIssueDate() {
        return dlIssueDate;
    }

    public void setDlIssueDate(long dlIssueDate) {
        this.dlIssueDate = dlIssueDate;
    }

    public long getDlEndDate() {
        return dlEndDate;
    }

    public void setDlEndDate(long dlEndDate) {
        this.dlEndDate = dlEndDate;
    }

    public long getDlStartDate() {
        return dlStartDate;
    }

    public void setDlStartDate(long dlStartDate) {
        this.dlStartDate = dlStartDate;
    }

    public String getDlIssueUnit() {
        return dlIssueUnit;
    }

    public void setDlIssueUnit(String dlIssueUnit) {
        this.dlIssueUnit = dlIssueUnit;
    }

    public String getDlRecord() {
        return dlRecord;
    }

    public void setDlRecord(String dlRecord) {
        this.dlRecord = dlRecord;
    }

    public String getCyzgCardAddr() {
        return cyzgCardAddr;
    }

    public void setCyzgCardAddr(String cyzgCardAddr) {
        this.cyzgCardAddr = cyzgCardAddr;
    }

    public String getQcCardStr() {
        return qcCardStr;
    }

    public void setQcCardStr(String qcCardStr) {
        this.qcCardStr = qcCardStr;
    }

    public long getQcStartDate() {
        return qcStartDate;
    }

    public void setQcStartDate(long qcStartDate) {
        this.qcStartDate = qcStartDate;
    }

    public long getQcEndDate() {
        return qcEndDate;
    }

    public void setQcEndDate(long qcEndDate) {
        this.qcEndDate = qcEndDate;
    }
}
