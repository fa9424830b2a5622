package com.zalbetro.ntocc.driver.service.bean2;

/**
 * What OCR read from a bank card picture; no field of it is read.
 */
public class OcrBankCard {
}
