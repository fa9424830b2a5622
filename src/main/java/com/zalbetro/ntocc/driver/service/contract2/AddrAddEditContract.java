/*
 * Address add and edit share one presenter; the view has a success callback for each operation and
 * a shared error callback.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class AddrAddEditContract {
    public interface Presenter {
        void addAddr(String token, String userId, Double lat, Double lng, int type, String remark, String fullName, String mobile, int sex);

        /**
         * Takes the same fields as addAddr, plus the addressId to change placed first.
         */
        void editAddr(int addressId, String token, String userId, Double lat, Double lng, int type, String remark, String fullName, String mobile, int sex);

        void initData();
    }

    public interface View extends BaseMvpView {
        void onAddAddrSuccess();

        void onEditAddrSuccess();

        void onError(String msg);
    }
}
