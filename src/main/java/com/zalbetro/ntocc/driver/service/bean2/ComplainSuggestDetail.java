package com.zalbetro.ntocc.driver.service.bean2;

/**
 * One complaint or suggestion with its reply; no field of it is read.
 */
public class ComplainSuggestDetail {
}
