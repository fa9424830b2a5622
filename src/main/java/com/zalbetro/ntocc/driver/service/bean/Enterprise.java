/*
 * Carries an enterprise's numeric id, its name and its office address split into separate
 * province, county, city and detail strings, through plain getters and setters with no checks.
 * Nothing here joins or validates the address parts.
 */
package com.zalbetro.ntocc.driver.service.bean;

/**
 * Unlike Container this class is not Serializable and has no toString of its own, so logging shows
 * the default class name and hash code.
 */
public class Enterprise {
    private int id;
    private String name;
    private String officeAddrDetail;
    private String officeCityName;
    private String officeCountyName;
    private String officeProvinceName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOfficeAddrDetail() {
        return officeAddrDetail;
    }

    public void setOfficeAddrDetail(String officeAddrDetail) {
        this.officeAddrDetail = officeAddrDetail;
    }

    public String getOfficeCityName() {
        return officeCityName;
    }

    public void setOfficeCityName(String officeCityName) {
        this.officeCityName = officeCityName;
    }

    public String getOfficeCountyName() {
        return officeCountyName;
    }

    public void setOfficeCountyName(String officeCountyName) {
        this.officeCountyName = officeCountyName;
    }

    public String getOfficeProvinceName() {
        return officeProvinceName;
    }

    public void setOfficeProvinceName(String officeProvinceName) {
        this.officeProvinceName = officeProvinceName;
    }
}
