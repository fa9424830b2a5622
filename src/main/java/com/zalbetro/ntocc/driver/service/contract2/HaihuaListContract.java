/*
 * Defines the interfaces for loading a HaihuaList for the user given by token and user id. The
 * view receives the list on success or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.HaihuaList;

public class HaihuaListContract {

    public interface View extends BaseMvpView {

        void onGetHaihuaListSuccess(HaihuaList list);

        void onError(String msg);

    }

    public interface Presenter {
        void getHaihuaList(String token, String userId);

        void initData();
    }

}
