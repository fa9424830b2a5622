/*
 * Pairs a View and Presenter that fetch warnings for one order id; the View gets them as a plain
 * list of strings, or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

import java.util.List;

public class OrderWarnListContract {

    public interface View extends BaseMvpView {
        void onGetOrderWarnListSuccess(List<String> list);
        void onError(String msg);
    }

    public interface Presenter {
        void initData();
        void getOrderWarnList(String userId, String token, String orderId);
    }
}
