/*
 * Defines the interfaces for fetching a TranslateOrderDetail by id. The view receives the detail
 * on success, or an onError call that carries no message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrderDetail;

public class MyOrderDetailContract {

    public interface View extends BaseMvpView {


        void onGetMyOrderDetailSuccess(TranslateOrderDetail order);

        void onError();

    }

    public interface Presenter{
        void initData();
        void myOrderDetail(String token, String userId, String id);
    }

}
