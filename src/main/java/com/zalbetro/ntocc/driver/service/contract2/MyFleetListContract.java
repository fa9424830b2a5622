/*
 * Defines the interfaces for a paged MyFleetList, requested by page number and page size. The view
 * receives that object or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.MyFleetList;

public class MyFleetListContract {

    public interface View extends BaseMvpView {

        void onGetMyFleetListSuccess(MyFleetList list);

        void onError(String msg);

    }

    public interface Presenter{
        void initData();
        void getMyFleetList(String token, String userId, int pageNum, int pageSize);
    }
}
