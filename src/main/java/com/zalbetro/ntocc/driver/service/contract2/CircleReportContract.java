/*
 * Reports a circle post with a fullName and a type; the view is told of success or given an error
 * message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class CircleReportContract {
    public interface Presenter {
        void circleReport(String token, String userId, String circleId, String fullName, Integer type);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onError(String msg);
        void onCircleReportSuccess();
    }
}
