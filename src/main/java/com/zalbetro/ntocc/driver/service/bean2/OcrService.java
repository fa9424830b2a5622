package com.zalbetro.ntocc.driver.service.bean2;

/**
 * What OCR read from a road transport permit picture; no field of it is read.
 */
public class OcrService {
}
