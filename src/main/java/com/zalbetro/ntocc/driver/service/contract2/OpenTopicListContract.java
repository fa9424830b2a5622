/*
 * Pairs a View and Presenter for a paged topic list searched by keyword and ordered by orderBy;
 * the View receives a TopicList or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.TopicList;

public class OpenTopicListContract {

    public interface View extends BaseMvpView {
        void onGetOpenTopicListSuccess(TopicList bean);
        void onError(String msg);
    }

    public interface Presenter {
        void initData();
        void getOpenTopicList(String userId, String token, Integer pageNo, Integer pageSize, String keyword, String orderBy);
    }
}
