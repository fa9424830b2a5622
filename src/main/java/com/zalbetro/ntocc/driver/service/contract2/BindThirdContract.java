/*
 * Binds or unbinds a third-party account by type and code; the view has one success callback per
 * action and a shared error callback.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class BindThirdContract {
    public interface Presenter {
        /**
         * userId comes before token in both calls, the reverse of the token then userId order in
         * the neighbouring contracts.
         */
        void bindThird(String userId, String token, int thirdType, String thirdCode, String thirdName);
        void unBindThird(String userId, String token, int thirdType, String thirdCode);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onError(String msg);
        void onBindThirdSuccess();
        void onUnBindThirdSuccess();
    }
}
