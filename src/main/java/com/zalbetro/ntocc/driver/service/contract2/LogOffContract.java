/*
 * Declares a logOff request taking an account, password and code, with view callbacks for success
 * and for an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class LogOffContract {

    public interface View extends BaseMvpView {

        void onLogOffSuccess();

        void onError(String msg);

    }

    public interface Presenter {
        void logOff(String account, String password, String code);

        void initData();
    }

}
