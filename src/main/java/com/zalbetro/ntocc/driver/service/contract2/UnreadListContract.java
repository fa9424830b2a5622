/*
 * Pairs a View and Presenter that fetch a List of UnReadList for a user id and token, with an
 * onError that carries no message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.UnReadList;

import java.util.List;

public class UnreadListContract {

    public interface View extends BaseMvpView {
        void onGetUnreadListSuccess(List<UnReadList> list);
        void onError();
    }

    public interface Presenter {
        void initData();
        void getUnreadList(String userId, String token);
    }
}
