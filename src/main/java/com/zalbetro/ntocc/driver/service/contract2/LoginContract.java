/*
 * Defines the login contract. The presenter's login takes account, password and name strings, an
 * int loginType, a deviceId and several boxed options that may be null. The view receives a
 * LoginToken on success, an error text, or one of two argument-free callbacks, onHide and
 * onLogin3.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.LoginToken;

public class LoginContract {

    public interface View extends BaseMvpView {

        void onHide();

        void onLoginSuccess(LoginToken loginToken);

        void onError(String res);

        void onLogin3();
    }

    public interface Presenter {

        void initData();

        void login(String account, String password, String username, String nickName, int loginType, String deviceId, Long venderId,
                Integer scene, Integer gender, String subTag, String superTag, Integer expirtTime);

    }

}
