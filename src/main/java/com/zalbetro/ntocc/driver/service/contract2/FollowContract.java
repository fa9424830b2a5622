/*
 * Declares follow and unfollow requests that both take a boxed Integer followUserId. The view has
 * a separate success callback for each request and one shared onError(String).
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class FollowContract {

    public interface View extends BaseMvpView {
        void onFollowSuccess();

        void onError(String msg);

        void onUnFollowSuccess();

    }

    public interface Presenter{
        void initData();
        void follow(String token, String userId, Integer followUserId);
        void unFollow(String token, String userId, Integer followUserId);
    }

}
