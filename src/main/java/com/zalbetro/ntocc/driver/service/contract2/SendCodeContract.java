/*
 * Pairs a View and Presenter for codes. code and getChangeCode take an area, checkForgetCode takes
 * a username, code and area, and forgetCode takes a username, password and int timestamp. onError
 * carries a message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class SendCodeContract {

    public interface View extends BaseMvpView {
        void onCodeSuccess();
        void onCheckForgetCodeSuccess();
        void onGetChangeCodeSuccess();
        void onError(String msg);
    }

    public interface Presenter {
        void initData();
        void code(String username, String area);
        void checkForgetCode(String username, String code, String area);
        void forgetCode(String username, String password, int timestamp);
        void getChangeCode(String userId, String token, String area);
    }
}
