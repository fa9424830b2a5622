/*
 * Defines the interfaces for loading a follow list, which arrives as the same FansList type used
 * by FansListContract. The request takes two Integer arguments, certify and certify1. The view
 * receives the list or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.FansList;

public class FollowListContract {

    public interface View extends BaseMvpView {
        void onGetFollowListSuccess(FansList list);

        void onError(String msg);

    }

    public interface  Presenter{
        void getFollowList(String token, String userId, Integer certify, Integer certify1);

        void initData();
    }
}
