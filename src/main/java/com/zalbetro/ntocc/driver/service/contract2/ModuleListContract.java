/*
 * Defines the interfaces for loading modules for a given id. On success the view receives a List
 * of ModuleList, otherwise an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.ModuleList;

import java.util.List;

public class ModuleListContract {

    public interface View extends BaseMvpView {

        void onGetModuleListSuccess(List<ModuleList> datas);

        void onError(String msg);

    }

    public interface Presenter {
        void getModuleList(String token, String userId, String id);

        void initData();
    }

}
