/*
 * Pairs a View and Presenter for actions on one order id: load, unload, refuse, order and
 * editOrderQty. Each action has its own no-argument success callback, and all share an onError
 * that carries a message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class TranslateOrderContract {

    public interface View extends BaseMvpView {
        void onRefuseSuccess();
        void onOrderSuccess();
        void onLoadSuccess();
        void onEditOrderQtySuccess();
        void onUnLoadSuccess();
        void onError(String msg);
    }

    public interface Presenter {
        void initData();
        /**
         * Load takes a Long quantity, while unload takes a reason string in its place; both pass
         * longitude and latitude as strings, together with an address.
         */
        void loadTranslateOrder(String userId, String token, String orderId, String driverId, String vehicleId, String longitude, String latitude, String address, Long quantity);
        void unloadTranslateOrder(String userId, String token, String orderId, String driverId, String vehicleId, String longitude, String latitude, String address, String reason);
        void refuseTranslateOrder(String userId, String token, String orderId, String reason);
        void orderTranslateOrder(String userId, String token, String orderId);
        void editOrderQty(String userId, String token, String orderId, Long qty);
    }
}
