/*
 * Pairs a View and Presenter for three product requests, orderProduct, offerProduct and
 * orderProductFamiliar, which share one argument list. Each has its own no-argument success
 * callback, and all share a message-less onError.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class OrderOfferContract {

    public interface View extends BaseMvpView {
        void onOrderProductSuccess();
        void onOfferProductSuccess();
        void onOrderProductFamiliarSuccess();
        void onError();
    }

    public interface Presenter {
        void initData();
        void orderProduct(String userId, String token, String companyId, int quantity, Long productId, Long addressId);
        void offerProduct(String userId, String token, String companyId, int quantity, Long productId, Long addressId);
        void orderProductFamiliar(String userId, String token, String companyId, int quantity, Long productId, Long addressId);
    }
}
