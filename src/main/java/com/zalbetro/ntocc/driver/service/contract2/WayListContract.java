/*
 * View and presenter interfaces for the way list: the presenter fetches by start and end date, and
 * the view gets a WayList or an error string.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.WayList;

public class WayListContract {

    public interface View extends BaseMvpView {

        void onGetWayListSuccess(WayList wayList);

        void onError(String error);
    }

    public interface Presenter {

        void initData();

        void getWayList(String dateStart, String dateEnd);
    }
}
