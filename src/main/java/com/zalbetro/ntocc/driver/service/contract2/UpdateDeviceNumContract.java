/*
 * Pairs a View and Presenter for updateDeviceNum, which takes a current and a new device id, an
 * int deviceCode and a driver id.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class UpdateDeviceNumContract {

    public interface View extends BaseMvpView {
        void onUpdateDeviceNumSuccess();
        void onError(String msg);
    }

    public interface Presenter {
        void initData();
        void updateDeviceNum(String userId, String token, String deviceId, String newDeviceId, int deviceCode, String driverId);
    }
}
