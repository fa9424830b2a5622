/*
 * Declares the presenter call that deletes a moment by id for a given token and user, and the view
 * callbacks for success or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class DelMomentContract {

    public interface Presenter{
        void initData();
        void delMoment(String token, String userId, String momentId);
    }
    public interface  View extends BaseMvpView{
        void onError(String msg);

        void onDelMomentSuccess();
    }
}
