/*
 * Declares four order actions that share one view: load, unload, order and refuse, each taking an
 * order id. Each action has its own argument-free success callback, and all four share
 * onError(String).
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class MyOrderContract {

    public interface View extends BaseMvpView {

        void onLoadSuccess();

        void onUnLoadSuccess();

        void onError(String msg);

        void onOrderSuccess();

        void onRefuseSuccess();

    }

    public interface Presenter{

        void initData();

        void loadMyOrder(String token, String userId, String id, String from, String to);

        /**
         * Unload takes rawFrom and rawTo where load takes from and to, and it also takes a remark,
         * as refuse does.
         */
        void unloadMyOrder(String token, String userId, String id, String rawFrom, String rawTo, String remark);

        void orderMyOrder(String token, String userId, String id);

        void refuseMyOrder(String token, String userId, String id, String remark);
    }

}
