/*
 * Pairs a View and Presenter that fetch a TranslateOrderDetail for one order id. Besides success
 * and a message-less onError, the View has a separate no-argument
 * onGetTranslateOrderDetailNoPermission callback.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrderDetail;

public class TranslateOrderDetailContract {

    public interface View extends BaseMvpView {
        void onGetTranslateOrderDetailSuccess(TranslateOrderDetail bean);
        void onGetTranslateOrderDetailNoPermission();
        void onError();
    }

    public interface Presenter {
        void initData();
        void translateOrderDetail(String userId, String token, String orderId);
    }
}
