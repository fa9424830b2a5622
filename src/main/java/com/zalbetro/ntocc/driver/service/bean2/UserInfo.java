/*
 * Holds the signed-in user's profile as plain fields with getters and setters and no validation.
 * Identity and contact values are strings, status flags are int, and the optional profile values
 * gender and birthday are Integer.
 */
package com.zalbetro.ntocc.driver.service.bean2;

/**
 * The signed-in user. driverStatus: 1 not certified, 2 under review, 10 certified, 11 refused;
 * email, gender and birthday (seconds) as set in the profile editor.
 */
public class UserInfo {
    /**
     * A primitive int, so an unset id reads as 0 rather than null.
     */
    private int userId;
    private String cellphone;
    private String nickname;
    private String realName;
    private String headUrl;
    /**
     * Kept as a String, so it stays exactly as given, including any leading zeros.
     */
    private String idNumber;
    private int isDriver;
    private int driverStatus;
    private String email;
    /**
     * Boxed so that null can mean not set, unlike the int fields, which default to 0; unboxing a
     * null here throws NullPointerException.
     */
    private Integer gender;
    /**
     * In seconds, not milliseconds: for example, multiply by 1000L before building a
     * java.util.Date.
     */
    private Integer birthday;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public int getIsDriver() {
        return isDriver;
    }

    public void setIsDriver(int isDriver) {
        this.isDriver = isDriver;
    }

    public int getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(int driverStatus) {
        this.driverStatus = driverStatus;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getBirthday() {
        return birthday;
    }

    public void setBirthday(Integer birthday) {
        this.birthday = birthday;
    }
}
