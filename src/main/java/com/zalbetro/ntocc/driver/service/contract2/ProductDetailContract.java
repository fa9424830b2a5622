/*
 * Pairs a View and Presenter that fetch a ProductDetail for a product id and shop id; failure
 * reaches the View through onError without a message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.ProductDetail;

public class ProductDetailContract {

    public interface View extends BaseMvpView {
        void onGetProductDetailSuccess(ProductDetail bean);
        void onError();
    }

    public interface Presenter {
        void initData();
        void productDetail(String userId, String token, String productId, String shopId);
    }
}
