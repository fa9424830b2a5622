/*
 * Pairs a View and Presenter that page through point products with primitive int pageNo and
 * pageSize, returning a PointProductList or an error without a message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.PointProductList;

public class PointProductListContract {

    public interface View extends BaseMvpView {
        void onGetPointProductListSuccess(PointProductList bean);
        void onError();
    }

    public interface Presenter {
        void initData();
        void pointProductList(String userId, String token, int pageNo, int pageSize);
    }
}
