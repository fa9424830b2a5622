/*
 * Pairs a content string with a pushNumber string; both start null, and the setters store whatever
 * they receive, including null.
 */
package com.zalbetro.ntocc.driver.service.bean2;

public class MsgDetail {

    private String content;
    private String pushNumber;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPushNumber() {
        return pushNumber;
    }

    public void setPushNumber(String pushNumber) {
        this.pushNumber = pushNumber;
    }
}
