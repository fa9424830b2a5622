/*
 * Declares the request that loads a MomentList, taking two Integer arguments, certify and
 * certify1. The view receives the MomentList or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.MomentList;

public class MyLikeMomentListContract {

    public interface View extends BaseMvpView {

        void onGetMyLikeMomentListSuccess(MomentList list);

        void onError(String msg);

    }

    public interface  Presenter{
        void getMyLikeMomentList(String token, String userId, Integer certify, Integer certify1);

        void initData();
    }
}
