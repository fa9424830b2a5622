/*
 * Logs in with a mobile number, a code and a disid; the view is told of success or given an error
 * message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class CodeLoginAdminContract {
    public interface Presenter {
        void codeLoginAdmin(String mobile, String mobileCode, String disid);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onError(String msg);
        void onCodeLoginAdminSuccess();
    }
}
