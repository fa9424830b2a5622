/*
 * Declares the loginAdmin request, which takes an accountId along with the token and user id. The
 * view is told of success or given an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class LoginAdminContract {

    public interface View extends BaseMvpView {

        void onLoginAdminSuccess();

        void onError(String msg);

    }

    public interface Presenter {
        void loginAdmin(String token, String userId, String accountId);

        void initData();
    }

}
