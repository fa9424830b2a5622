/*
 * Fetches the AuthDetail record for a token and user id; the view receives that record or an error
 * message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.AuthDetail;

public class AuthAllDetailContract {
    public interface Presenter {
        void getAuthAllDetail(String token, String userId);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onGetAuthAllDetailSuccess(AuthDetail authDetail);
        void onError(String msg);
    }
}
