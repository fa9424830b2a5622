package com.zalbetro.ntocc.driver.service.bean;

/**
 * Container areas of an area (GET /zhongcheyun/dict/containerarea/...); no field of it is read.
 */
public class AreaCode {
}
