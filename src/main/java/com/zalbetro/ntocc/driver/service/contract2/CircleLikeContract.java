/*
 * Likes a circle post by circleId; the view receives the IsLike result or an error callback with
 * no message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.IsLike;

public class CircleLikeContract {
    public interface Presenter {
        void circleLike(String token, String userId, String circleId);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onError();
        void onGetCircleLikeSuccess(IsLike isLike);
    }
}
