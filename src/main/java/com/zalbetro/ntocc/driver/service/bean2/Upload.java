package com.zalbetro.ntocc.driver.service.bean2;

/**
 * Reply of a file upload (POST /identity/zhongcheyun/upload); no field of it is read.
 */
public class Upload {
}
