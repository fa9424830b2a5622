/*
 * Pairs a View and Presenter that fetch the evaluations of one product id; the View gets a List of
 * ProductEvaluate, or onGetProductEvaluateListError with no message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.ProductEvaluate;

import java.util.List;

public class ProductEvaluateListContract {

    public interface View extends BaseMvpView {
        void onGetProductEvaluateListSuccess(List<ProductEvaluate> bean);
        void onGetProductEvaluateListError();
    }

    public interface Presenter {
        void initData();
        void getProductEvaluateList(String userId, String token, String productId);
    }
}
