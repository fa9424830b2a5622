/*
 * Pairs a View and Presenter for scanCode by alias and version. Besides a success callback and
 * onError, the View has onScanCodeFail, which receives a message, a boxed Integer code and a data
 * string.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.ScanCodeBean;

public class ScanCodeContract {

    public interface View extends BaseMvpView {
        void onScanCodeSuccess(ScanCodeBean bean);
        void onScanCodeFail(String message, Integer code, String data);
        void onError(String msg);
    }

    public interface Presenter {
        void initData();
        void scanCode(String userId, String token, String alias, String version);
    }
}
