/*
 * Pairs a View and Presenter that page through point orders with primitive int pageNo and
 * pageSize, returning a PointOrderList or a message-less error.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.PointOrderList;

public class PointOrderListContract {

    public interface View extends BaseMvpView {
        void onGetPointOrderListSuccess(PointOrderList bean);
        void onError();
    }

    public interface Presenter {
        void initData();
        void pointOrderList(String userId, String token, int pageNo, int pageSize);
    }
}
