/*
 * Pairs a View and Presenter for a paged, filtered and sorted moment list. The Presenter has one
 * request method, while the View has two success callbacks, both taking MomentList: one for moment
 * lists and one for moment video lists.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.MomentList;

public class OpenMomentListContract {

    public interface View extends BaseMvpView {
        void onGetOpenMomentListSuccess(MomentList bean);
        void onGetOpenMomentVideoListSuccess(MomentList bean);
        void onError(String msg);
    }

    public interface Presenter {
        void initData();
        void getOpenMomentList(String userId, String token, Integer pageNo, Integer pageSize, String keyword, String topicId, String industryId, Integer type, String orderBy, String sort);
    }
}
