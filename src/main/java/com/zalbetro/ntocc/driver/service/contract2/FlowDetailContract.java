/*
 * Defines the interfaces for fetching one FlowDetail by id for a token and user id. The view
 * receives the detail on success, or an onError call that carries no message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.FlowDetail;

public class FlowDetailContract {

    public interface View extends BaseMvpView {
        void onGetFlowDetailSuccess(FlowDetail detail);
        void onError();

    }

    public interface Presenter {
        void flowDetail(String token, String userId, String id);

        void initData();
    }

}
