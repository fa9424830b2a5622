/*
 * Pairs a View and Presenter for an upload whose request is a map from string keys to OkHttp
 * RequestBody parts; the View gets an Upload bean or an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.Upload;

import java.util.Map;

import okhttp3.RequestBody;

public class UploadContract {

    public interface View extends BaseMvpView {
        void onUploadSuccess(Upload bean);
        void onError(String msg);
    }

    public interface Presenter {
        void initData();
        void upload(Map<String, RequestBody> body);
    }
}
