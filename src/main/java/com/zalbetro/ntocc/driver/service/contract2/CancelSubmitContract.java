/*
 * Submits an order cancellation with a reason and a remark; the view is told of success or given
 * an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class CancelSubmitContract {
    public interface Presenter{
        void cancelSubmit(String token, String userId, String orderId, String cancelReason, String remark);
        void initData();
    }
    public interface View extends BaseMvpView{
        void onCancelSubmitError(String msg);
        void onCancelSubmitSuccess();
    }
}
