/*
 * Changes a mobile number using both mobileCode and newMobileCode; the view is told of success or
 * given an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class ChangePhoneContract {
    public interface Presenter {
        void changePhone(String token, String userId, String mobile, String mobileCode, String newMobileCode);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onError(String msg);
        void onChangePhoneSuccess();
    }
}
