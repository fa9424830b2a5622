/*
 * Pairs a View and Presenter for uploadStop, which is sent with a device number, order id,
 * vehicleLogId and int status, and with no user id or token.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class UploadStopContract {

    public interface View extends BaseMvpView {
        void onUploadStopSuccess();
        void onUploadStopError(String msg);
    }

    public interface Presenter {
        void initData();
        void uploadStop(String deviceNum, String orderId, String vehicleLogId, int status);

    }
}
