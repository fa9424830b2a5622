/*
 * Contract for creating a topic from a title and an image; the view is told of success or given an
 * error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class AddTopicContract {
    public interface Presenter {
        void addTopic(String token, String userId, String title, String img);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onAddTopicSuccess();
        void onError(String msg);
    }
}
