/*
 * Pairs a View and Presenter that fetch the OrderStatus of one order id; the View gets the bean or
 * an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.OrderStatus;

public class OrderStatusContract {

    public interface View extends BaseMvpView {
        void onGetOrderStatusSuccess(OrderStatus bean);
        void onError(String msg);
    }

    public interface Presenter {
        void initData();
        void getOrderStatus(String userId, String token, String orderId);

    }
}
