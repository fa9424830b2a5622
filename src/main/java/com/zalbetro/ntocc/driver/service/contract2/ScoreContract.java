/*
 * Pairs a View and Presenter that fetch a ScoreDetail from a user id and token, with an onError
 * that carries no message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.ScoreDetail;

public class ScoreContract {

    public interface View extends BaseMvpView {
        void onGetScoreSuccess(ScoreDetail bean);
        void onError();
    }

    public interface Presenter {
        void initData();
        void getScore(String userId, String token);
    }
}
