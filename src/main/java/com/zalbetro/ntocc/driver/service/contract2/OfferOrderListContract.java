/*
 * Pairs a View and Presenter for a paged offer-order list filtered by status and keyword. Results
 * arrive as one OfferOrder bean, and onError carries no message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.OfferOrder;

public class OfferOrderListContract {

    public interface View extends BaseMvpView {
        void onGetOfferOrderSuccess(OfferOrder bean);
        void onError();
    }

    public interface Presenter {
        void initData();
        void getOfferOrderList(String userId, String token, String status, String keyword, int pageNo, int pageSize);
    }
}
