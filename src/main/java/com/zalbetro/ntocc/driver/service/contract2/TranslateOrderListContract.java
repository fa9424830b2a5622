/*
 * Pairs a View and Presenter for a paged TranslateOrder list between startDate and endDate. pageNo
 * and pageSize are boxed Integer, while driverId and vehicleId are primitive ints.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrder;

public class TranslateOrderListContract {

    public interface View extends BaseMvpView {
        void onGetTranslateOrderListSuccess(TranslateOrder bean);
        void onError();
    }

    public interface Presenter {
        void initData();
        void translateOrderList(String userId, String token, String startDate, Integer pageNo, Integer pageSize, String endDate, int driverId, int vehicleId);
    }
}
