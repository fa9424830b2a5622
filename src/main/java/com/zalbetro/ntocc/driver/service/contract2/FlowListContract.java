/*
 * Defines the interfaces for a paged FlowList query. It is filtered by month and year strings and
 * by boxed Integer criteria (flowType, status, type, orderType, orderStatus), each of which may be
 * null. The view gets the list or an error with no message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.FlowList;

public class FlowListContract {

    public interface View extends BaseMvpView {

        void onGetFlowListSuccess(FlowList list);

        void onError();

    }

    public interface Presenter{
        void initData();
        void getFlowList(String token, String userId, String month, String year, Integer flowType, Integer status, Integer type, Integer orderType, Integer orderStatus, int pageNum, int pageSize);
    }

}
