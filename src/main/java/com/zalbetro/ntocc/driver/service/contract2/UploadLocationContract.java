/*
 * Pairs a View and Presenter with two uploadLocation overloads. One sends position, speed,
 * direction, accStatus and device, order and vehicle ids; the other sends an id and an int type.
 * The View has two success-and-error pairs, onUploadLocation and onLocation.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class UploadLocationContract {

    public interface View extends BaseMvpView {
        void onUploadLocationSuccess();
        void onUploadLocationError(String msg);
        void onLocationSuccess();
        void onLocationError(String msg);
    }

    public interface Presenter {
        void initData();
        void uploadLocation(String userId, String token, final double lat, final double lng, int speed, String deviceNum, String orderId, String vehicleId, int direction, int accStatus);
        void uploadLocation(String userId, String token, String id, int type);

    }
}
