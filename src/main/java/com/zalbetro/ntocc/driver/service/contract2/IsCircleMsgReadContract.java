/*
 * Declares the request that loads an IsCircleMsgRead result for the user given by token and user
 * id. The view receives that object on success, or an onError call that carries no message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.IsCircleMsgRead;

public class IsCircleMsgReadContract {

    public interface View extends BaseMvpView {

        void onGetIsCircleMsgReadSuccess(IsCircleMsgRead read);

        void onError();

    }

    public interface Presenter{
        void getIsCircleMsgRead(String token, String userId);

        void initData();
    }

}
