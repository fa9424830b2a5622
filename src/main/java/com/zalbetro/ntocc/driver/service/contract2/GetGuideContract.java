/*
 * Defines the interfaces for fetching a Guide by key. The success callback carries an int type
 * alongside the Guide, mirroring the type parameter of getGuide. Failure arrives as an error
 * message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.Guide;

public class GetGuideContract {

    public interface View extends BaseMvpView {

        void onGetGuideSuccess(Guide guide, int type);

        void onError(String msg);

    }

    public interface Presenter {
        void getGuide(String token, String userId, String key, int type);

        void initData();
    }

}
