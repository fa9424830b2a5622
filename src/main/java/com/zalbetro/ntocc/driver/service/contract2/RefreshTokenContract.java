/*
 * Pairs a View and Presenter for refreshing a token from username, password and refreshToken plus
 * os, app and mac values; the View gets a LoginToken or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.LoginToken;

public class RefreshTokenContract {

    public interface View extends BaseMvpView {
        void onRefreshTokenSuccess(LoginToken token);
        void onError(String msg);
    }

    public interface Presenter {
        void initData();
        void refreshToken(String username, String password, String refreshToken, String os, String app, String mac);
    }
}
