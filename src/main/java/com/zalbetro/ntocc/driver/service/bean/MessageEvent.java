/*
 * Wraps one message string, fixed at construction because no setter exists.
 */
package com.zalbetro.ntocc.driver.service.bean;

public class MessageEvent {

    private String mMsg;

    public MessageEvent(String message) {
        mMsg = message;
    }

    public String getMsg() {
        return mMsg;
    }

}
