/*
 * Declares a trajectory request for o_id and a deviceId. It is paged by pageNum and bounded by
 * start and end times given as strings. The view receives a MapTrajectory2, or an error message
 * through onMapTrajectoryError.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.MapTrajectory2;

public class MapTrajectoryContract {

    public interface View extends BaseMvpView {

        void onMapTrajectoryError(String msg);

        void onMapTrajectorySuccess(MapTrajectory2 mapTrajectory2);

    }

    public interface Presenter {
        void initData();

        void mapTrajectory(String token, String userId, String o_id, String deviceId, int pageNum, String startTime, String endTime);
    }

}
