/*
 * Pairs a View and Presenter that page through a ScoreList with primitive int pageNo and pageSize;
 * failure reaches the View as onError without a message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.ScoreList;

public class ScoreListContract {

    public interface View extends BaseMvpView {
        void onGetScoreListSuccess(ScoreList bean);
        void onError();
    }

    public interface Presenter {
        void initData();
        void getScoreList(String userId, String token, int pageNo, int pageSize);
    }
}
