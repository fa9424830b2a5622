/*
 * Pairs a View and Presenter that fetch a Wallet for a user id and token, with an onError that
 * carries no message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.Wallet;

public class WalletContract {

    public interface View extends BaseMvpView {
        void onGetWalletSuccess(Wallet bean);
        void onError();
    }

    public interface Presenter {
        void initData();
        void getWallet(String userId, String token);
    }
}
