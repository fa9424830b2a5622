/*
 * Defines the interfaces for updating profile fields: nickname, avatar, address, and boxed gender
 * and age, which may be null. The view gets a bare success callback or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class EditUserContract {

    public interface View extends BaseMvpView {

        void onEditUserInfoSuccess();

        void onError(String msg);

    }

    public interface Presenter {
        void editUser(String token, String userId, String nickname, String avatar, String address, Integer gender, Integer age);

        void initData();
    }

}
