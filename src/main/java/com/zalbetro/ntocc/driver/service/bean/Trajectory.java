/*
 * Holds one trajectory entry: an address, a form id and state, coordinates, operator ids and
 * names, a source string, a sort value and a state time, each behind a plain getter and setter. It
 * declares no constructor, so a new instance has null Strings and zero ints until the setters run.
 * toString renders every field for logging.
 */
package com.zalbetro.ntocc.driver.service.bean;

public class Trajectory {
    private String addr;
    private int formId;
    private int formState;
    /**
     * lat and lng are Strings here, not doubles as in Location, so callers must parse them before
     * any numeric use, and a null or malformed value only fails at that point.
     */
    private String lat;
    private String lng;
    private int operatorEmpId;
    private String operatorEmpName;
    private int operatorId;
    private String operatorName;
    private String src;
    /**
     * Stored as given; this class neither sorts nor compares entries, so any ordering by this
     * value happens in callers.
     */
    private int stateSort;
    private String stateTime;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getFormId() {
        return formId;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public int getFormState() {
        return formState;
    }

    public void setFormState(int formState) {
        this.formState = formState;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public int getOperatorEmpId() {
        return operatorEmpId;
    }

    public void setOperatorEmpId(int operatorEmpId) {
        this.operatorEmpId = operatorEmpId;
    }

    public String getOperatorEmpName() {
        return operatorEmpName;
    }

    public void setOperatorEmpName(String operatorEmpName) {
        this.operatorEmpName = operatorEmpName;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public int getStateSort() {
        return stateSort;
    }

    public void setStateSort(int stateSort) {
        this.stateSort = stateSort;
    }

    public String getStateTime() {
        return stateTime;
    }

    public void setStateTime(String stateTime) {
        this.stateTime = stateTime;
    }

    @Override
    public String toString() {
        // Every String field is wrapped in single quotes, including lat and lng, so a latitude of
        // 31.2 prints as lat='31.2' and an address never set prints as addr='null'.
        return "Trajectory{" +
                "addr='" + addr + '\'' +
                ", formId=" + formId +
                ", formState=" + formState +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", operatorEmpId=" + operatorEmpId +
                ", operatorEmpName='" + operatorEmpName + '\'' +
                ", operatorId=" + operatorId +
                ", operatorName='" + operatorName + '\'' +
                ", src='" + src + '\'' +
                ", stateSort=" + stateSort +
                ", stateTime='" + stateTime + '\'' +
                '}';
    }

}
