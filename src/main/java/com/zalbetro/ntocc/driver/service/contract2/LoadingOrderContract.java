/*
 * Defines the interfaces for fetching a LoadingOrder for a user. The view has a callback that
 * carries the order, a separate argument-free onGetNoLoadingOrderSuccess, and an error callback
 * without a message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.LoadingOrder;

public class LoadingOrderContract {

    public interface View extends BaseMvpView{
        void onGetLoadingOrderSuccess(LoadingOrder order);

        void onError();

        void onGetNoLoadingOrderSuccess();
    }

    public interface Presenter{

        void initData();

        void getLoadingOrder(String token, String userId);
    }

}
