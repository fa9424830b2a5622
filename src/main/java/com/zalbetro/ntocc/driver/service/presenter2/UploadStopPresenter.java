/*
 * Reports a stop for an order, given by order number and locationType, and passes the outcome to
 * the view. initData must run before uploadStop, and onStop cancels a pending request. No dialog
 * or toast is shown. Code 0 calls onUploadStopSuccess and code 1001 passes the server message to
 * onUploadStopError; failures and all other codes produce no callback.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;

import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.contract2.UploadStopContract;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UploadStopPresenter extends BaseMvpPresenter<UploadStopContract.View> implements UploadStopContract.Presenter {

    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private UploadStopContract.View uploadStopView;

    public UploadStopPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        uploadStopView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * Work runs on io and callbacks run on the main thread, so the view methods run on the UI
     * thread.
     */
    @Override
    public void uploadStop(String machineId, String token, String orderNumber, int locationType) {
        mCompositeSubscription.add(manager.uploadStop(machineId, token, orderNumber, locationType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only printed; the view is never told that the request failed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        // With no else branch, any code other than 0 or 1001 is dropped silently.
                        if (baseResultEntity.getCode() == 0) {
                            uploadStopView.onUploadStopSuccess();
                        } else if (baseResultEntity.getCode() == 1001) {
                            uploadStopView.onUploadStopError(baseResultEntity.getMsg());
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

}
