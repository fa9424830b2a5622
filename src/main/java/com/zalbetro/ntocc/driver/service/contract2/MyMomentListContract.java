/*
 * Declares the request that loads a MomentList, the same result type used by
 * MyLikeMomentListContract, with two Integer arguments, certify and certify1. The view receives it
 * or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.MomentList;

public class MyMomentListContract {

    public interface View extends BaseMvpView {

        void onGetMyMomentListSuccess(MomentList list);

        void onError(String msg);

    }

    public interface  Presenter{
        void getMyMomentList(String token, String userId, Integer certify, Integer certify1);

        void initData();
    }
}
