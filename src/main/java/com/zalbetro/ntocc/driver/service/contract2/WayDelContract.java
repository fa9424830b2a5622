/*
 * Pairs a View and Presenter that delete one way by its int wayId, with a no-argument success
 * callback or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class WayDelContract {

    public interface View extends BaseMvpView {
        void onDelWaySuccess();
        void onError(String msg);
    }

    public interface Presenter {
        void initData();
        void delWay(int wayId, String userId, String token);
    }
}
