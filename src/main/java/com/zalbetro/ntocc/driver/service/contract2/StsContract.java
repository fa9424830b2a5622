/*
 * Pairs a View and Presenter for getSts and getStsByte, each taking a bucket name. onGetStsSuccess
 * takes the StsBean together with a File, filePath and fileName, the same three parameters getSts
 * takes.
 */
package com.zalbetro.ntocc.driver.service.contract2;

import com.zalbetro.ntocc.driver.base.BaseMvpView;
import com.zalbetro.ntocc.driver.service.bean2.StsBean;

import java.io.File;

public class StsContract {

    public interface View extends BaseMvpView {
        void onGetStsSuccess(StsBean bean, File file, String filePath, String fileName);
        void onError(String msg);
    }

    public interface Presenter {
        void initData();
        void getSts(String userId, String token, String bucket, File file, String filePath, String fileName);
        void getStsByte(String userId, String token, String bucket, String filePath);
    }
}
