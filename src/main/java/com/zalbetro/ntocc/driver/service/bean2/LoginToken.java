/*
 * Holds the two token strings together with several int and string status values, and can be
 * serialized. Setters store and getters return each value unchanged; nothing here interprets the
 * codes.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;

public class LoginToken implements Serializable {

    /**
     * Both tokens are null until set, so callers must check them before use.
     */
    private String refreshToken;
    private String token;
    /**
     * The int status fields read 0 when they are never set, so 0 cannot be told apart from an
     * absent value.
     */
    private int isUser1;
    private int isVehicle;
    private int user1Auth;
    private String captchaStatus;
    private int isResetPassword;

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIsUser1() {
        return isUser1;
    }

    public void setIsUser1(int isUser1) {
        this.isUser1 = isUser1;
    }

    public int getIsVehicle() {
        return isVehicle;
    }

    public void setIsVehicle(int isVehicle) {
        this.isVehicle = isVehicle;
    }

    public int getUser1Auth() {
        return user1Auth;
    }

    public void setUser1Auth(int user1Auth) {
        this.user1Auth = user1Auth;
    }

    public String getCaptchaStatus() {
        return captchaStatus;
    }

    public void setCaptchaStatus(String captchaStatus) {
        this.captchaStatus = captchaStatus;
    }

    public int getIsResetPassword() {
        return isResetPassword;
    }

    public void setIsResetPassword(int isResetPassword) {
        this.isResetPassword = isResetPassword;
    }

}
