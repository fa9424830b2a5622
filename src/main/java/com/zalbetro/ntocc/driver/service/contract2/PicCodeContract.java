/*
 * Pairs a View and Presenter for a picture code. picCode takes a username and area, and
 * picCodeCheck sends a code with a timestamp, width and height. Each request has its own success
 * callback.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.PicCode;
import com.zalbetro.ntocc.driver.service.bean2.PicCodeCheck;

public class PicCodeContract {

    public interface View extends BaseMvpView {
        void onPicCodeSuccess(PicCode bean);
        void onPicCodeCheckSuccess(PicCodeCheck bean);
        void onError(String msg);
    }

    public interface Presenter {
        void initData();
        void picCode(String username, String area);
        void picCodeCheck(String username, long timestamp, int width, int height, String code);
    }
}
