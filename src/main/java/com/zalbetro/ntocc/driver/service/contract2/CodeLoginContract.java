/*
 * Logs in with a mobile number and code, plus device, app version, OS type, push token, openId,
 * unionId and login source; the view receives a LoginToken or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.LoginToken;

public class CodeLoginContract {
    public interface Presenter {
        void codeLogin(String mobile, String mobileCode, String deviceId, String appVersion, int osType, String pushToken, String openId, String unionId, Integer loginSource);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onError(String msg);
        void onCodeLoginSuccess(LoginToken loginToken);
    }
}
