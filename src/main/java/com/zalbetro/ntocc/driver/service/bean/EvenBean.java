package com.zalbetro.ntocc.driver.service.bean;

/**
 * An EventBus message in JSON: msg is the event code, data its text.
 */
public class EvenBean {
    private int msg;
    private String data;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
