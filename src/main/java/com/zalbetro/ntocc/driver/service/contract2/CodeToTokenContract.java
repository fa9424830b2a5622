/*
 * Declares the MVP pair for exchanging an authorization code for a login token. The presenter's
 * codeToToken takes the code plus app, sandbox, source and user values. The view receives a
 * LoginToken, a failure code with a message, or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.LoginToken;

public class CodeToTokenContract {

    public interface View extends BaseMvpView {
        void onCodeToTokenSuccess(LoginToken token);

        void onCodeToTokenFail(Integer code, String msg);

        void onError(String msg);

    }

    public interface Presenter {
        void codeToToken(String authCode, String openAppId, int isSandbox, int authSource,
                         String userId, String authAppId);

        void initData();
    }

}
