/*
 * Declares the order list request. It is filtered by a date string, boxed type and orderType
 * values, and a plateNo, with int pageNum and orderBy. The view receives a TranslateOrder or an
 * error with no message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrder;

public class MyOrderListContract {

    public interface View extends BaseMvpView {
        void onGetMyOrderListSuccess(TranslateOrder order);

        void onError();

    }

    public interface Presenter{
        void initData();
        void myOrderList(String token, String userId, String date, Integer type, Integer orderType, String plateNo, int pageNum, int orderBy);
    }

}
