/*
 * Fetches circle messages by page index and size; the view receives the CircleMsg result or an
 * error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.CircleMsg;

public class CircleMsgListContract {
    public interface Presenter {
        void getCircleMsgList(String token, String userId, Integer pageIndex, Integer size);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onGetCircleMsgListSuccess(CircleMsg circleMsg);
        void onError(String msg);
    }
}
