/*
 * Fetches CarType results for a carName by page index and size; the view's error callback carries
 * no message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.CarType;

public class CarTypeContract {
    public interface Presenter {
        void getCarType(String token, String userId, String carName, int pageIndex, int size);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onGetCarTypeSuccess(CarType carType);
        void onError();
    }
}
