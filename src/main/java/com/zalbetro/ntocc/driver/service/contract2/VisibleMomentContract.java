/*
 * Pairs a View and Presenter for visibleMoment, which takes an img string and a boxed Integer
 * visible; on success the View receives an Integer.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class VisibleMomentContract {

    public interface View extends BaseMvpView {
        void onVisibleMomentSuccess(Integer bean);
        void onError(String msg);
    }

    public interface Presenter {
        void initData();
        void visibleMoment(String userId, String token, String img, Integer visible);
    }
}
