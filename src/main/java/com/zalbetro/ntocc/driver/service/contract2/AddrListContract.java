/*
 * Fetches the address list for a token and user id; the view receives the AddrList or an error
 * message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.AddrList;

public class AddrListContract {
    public interface Presenter {
        void getAddrList(String token, String userId);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onGetAddrListSuccess(AddrList addrList);
        void onError(String msg);
    }
}
