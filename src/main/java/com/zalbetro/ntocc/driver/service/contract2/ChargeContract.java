/*
 * Three charge calls, to, in and out, each take an int amount; the view has a success callback per
 * call and a shared error callback.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class ChargeContract {
    public interface Presenter {
        void chargeTo(String token, String userId, int amount, String userExchange, String token2, String opToken);
        void chargeIn(String token, String userId, int amount, String ordid);
        void chargeOut(String token, String userId, int amount, String ordid);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onError(String msg);
        void onChargeToSuccess();
        void onChargeInSuccess();
        void onChargeOutSuccess();
    }
}
