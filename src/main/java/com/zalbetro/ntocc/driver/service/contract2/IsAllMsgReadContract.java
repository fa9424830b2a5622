/*
 * Declares the request that loads an IsAllMsgRead result for the user given by token and user id.
 * The view receives that object on success, or an onError call that carries no message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.IsAllMsgRead;

public class IsAllMsgReadContract {

    public interface View extends BaseMvpView {

        void onGetIsAllMsgReadSuccess(IsAllMsgRead read);

        void onError();

    }

    public interface Presenter{
        void getIsAllMsgRead(String token, String userId);

        void initData();
    }

}
