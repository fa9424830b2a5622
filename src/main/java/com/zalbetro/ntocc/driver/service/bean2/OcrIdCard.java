package com.zalbetro.ntocc.driver.service.bean2;

/**
 * What OCR read from an ID card picture; no field of it is read.
 */
public class OcrIdCard {
}
