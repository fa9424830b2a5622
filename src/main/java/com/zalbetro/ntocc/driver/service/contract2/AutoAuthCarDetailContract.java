/*
 * Fetches one car's AutoAuthCarDetail by token, user id and carId; the view receives that record
 * or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarDetail;

public class AutoAuthCarDetailContract {
    public interface Presenter {
        void getAutoAuthCarDetail(String token, String userId,String carId);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onGetCarSuccess(AutoAuthCarDetail carDetail);
        void onError(String msg);
    }
}
