/*
 * Loads the details of an order cancellation and hands them to the view together with the order
 * number. initData must run first, since it captures the view and creates the DataManager and
 * subscription container that getCancelSubmitDetail uses. The request shows a spinner, runs on an
 * IO thread and calls back on the main thread. onNext stores the data in a field, and onCompleted
 * then passes it to the view, while onError reports the exception text instead; onStop cancels a
 * request still pending.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.bean2.CancelSubmit;
import com.zalbetro.ntocc.driver.service.contract2.CancelSubmitDetailContract;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CancelSubmitDetailPresenter extends BaseMvpPresenter<CancelSubmitDetailContract.View> implements CancelSubmitDetailContract.Presenter {

    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private CancelSubmitDetailContract.View cancelSubmitDetailView;
    /**
     * Carries the response data from onNext to onCompleted; because it is reset on every response,
     * a non-zero code leaves it null and the view is then handed null.
     */
    private CancelSubmit cancelSubmit = null;
    private KProgressHUD dialog;


    public CancelSubmitDetailPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        cancelSubmitDetailView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getCancelSubmitDetail(String device_token, String orderId, final String orderNumber) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // Adding to the container lets onStop cancel this request; once the container has been
        // unsubscribed, RxJava 1 unsubscribes anything added later at once, so another initData is
        // needed before new requests.
        mCompositeSubscription.add(manager.getCancelSubmitDetail(device_token,orderId,orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<CancelSubmit>>() {
                    // Under the Rx contract this follows onNext and never follows onError, so the
                    // view gets either this callback or onError, not both.
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        cancelSubmitDetailView.onGetCancelSubmitDetailSuccess(cancelSubmit,orderNumber);
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        cancelSubmitDetailView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<CancelSubmit> cancelSubmitBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Clearing first stops data from an earlier call reaching the view when
                        // this response's code is not 0.
                        cancelSubmit = null;
                        if (cancelSubmitBaseResultEntity.getCode() == 0) {
                            cancelSubmit = cancelSubmitBaseResultEntity.getData();
                        }
                    }
                }));
    }

    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * 初始化进度对话框
     */
    private void initProgressDialog() {
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }

    }

    private void showProgressDialog() {
        if (dialog != null && context != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
    }
}
