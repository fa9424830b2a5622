/*
 * Declares the MVP pair for obtaining a FaceToken. The presenter sends an image, a video and a
 * verifyCode along with the token and user id. The view receives the FaceToken or an error
 * message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.FaceToken;

public class FaceTokenContract {

    public interface View extends BaseMvpView {

        void onGetFaceTokenSuccess(FaceToken face);
        void onError(String msg);
    }

    public interface Presenter {
        void getFaceToken(String token, String userId, String image, String video, String verifyCode);

        void initData();
    }

}
