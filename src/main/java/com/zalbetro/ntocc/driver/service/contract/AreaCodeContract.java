/*
 * Declares the area-code exchange: the presenter requests a code by parent id, area name and type,
 * and the view receives an error message or a start or end result.
 */
package com.zalbetro.ntocc.driver.service.contract;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean.AreaCode;

public class AreaCodeContract {
    public interface Presenter {
        void areaCode(int parentId, String areaName, int areaCodeType);
        void initData();
    }

    public interface View extends BaseMvpView {
        void onError(String msg);
        void onStartAreaCodeSuccess(AreaCode areaCode);
        void onEndAreaCodeSuccess(AreaCode areaCode);
    }
}
