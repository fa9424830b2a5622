/*
 * Defines the interfaces for loading another user's MomentUser. That user is identified by a boxed
 * Integer otherUserId, next to the caller's own token and user id. The view gets the result or an
 * error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.MomentUser;

public class MomentOtherUserContract {

    public interface View extends BaseMvpView {

        void onGetMomentOtherUserSuccess(MomentUser user);

        void onError(String msg);

    }

    public interface  Presenter{
        void getMomentOtherUser(String token, String userId, Integer otherUserId);

        void initData();
    }
}
