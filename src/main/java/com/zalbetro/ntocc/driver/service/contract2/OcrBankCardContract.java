/*
 * Pairs the bank-card OCR View and Presenter: ocrBankCard takes a user id, token and image string,
 * and results come back through onOcrBankCardSuccess or onError.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.OcrBankCard;

import java.text.ParseException;

public class OcrBankCardContract {

    public interface View extends BaseMvpView {
        void onError(String msg);
        /**
         * Declares ParseException, so any caller of this callback must catch or rethrow it.
         */
        void onOcrBankCardSuccess(OcrBankCard bean) throws ParseException;
    }

    public interface Presenter {
        void initData();
        void ocrBankCard(String userId, String token, String img);
    }
}
