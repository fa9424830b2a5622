/*
 * Pairs a View and Presenter for version checks: version takes currentVersion and versionUpdata
 * takes updateTime. The View tells apart a Version result, onVersionNoUpdate and an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.Version;

public class VersionContract {

    public interface View extends BaseMvpView {
        void onVersionSuccess(Version bean);
        void onVersionNoUpdate();
        void onVersionError(String msg);
    }

    public interface Presenter {
        void initData();
        void version(String userId, String token, String currentVersion, String type);
        void versionUpdata(String userId, String token, String updateTime, String type);
    }
}
