/*
 * Deletes a car or makes it the default, both by carId; the view has one success callback per
 * action and a shared error callback.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class AutoAuthCarDefaultDelContract {
    public interface Presenter {
        void deleteCar(String token, String userId, String carId);
        void setCarDefault(String token, String userId, String carId);
        void initData();
    }
    public interface View extends BaseMvpView {
        void deleteCarSuccess();
        void setCarDefaultSuccess();
        void onError(String msg);
    }
}
