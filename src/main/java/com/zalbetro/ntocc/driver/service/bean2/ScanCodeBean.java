package com.zalbetro.ntocc.driver.service.bean2;

/**
 * Where a scanned code leads: toType 1 a native page, 2 a web page, 3 other; extraData as
 * the server gives it.
 */
public class ScanCodeBean {
    private int toType;
    private String toUrl;
    private Object extraData;

    public int getToType() {
        return toType;
    }

    public void setToType(int toType) {
        this.toType = toType;
    }

    public String getToUrl() {
        return toUrl;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }
}
