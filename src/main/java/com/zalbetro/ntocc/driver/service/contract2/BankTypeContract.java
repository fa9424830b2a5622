/*
 * Fetches BankType results for a bankName by page index and size; the view's error callback
 * carries no message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.BankType;

public class BankTypeContract {
    public interface Presenter {
        void getBankType(String token, String userId, String bankName, int pageIndex, int size);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onGetBankTypeSuccess(BankType bankType);
        void onError();
    }
}
