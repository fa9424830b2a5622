/*
 * Defines a file download by URL; the view receives an error message, or the raw OkHttp
 * ResponseBody together with a type string.
 */
package com.zalbetro.ntocc.driver.service.contract;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

import okhttp3.ResponseBody;

public class DownFileContract {
    public interface Presenter {
        void downFile(String fileUrl, String type);
        void initData();
    }

    public interface View extends BaseMvpView {
        void onError(String msg);
        void onDownFileSuccess(ResponseBody responseBody, String type);
    }
}
