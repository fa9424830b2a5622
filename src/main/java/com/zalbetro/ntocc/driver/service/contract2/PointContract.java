/*
 * Pairs a View and Presenter for points. getPoint returns a PointDetail, pointCheck has a
 * no-argument success callback, and pointCheckHistory pages PointCheckHistory by year and month.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.PointCheckHistory;
import com.zalbetro.ntocc.driver.service.bean2.PointDetail;

public class PointContract {

    public interface View extends BaseMvpView {
        void onGetPointSuccess(PointDetail bean);
        void onPointCheckSuccess();
        void onGetPointCheckHistorySuccess(PointCheckHistory bean);
        /**
         * This one message-less onError is shared by all three requests.
         */
        void onError();
    }

    public interface Presenter {
        void initData();
        void getPoint(String userId, String token);
        void pointCheck(String userId, String token);
        void pointCheckHistory(String userId, String token, Integer pageNo, Integer pageSize, int year, int month);
    }
}
