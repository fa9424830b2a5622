/*
 * Defines the interfaces for loading the cars of a fleet identified by a boxed Integer id. On
 * success the view gets a List of AutoAuthCarList, otherwise an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarList;

import java.util.List;

public class FleetCarContract {

    public interface View extends BaseMvpView {
        void onFleetCarSuccess(List<AutoAuthCarList> datas);

        void onError(String msg);

    }

    public interface Presenter{
        void initData();

        void getFleetCarList(String token, String userId, Integer id);
    }

}
