/*
 * Separate fetches for driver, car and service details, each keyed by token and user id, with a
 * matching success callback for each.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.CarDetail;
import com.zalbetro.ntocc.driver.service.bean2.DriverDetail;
import com.zalbetro.ntocc.driver.service.bean2.ServiceDetail;

public class AuthDetailContract {
    public interface Presenter {
        void getDriver(String token, String userId);

        void getCar(String token, String userId);

        void getService(String token, String userId);

        void initData();
    }

    public interface View extends BaseMvpView {
        void onGetDriverSuccess(DriverDetail driverDetail);

        void onGetCarSuccess(CarDetail carDetail);

        void onGetServiceSuccess(ServiceDetail serviceDetail);

        /**
         * This one error callback serves all three fetches and does not say which of them failed.
         */
        void onError(String msg);
    }
}
