/*
 * Defines the interfaces for loading a FansList for a user. The request also takes two Integer
 * arguments, certify and certify1. The view receives the list or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.FansList;

public class FansListContract {

    public interface View extends BaseMvpView {
        void onGetFansListSuccess(FansList list);

        void onError(String msg);

    }

    public interface  Presenter{
        void getFansList(String token, String userId, Integer certify, Integer certify1);

        void initData();
    }
}
