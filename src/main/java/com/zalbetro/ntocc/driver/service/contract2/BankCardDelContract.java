/*
 * Deletes a bank card or makes it the default, both by bankId; the error callback carries no
 * message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class BankCardDelContract {
    public interface Presenter {
        void defaultBankCard(String token, String userId, String bankId);
        void delBankCard(String token, String userId, String bankId);
        void initData();
    }

    public interface View extends BaseMvpView {
        void onError();

        void onDelBankCardSuccess();

        void onDefaultBankCardSuccess();
    }
}
