/*
 * Pairs a View and Presenter that fetch the OrderFile for one order id, reporting either the bean
 * or an error message to the View.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.OrderFile;

public class OrderFileContract {

    public interface View extends BaseMvpView {
        void onGetOrderFileSuccess(OrderFile bean);
        void onError(String msg);
    }

    public interface Presenter {
        void initData();
        void orderFile(String userId, String token, String orderId);
    }
}
