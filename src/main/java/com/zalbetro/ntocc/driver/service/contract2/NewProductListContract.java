/*
 * Declares a NewProduct query with many filters. Age range, gender, region, season, category,
 * brand, category1, status and sort are boxed and may be null. Page, pageSize and radius are ints,
 * and longitude and latitude are boxed Doubles. The view gets a NewProduct or an error with no
 * message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.NewProduct;

public class NewProductListContract {

    public interface View extends BaseMvpView {

        void onGetNewProductSuccess(NewProduct newProduct);

        void onError();

    }

    public interface Presenter {
        /**
         * Unlike the other presenters in this package, userId comes before userToken here, so
         * callers must keep the two strings in this order.
         */
        void getNewProductList(String userId, String userToken, Integer minAge, Integer maxAge, Integer gender, Integer region,
                                  int page, int pageSize, Double longitude, Double latitude, int radius, Integer season,
                                  Integer category, Integer brand, Integer category1, Integer status, Integer sort);

        void initData();
    }

}
