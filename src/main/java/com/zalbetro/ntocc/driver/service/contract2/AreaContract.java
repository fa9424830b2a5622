/*
 * Province, city and area lookups share one presenter; the view has one List callback per level,
 * so it can tell which list arrived, plus one error callback.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean.Area;

import java.util.List;

public class AreaContract {
    public interface Presenter {
        void province();

        void city(int id);

        void area(int id);

        void initData();
    }

    public interface View extends BaseMvpView {
        void onError(String msg);

        void onProvinceSuccess(List<Area> areaList);

        void onCitySuccess(List<Area> areaList);

        void onAreaSuccess(List<Area> areaList);
    }
}
