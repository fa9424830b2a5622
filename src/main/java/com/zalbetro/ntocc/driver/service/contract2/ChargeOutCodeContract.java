/*
 * Requests a charge-out code for an int amount and an ordid; the view receives the ChargeOut
 * result or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.ChargeOut;

public class ChargeOutCodeContract {
    public interface Presenter {
        void chargeOutCode(String token, String userId, int amount, String ordid);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onError(String msg);
        void onChargeOutCodeSuccess(ChargeOut chargeOut);
    }
}
