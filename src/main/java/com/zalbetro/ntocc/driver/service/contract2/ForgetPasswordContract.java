/*
 * Declares the password reset request, which takes a phone number, a password with its
 * confirmation, a code and an int type. The view gets success or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class ForgetPasswordContract {

    public interface View extends BaseMvpView {

        void onForgetPasswordSuccess();

        void onError(String msg);

    }

    public interface Presenter {
        void forgetPassword(String phone, String password, String confirm_password,  String code, int type);

        void initData();
    }

}
