/*
 * Deletes an address by addressId; the view is told of success or given an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class AddrDelContract {
    public interface Presenter {
        void delAddr(int addressId, String token, String userId);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onDelAddrSuccess();
        void onError(String msg);
    }
}
