/*
 * Keeps a driver's name, ID number and four image strings as one Serializable object whose fields
 * start null, are set and read through plain accessors, and are all printed by toString.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;

/**
 * Every field is a String, so the class stays serializable as long as any new field is
 * serializable too.
 */
public class AuthSaveDriverBean implements Serializable {
    //证件-照片-人像面
    String driver_idCardBackStr = null;
    //证件-照片-国徽面
    String driver_idCardFrontStr = null;
    //驾驶证-照片
    String driver_driverLicenseStr = null;
    //证件-照片-手持面
    String driver_idCardHandelStr = null;

    //名字
    String mName = null;
    //身份证号
    String mIdCard = null;

    public String getDriver_idCardBackStr() {
        return driver_idCardBackStr;
    }

    public void setDriver_idCardBackStr(String driver_idCardBackStr) {
        this.driver_idCardBackStr = driver_idCardBackStr;
    }

    public String getDriver_idCardFrontStr() {
        return driver_idCardFrontStr;
    }

    public void setDriver_idCardFrontStr(String driver_idCardFrontStr) {
        this.driver_idCardFrontStr = driver_idCardFrontStr;
    }

    public String getDriver_driverLicenseStr() {
        return driver_driverLicenseStr;
    }

    public void setDriver_driverLicenseStr(String driver_driverLicenseStr) {
        this.driver_driverLicenseStr = driver_driverLicenseStr;
    }

    public String getDriver_idCardHandelStr() {
        return driver_idCardHandelStr;
    }

    public void setDriver_idCardHandelStr(String driver_idCardHandelStr) {
        this.driver_idCardHandelStr = driver_idCardHandelStr;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    /**
     * The accessors pass values through unchanged; nothing checks that mIdCard or the image
     * strings are present or well-formed.
     */
    public String getmIdCard() {
        return mIdCard;
    }

    public void setmIdCard(String mIdCard) {
        this.mIdCard = mIdCard;
    }

    @Override
    public String toString() {
        // Prints all six fields in declaration order with each value in single quotes, so an unset
        // field appears as 'null'.
        return "AuthSaveDriverBean{" +
                "driver_idCardBackStr='" + driver_idCardBackStr + '\'' +
                ", driver_idCardFrontStr='" + driver_idCardFrontStr + '\'' +
                ", driver_driverLicenseStr='" + driver_driverLicenseStr + '\'' +
                ", driver_idCardHandelStr='" + driver_idCardHandelStr + '\'' +
                ", mName='" + mName + '\'' +
                ", mIdCard='" + mIdCard + '\'' +
                '}';
    }
}
