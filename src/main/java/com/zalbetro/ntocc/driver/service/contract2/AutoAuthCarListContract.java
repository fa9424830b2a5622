/*
 * Fetches one page of cars, chosen by a boxed pageIndex; the view receives the page as a List of
 * AutoAuthCarList or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarList;

import java.util.List;

public class AutoAuthCarListContract {
    public interface Presenter {
        void getAutoAuthCarList(String token, String userId, Integer pageIndex);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onGetAutoAuthCarListSuccess(List<AutoAuthCarList> carList);
        void onError(String msg);
    }
}
