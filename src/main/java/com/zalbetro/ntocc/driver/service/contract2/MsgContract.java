/*
 * Declares two message requests that share one view. One loads a paged list by int type and a
 * boxed status that may be null, and its success callback also carries an int type. The other
 * loads a single detail by id. Both share one onError callback that carries no message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.MsgDetail;
import com.zalbetro.ntocc.driver.service.bean2.MsgList;

public class MsgContract {

    public interface View extends BaseMvpView {

        void onGetMsgListSuccess(MsgList msgList, int type);

        void onGetMsgDetailSuccess(MsgDetail detail);
        void onError();

    }

    public interface Presenter{
        void initData();

        void getMsgList(String token, String userId, int type, Integer status, int pageNum, int pageSize);

        void getMsgDetail(String token, String userId, String id);

    }

}
