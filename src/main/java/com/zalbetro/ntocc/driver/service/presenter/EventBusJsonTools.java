/*
 * Parses an EventBus JSON string into an EvenBean and forwards its msg and data to a callback;
 * null or empty JSON is ignored.
 */
package com.zalbetro.ntocc.driver.service.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zalbetro.ntocc.driver.service.bean.EvenBean;
import com.zalbetro.ntocc.driver.service.contract.EventCallBack;
import com.zalbetro.ntocc.driver.utils.JsonUtil;

/**
 * 类描述：EventBus 中json解析工具类
 */

public class EventBusJsonTools {


    /**
     * @param back 回调bean+类型
     */
    public void setEventData(EventCallBack back, String json) {
        if (!TextUtils.isEmpty(json)) {
            EvenBean bean = JsonUtil.json2Bean(json, new TypeToken<EvenBean>() {
            });
            try {
                // Any exception here, including one thrown inside the callback, triggers a second
                // call with (0, null).
                back.eventData(bean.getMsg(), bean.getData());
            } catch (Exception e) {
                back.eventData(0, null);
            }
        }

    }

}
