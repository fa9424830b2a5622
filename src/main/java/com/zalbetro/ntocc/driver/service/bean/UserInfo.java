package com.zalbetro.ntocc.driver.service.bean;

/**
 * Type of the unused mUserInfo field of the login presenters; the user is bean2.UserInfo.
 */
public class UserInfo {
}
