/*
 * Defines the interfaces for fetching a MsgCenter for the user given by token and user id. The
 * view receives the MsgCenter on success, or an onError call that carries no message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.MsgCenter;

public class MsgCenterContract {

    public interface View extends BaseMvpView {
        void onGetMsgCenterSuccess(MsgCenter msgCenter);
        void onError();

    }

    public interface  Presenter{

        void initData();

        void getMsgCenter(String token, String userId);
    }

}
