/*
 * Single-method listener that passes an int and a Screen object to its implementer.
 */
package com.zalbetro.ntocc.driver.service.contract;

import com.zalbetro.ntocc.driver.service.bean.Screen;

public interface SerchCallBack {
    void eventData(int i,Screen screen);
}
