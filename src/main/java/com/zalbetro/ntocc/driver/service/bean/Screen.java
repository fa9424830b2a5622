package com.zalbetro.ntocc.driver.service.bean;

/**
 * A list filter handed over by SerchCallBack; it carries no field.
 */
public class Screen {
}
