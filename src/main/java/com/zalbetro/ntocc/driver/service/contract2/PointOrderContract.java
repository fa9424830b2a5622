/*
 * Pairs a View and Presenter that place a point order for an address, quantity and product id,
 * with a no-argument success or error callback.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class PointOrderContract {

    public interface View extends BaseMvpView {
        void onPointOrderSuccess();
        void onError();
    }

    public interface Presenter {
        void initData();
        void pointOrder(String userId, String token, String address, int quantity, String productId);
    }
}
