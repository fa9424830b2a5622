/*
 * Pairs a View and Presenter to load, add and edit a way. wayDetail and editWay take an int wayId
 * first, and addWay takes the same route arguments without it.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.WayDetail;

public class WayAddEditContract {

    public interface View extends BaseMvpView {
        void onGetWayDetailSuccess(WayDetail bean);
        void onAddWaySuccess();
        void onEditWaySuccess();
        void onError(String msg);
    }

    public interface Presenter {
        void initData();
        void wayDetail(int wayId, String userId, String token);
        /**
         * Countries are primitive ints, while startProvince, starCity and endCity are boxed
         * Integer, so their type allows null.
         */
        void addWay(String userId, String token, int startCountry, int endCountry, Integer startProvince, Integer starCity, Integer endCity);
        void editWay(int wayId, String userId, String token, int startCountry, int endCountry, Integer startProvince, Integer starCity, Integer endCity);
    }
}
