/*
 * Pairs a View and Presenter for a paged SmartProduct list. Category, brand and type ids are boxed
 * Integer, orderBy, sort and areaCode are primitive ints, and longitude and latitude are boxed
 * Double.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.SmartProduct;

public class SmartProductListContract {

    public interface View extends BaseMvpView {
        void onGetSmartProductSuccess(SmartProduct bean);
        void onError();
    }

    public interface Presenter {
        void initData();
        void getSmartProductList(String userId, String token, Integer pageNo, Integer pageSize, Integer categoryId, Integer brandId, Integer typeId, int orderBy, int sort, Double longitude, Double latitude, int areaCode);
    }
}
