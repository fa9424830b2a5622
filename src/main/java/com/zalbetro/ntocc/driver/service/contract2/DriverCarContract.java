/*
 * Defines the interfaces for a driver's car list, filtered by a boxed Integer majorType and a
 * carNo string. The view has two success callbacks that each take a List of AutoAuthCarList, plus
 * an error callback. The presenter declares only getDriverCarList.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarList;

import java.util.List;

public class DriverCarContract {

    public interface View extends BaseMvpView {
        void onDriverCarSuccess(List<AutoAuthCarList> datas);

        void onError(String msg);

        void onDriverCarListSuccess(List<AutoAuthCarList> datas);
    }

    public interface Presenter{
        void initData();
        void getDriverCarList(String token, String userId, Integer majorType, String carNo);

    }
}
