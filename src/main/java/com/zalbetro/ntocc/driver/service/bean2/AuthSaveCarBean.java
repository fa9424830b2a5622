/*
 * Collects vehicle details and image URLs as one Serializable object whose fields start null, or
 * -1 for the car type, and are filled through setters that store each value unchanged. toString
 * lists every field in declaration order, so it gives a readable dump of the whole state.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;

/**
 * Implements Serializable, so every field added here must itself be serializable; the current
 * String, Integer and int fields all are.
 */
public class AuthSaveCarBean implements Serializable {
    //行驶证正面
    String drivingLicenseFrontUrl_post = null;
    //行驶证反面
    String drivingLicenseNegativeUrl_post = null;
    //道路运输证反面图片
    String drivingNegativeUrl = null;
    //车牌
    String mCarNo = null;
    //车主
    String mCarOwner = null;
    //车型,-1 表示未设置
    int mCarType = -1;
    //车型名称
    String mCarTypeText = null;

    /**
     * 其他额外的信息
     */
    //载重
    Integer approvedLoad = null;
    //牵引总质量
    Integer tractionMass = null;
    //长 整数
    Integer length = null;
    //重 整数
    Integer weight = null;
    //高 整数
    Integer height = null;
    //车辆识别代码
    String vin = null;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getDrivingLicenseFrontUrl_post() {
        return drivingLicenseFrontUrl_post;
    }

    public void setDrivingLicenseFrontUrl_post(String drivingLicenseFrontUrl_post) {
        this.drivingLicenseFrontUrl_post = drivingLicenseFrontUrl_post;
    }

    public String getDrivingLicenseNegativeUrl_post() {
        return drivingLicenseNegativeUrl_post;
    }

    public void setDrivingLicenseNegativeUrl_post(String drivingLicenseNegativeUrl_post) {
        this.drivingLicenseNegativeUrl_post = drivingLicenseNegativeUrl_post;
    }

    public String getDrivingNegativeUrl() {
        return drivingNegativeUrl;
    }

    public void setDrivingNegativeUrl(String drivingNegativeUrl) {
        this.drivingNegativeUrl = drivingNegativeUrl;
    }

    /**
     * Accessor names keep the field's m prefix after get or set, as getmCarNo and setmCarNo, so a
     * rename has to change the field and both accessors together.
     */
    public String getmCarNo() {
        return mCarNo;
    }

    public void setmCarNo(String mCarNo) {
        this.mCarNo = mCarNo;
    }

    public String getmCarOwner() {
        return mCarOwner;
    }

    public void setmCarOwner(String mCarOwner) {
        this.mCarOwner = mCarOwner;
    }

    /**
     * Returns -1 until setmCarType is called, which marks the type as unset; mCarTypeText is a
     * separate field, so setting one does not update the other.
     */
    public int getmCarType() {
        return mCarType;
    }

    public void setmCarType(int mCarType) {
        this.mCarType = mCarType;
    }

    public String getmCarTypeText() {
        return mCarTypeText;
    }

    public void setmCarTypeText(String mCarTypeText) {
        this.mCarTypeText = mCarTypeText;
    }

    public Integer getApprovedLoad() {
        return approvedLoad;
    }

    public void setApprovedLoad(Integer approvedLoad) {
        this.approvedLoad = approvedLoad;
    }

    public Integer getTractionMass() {
        return tractionMass;
    }

    public void setTractionMass(Integer tractionMass) {
        this.tractionMass = tractionMass;
    }

    /**
     * length, weight and height are Integer and start null, so unboxing any of them before it is
     * set throws NullPointerException.
     */
    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    @Override
    public String toString() {
        // Concatenates every field; String values are wrapped in single quotes, so an unset one
        // prints as 'null', while numbers print bare, so an unset length shows as length=null and
        // an unset car type as mCarType=-1.
        return "AuthSaveCarBean{" +
                "drivingLicenseFrontUrl_post='" + drivingLicenseFrontUrl_post + '\'' +
                ", drivingLicenseNegativeUrl_post='" + drivingLicenseNegativeUrl_post + '\'' +
                ", drivingNegativeUrl='" + drivingNegativeUrl + '\'' +
                ", mCarNo='" + mCarNo + '\'' +
                ", mCarOwner='" + mCarOwner + '\'' +
                ", mCarType=" + mCarType +
                ", mCarTypeText='" + mCarTypeText + '\'' +
                ", approvedLoad=" + approvedLoad +
                ", tractionMass=" + tractionMass +
                ", length=" + length +
                ", weight=" + weight +
                ", height=" + height +
                ", vin='" + vin + '\'' +
                '}';
    }
}
