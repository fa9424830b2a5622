/*
 * Declares the presenter call that deletes a topic by id for a given token and user, and the view
 * callbacks for success or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class DelTopicContract {

    public interface Presenter {

        void initData();

        void delTopic(String token, String userId, String id);
    }

    public interface View extends BaseMvpView {

        void onDelTopicSuccess();

        void onError(String msg);

    }

}
