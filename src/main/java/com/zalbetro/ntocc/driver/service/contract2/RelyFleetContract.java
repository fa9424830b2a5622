/*
 * Pairs a View and Presenter for fleets with three requests: relyFleet by name and code, delFleet
 * by fleet id and fleet-driver id, and reRelyFleet from an old fleet id to a new one.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class RelyFleetContract {

    public interface View extends BaseMvpView {
        void onRelyFleetSuccess();
        void onDelFleetSuccess();
        void onError(String msg);
    }

    public interface Presenter {
        void initData();
        void relyFleet(String userId, String token, String name, String code);
        void delFleet(String userId, String token, String fleetId, String fleetDriverId);
        void reRelyFleet(String userId, String token, String oldFleetId, String newFleetId);
    }
}
