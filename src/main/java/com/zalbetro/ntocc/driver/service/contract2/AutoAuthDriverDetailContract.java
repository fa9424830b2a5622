/*
 * Fetches the AutoAuthDriverDetail record for a token and user id; the view receives it or an
 * error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthDriverDetail;

public class AutoAuthDriverDetailContract {
    public interface Presenter {
        void getAutoAuthDriverDetail(String token, String userId);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onGetDriverSuccess(AutoAuthDriverDetail driverDetail);
        void onError(String msg);
    }
}
