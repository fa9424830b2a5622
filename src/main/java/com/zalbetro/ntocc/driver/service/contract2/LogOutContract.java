/*
 * Declares a logOut request with the same account, password and code parameters as LogOffContract,
 * and view callbacks for success or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class LogOutContract {

    public interface View extends BaseMvpView {

        void onLogOutSuccess();

        void onError(String msg);

    }

    public interface Presenter {
        void logOut(String account, String password, String code);

        void initData();
    }

}
