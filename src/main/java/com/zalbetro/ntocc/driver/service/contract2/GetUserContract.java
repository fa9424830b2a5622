/*
 * Declares the call that loads UserInfo from a token and user id. The view receives the UserInfo
 * on success or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.UserInfo;

public class GetUserContract {

    public interface View extends BaseMvpView {

        void onGetUserInfoSuccess(UserInfo userInfo);

        void onError(String msg);

    }

    public interface Presenter {
        void getUser(String token, String userId);

        void initData();
    }

}
