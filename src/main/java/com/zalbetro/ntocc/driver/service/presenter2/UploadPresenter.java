/*
 * Sends a map of form parts, each a RequestBody, to the upload endpoint and gives the parsed
 * Upload result to the view. onNext keeps the reply in a field, and onCompleted delivers it, so
 * the view hears of success only on completion and only with non-null data. There is no 1001
 * branch: every non-zero code just shows the server message. initData must run first, and onStop
 * cancels a pending upload.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.bean2.Upload;
import com.zalbetro.ntocc.driver.service.contract2.UploadContract;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UploadPresenter extends BaseMvpPresenter<UploadContract.View> implements UploadContract.Presenter {

    private Context context;
    private KProgressHUD dialog;
    private DataManager manager;
    private UploadContract.View uploadView;
    private CompositeSubscription mCompositeSubscription;

    /**
     * Passes the result from onNext to onCompleted; onNext resets it on each reply.
     */
    private Upload upload = null;

    public UploadPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        uploadView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    //上传
    @Override
    public void upload(Map<String, RequestBody> postMap) {
        // The dialog covers the whole upload; postMap is handed to DataManager unchanged.
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.upload(postMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<Upload>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Null means the reply was not code 0 or had no data; the user then sees
                        // only the toast shown in onNext.
                        if (upload != null) {
                            uploadView.onUploadSuccess(upload);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // The view receives the exception's toString text.
                        uploadView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<Upload> baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset so that an earlier upload's result is not delivered after a failed
                        // one.
                        upload = null;
                        if (baseResultEntity.getCode() == 0) {
                            upload = baseResultEntity.getData();
                        } else {
                            // Every non-zero code lands here, including 1001, so this presenter
                            // never returns the user to the login screen.
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Unsubscribes only if something was added, since an unsubscribed composite cancels every
     * later add at once.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void initProgressDialog() {
        // Builds the dialog at most once, and only when a context is present.
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    private void showProgressDialog() {
        // Does nothing until initProgressDialog has built the dialog; a repeated call while it is
        // showing changes nothing.
        if (dialog == null || context == null) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissProgressDialog() {
    }

}
