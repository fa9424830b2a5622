/*
 * Declares the request to forward a moment by id, with a boxed Integer isOutOfFriend that may be
 * null. The view gets success or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class MomentForwardContract {

    public interface Presenter{
        void initData();
        void momentForward(String token, String userId, String momentId, Integer isOutOfFriend);
    }
    public interface  View extends BaseMvpView{
        void onError(String msg);

        void onMomentForwardSuccess();
    }
}
