/*
 * Sets out a picture upload that takes a token and a map of OkHttp RequestBody parts keyed by
 * String; the view gets an error message or the UploadImage result.
 */
package com.zalbetro.ntocc.driver.service.contract;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean.UploadImage;

import java.util.Map;

import okhttp3.RequestBody;

public class UploadPicContract {
    public interface Presenter {
        void uploadPic(String token, Map<String, RequestBody> body);
        void initData();
    }

    public interface View extends BaseMvpView {
        void onError(String msg);
        void onVerificationSuccess(UploadImage uploadPic);
    }
}
