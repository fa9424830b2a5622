package com.zalbetro.ntocc.driver.service.bean;

/**
 * Reply of the picture upload (POST /zhongcheyun/file/app); no field of it is read.
 */
public class UploadImage {
}
