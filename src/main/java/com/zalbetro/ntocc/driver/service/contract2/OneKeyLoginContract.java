/*
 * Pairs a View and Presenter for one-key login: oneKeyLogin takes yid, type, userId, blq and
 * token, and the View receives a LoginToken or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.LoginToken;

public class OneKeyLoginContract {

    public interface View extends BaseMvpView {
        void onOneKeyLoginSuccess(LoginToken token);
        void onOneKeyLoginError(String msg);
    }

    public interface Presenter {
        void initData();
        void oneKeyLogin(String yid, int type, String userId, String blq, String token);
    }
}
