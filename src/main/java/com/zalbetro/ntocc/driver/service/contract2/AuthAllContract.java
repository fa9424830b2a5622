/*
 * Submits driver, car and service data in one call, each typed only as Object; the view is told of
 * success or given an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class AuthAllContract {
    public interface Presenter {
        void allAuth(String token, String userId, Object driver, Object car, Object service);
        void initData();
    }
    public interface View extends BaseMvpView {
        void allAuthSuccess();
        void onError(String msg);
    }
}
