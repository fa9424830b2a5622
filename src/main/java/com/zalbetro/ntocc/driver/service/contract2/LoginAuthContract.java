/*
 * Declares two requests that share one view. loginAuth takes an accountId and has an argument-free
 * success callback. loginAuthCarList has a success callback that takes a List of LoginAuthCar. The
 * view declares one onError(String) for both.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.LoginAuthCar;

import java.util.List;

public class LoginAuthContract {

    public interface View extends BaseMvpView {

        void onLoginAuthSuccess();

        void onLoginAuthCarListSuccess(List<LoginAuthCar> datas);


        void onError(String msg);

    }

    public interface Presenter {
        void loginAuth(String token, String userId, String accountId);

        void loginAuthCarList(String token, String userId);

        void initData();
    }

}
