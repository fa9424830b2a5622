/*
 * Pairs a channel number with its unread count; both are int, so an unset field reads as 0.
 */
package com.zalbetro.ntocc.driver.service.bean2;

/**
 * How many unread messages one channel (1 to 4) holds.
 */
public class UnReadList {
    private int channel;
    private int qty;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
