/*
 * Declares the call that submits an evaluation for an order with an int score and text content.
 * The view is told of success, or of an error without a message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class DriverEvaluateContract {

    public interface View extends BaseMvpView {

        void onDriverEvaluateSuccess();


        void onError();
    }

    public interface Presenter {
        void driverEvaluate(String token, String userId, String orderId, int score, String content);

        void initData();
    }
}
