/*
 * Declares the request for the MomentUser of the user given by token and user id, with no other
 * arguments. The view receives it on success or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.MomentUser;

public class MomentUserContract {

    public interface View extends BaseMvpView {
        void onGetMomentUserSuccess(MomentUser user);

        void onError(String msg);

    }

    public interface  Presenter{
        void getMomentUser(String token, String userId);

        void initData();
    }
}
