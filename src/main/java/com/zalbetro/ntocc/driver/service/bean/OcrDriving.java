package com.zalbetro.ntocc.driver.service.bean;

/**
 * What OCR read from a driving licence picture; no field of it is read.
 */
public class OcrDriving {
}
