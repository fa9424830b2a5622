/*
 * Single-method listener that passes an int and a type string to its implementer.
 */
package com.zalbetro.ntocc.driver.service.contract;

public interface EventCallBack {
    void eventData(int i,String type);
}
