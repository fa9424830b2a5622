/*
 * Contract for posting a moment; the view learns of success or receives an error message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;

public class AddMomentContract {
    public interface Presenter {
        /**
         * Images travel in nine separate URL parameters, beside the video URL, its width and a
         * kvImgs string.
         */
        void addMoment(String token, String userId, String content, String videoUrl, double lat, double lng, Integer status, Integer type, String url1, String url2, String url3, String url4, String url5, String url6, String url7, String url8, String url9, String kvImgs, Integer videoWidth);
        void initData();
    }
    public interface View extends BaseMvpView {
        void onAddMomentSuccess();
        void onAddMomentError(String msg);
    }
}
