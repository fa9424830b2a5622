/*
 * Checks either a car's status or a driver's status; the view has one success callback per check,
 * neither carrying data, plus a shared error callback.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class CheckCarStatusContract {
    public interface Presenter {
        void checkCarStatus(String token, String userId, String cartypeId, String carCode, String carNo, Integer carStatus);
        void checkDriverStatus(String token, String userId, String driverId);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onError(String msg);
        void checkDriverStatusSuccess();
        void checkCarStatusSuccess();
    }
}
