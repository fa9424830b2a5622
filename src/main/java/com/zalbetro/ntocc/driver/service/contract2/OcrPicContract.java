/*
 * Pairs a View and Presenter for OCR of several kinds of document image. Each Presenter method
 * takes a user id, token and image URL. The View has one success callback per document bean, plus
 * a shared onError with a message.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean.OcrDriving;
import com.zalbetro.ntocc.driver.service.bean2.OcrDriver;
import com.zalbetro.ntocc.driver.service.bean2.OcrIdCard;
import com.zalbetro.ntocc.driver.service.bean2.OcrService;

import java.text.ParseException;

public class OcrPicContract {

    public interface View extends BaseMvpView {
        void onError(String msg);
        /**
         * Every success callback here declares ParseException, so callers must catch or rethrow
         * it.
         */
        void onOcrIdCardSuccess(OcrIdCard bean) throws ParseException;
        void onOcrDrivingSuccess(OcrDriving bean) throws ParseException;
        void onOcrDrivingTrailerSuccess(OcrDriving bean) throws ParseException;
        void onOcrDriverCardSuccess(OcrDriver bean) throws ParseException;
        void onOcrServiceSuccess(OcrService bean) throws ParseException;
    }

    public interface Presenter {
        void initData();
        void ocrIdCard(String userId, String token, String imgUrl, String side);
        /**
         * This is the only request here with an extra int type, and OcrDriving results have two
         * callbacks, onOcrDrivingSuccess and onOcrDrivingTrailerSuccess.
         */
        void ocrDriving(String userId, String token, String imgUrl, String side, int type);
        void ocrDriverCard(String userId, String token, String imgUrl, String side);
        void ocrService(String userId, String token, String imgUrl);

    }
}
