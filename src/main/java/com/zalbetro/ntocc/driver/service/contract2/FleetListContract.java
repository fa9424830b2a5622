/*
 * Declares the MVP pair for a paged, keyword-filtered fleet search. The presenter takes a keyword
 * plus page number and page size. The view receives a FleetList or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.FleetList;

public class FleetListContract {

    public interface View extends BaseMvpView {

        void onGetFleetListSuccess(FleetList list);

        void onError(String msg);

    }

    public interface Presenter{
        void initData();
        void getFleetList(String token, String userId, String keyword, int pageNum, int pageSize);
    }
}
