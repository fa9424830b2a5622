package com.zalbetro.ntocc.driver.service.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every server reply: code 0 means success, msg is the server's message and data the
 * payload.
 */
public class BaseResultEntity<T> {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
