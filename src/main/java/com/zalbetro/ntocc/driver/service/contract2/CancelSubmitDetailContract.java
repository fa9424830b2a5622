/*
 * Fetches cancellation details for an order; the view receives the CancelSubmit record together
 * with an orderId, or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.CancelSubmit;

public class CancelSubmitDetailContract {
    public interface Presenter{
        void getCancelSubmitDetail(String token, String userId, String orderId);
        void initData();
    }
    public interface View extends BaseMvpView{
        void onGetCancelSubmitDetailSuccess(CancelSubmit cancelSubmit, String orderId);
        void onError(String msg);
    }
}
