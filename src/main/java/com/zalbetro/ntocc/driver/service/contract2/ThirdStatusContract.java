/*
 * Pairs a View and Presenter that fetch the ThirdStatus of one order id; the View gets the bean or
 * an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.ThirdStatus;

public class ThirdStatusContract {

    public interface View extends BaseMvpView {
        void onGetThirdStatusSuccess(ThirdStatus bean);
        void onError(String msg);
    }

    public interface Presenter {
        void initData();
        void getThirdStatus(String userId, String token, String orderId);

    }
}
