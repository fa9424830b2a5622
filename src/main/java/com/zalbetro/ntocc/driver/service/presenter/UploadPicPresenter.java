/*
 * Uploads pictures for the view. uploadPic sends the type and multipart parts through DataManager
 * on an IO thread and handles the reply on the main thread. onNext stores the reply in the
 * uploadImage field, and only onCompleted hands it to the view, so a success reaches the view only
 * after the stream finishes. initData must run before uploadPic, and onStop cancels pending
 * uploads.
 */
package com.zalbetro.ntocc.driver.service.presenter;

import android.content.Context;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.bean.UploadImage;
import com.zalbetro.ntocc.driver.service.contract.UploadPicContract;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 上传图片
 */

public class UploadPicPresenter extends BaseMvpPresenter<UploadPicContract.View> implements UploadPicContract.Presenter {

    private Context context;
    private UploadPicContract.View uploadPicView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private KProgressHUD dialog;
    /**
     * Shared between onNext and onCompleted of the latest upload; null means the last reply was
     * not a success.
     */
    private UploadImage uploadImage = null;


    public UploadPicPresenter(Context context) {
        this.context = context;
    }


    @Override
    public void initData() {
        // Caches the view and creates the DataManager and subscription holder that uploadPic
        // needs; without this call uploadPic fails on null.
        uploadPicView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void uploadPic(String type, Map<String, RequestBody> map) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.uploadPic(type, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<UploadImage>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        if (uploadImage != null) {
                            uploadPicView.onVerificationSuccess(uploadImage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        uploadPicView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<UploadImage> baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset first so that a failed reply never re-delivers an image kept from
                        // an earlier upload.
                        uploadImage = null;
                        // Code 0 keeps the data. Any other code, for example 500, shows the server
                        // message and leaves the field null, so onCompleted stays silent.
                        if (baseResultEntity.getCode() == 0) {
                            uploadImage = baseResultEntity.getData();
                        } else {
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            // unsubscribe, unlike clear, leaves the composite closed, so an upload started after
            // onStop is cancelled as soon as it is added unless initData runs again.
            mCompositeSubscription.unsubscribe();
        }
    }

    private void initProgressDialog() {
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    private void showProgressDialog() {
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
