/*
 * Fetches a BankList page by page index and size; the view receives it or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.BankList;

public class BankListContract {
    public interface Presenter{
        void getBankList(String token, String userId, int pageIndex, int size);
        void initData();
    }
    public interface View extends BaseMvpView{
        void onGetBankListSuccess(BankList bankList);
        void onError(String msg);
    }
}
