/*
 * Pairs a View and Presenter for getLogOffCode, which takes a user id, token and area, with a
 * no-argument success callback or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class SendLogOffCodeContract {

    public interface View extends BaseMvpView {
        void onGetLogOffCodeSuccess();
        void onError(String msg);
    }

    public interface Presenter {
        void initData();
        void getLogOffCode(String userId, String token, String area);
    }
}
