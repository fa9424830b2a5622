/*
 * Bank card add and edit share one presenter; the view has one success callback per operation and
 * a shared error callback.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class BankCardAddEditContract {
    public interface Presenter {
        void addBankCard(String token, String userId, String bankCode, int bankType);

        /**
         * The order here is bankType then bankCode, the reverse of addBankCard.
         */
        void editBankCard(String token, String userId, String bankId, int bankType, String bankCode);

        void initData();
    }

    public interface View extends BaseMvpView {
        void onError(String msg);

        void onEditBankCardSuccess();

        void onAddBankCardSuccess();
    }
}
