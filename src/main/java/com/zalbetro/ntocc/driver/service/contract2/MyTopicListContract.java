/*
 * Defines the interfaces for loading a TopicList. The request takes two Integer arguments, certify
 * and certify1. The view receives the list or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.TopicList;

public class MyTopicListContract {

    public interface View extends BaseMvpView {

        void onGetMyTopicListSuccess(TopicList list);

        void onError(String msg);

    }

    public interface  Presenter{
        void getMyTopicList(String token, String userId, Integer certify, Integer certify1);

        void initData();
    }
}
