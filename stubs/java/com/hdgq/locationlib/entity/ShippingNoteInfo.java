/*
 * Plain stand-in for the freight-location platform SDK's ShippingNoteInfo
 * (com.hdgq.locationlib.entity), a service that is not rebuilt here.
 */
package com.hdgq.locationlib.entity;

/**
 * One shipment reported to the platform; the platform sets the interval to the next report.
 */
public class ShippingNoteInfo {

    private String shippingNoteNumber;
    private String serialNumber;
    private long interval;

    public String getShippingNoteNumber() {
        return shippingNoteNumber;
    }

    public void setShippingNoteNumber(String shippingNoteNumber) {
        this.shippingNoteNumber = shippingNoteNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Milliseconds until the platform wants the next report.
     */
    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
