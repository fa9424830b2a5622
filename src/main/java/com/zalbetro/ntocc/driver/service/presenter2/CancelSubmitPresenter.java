/*
 * Sends an order cancellation, with its type and reason, to the server and reports the outcome to
 * the view. initData must run before cancelSubmit, because it captures the view and builds the
 * DataManager and subscription container the request needs. The request runs on an IO thread and
 * its callbacks run on the main thread, with no progress spinner shown; onStop cancels it if it is
 * still pending.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;

import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.contract2.CancelSubmitContract;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CancelSubmitPresenter extends BaseMvpPresenter<CancelSubmitContract.View> implements CancelSubmitContract.Presenter {

    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Captured once in initData; success, a server-side error and a network error all go to this
     * one view.
     */
    private CancelSubmitContract.View cancelSubmitView;

    public CancelSubmitPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        cancelSubmitView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void cancelSubmit(String device_token, String orderId, String orderNumber, String cancelType, String cancelReason) {
        mCompositeSubscription.add(manager.cancelSubmit(device_token,orderId,orderNumber,cancelType,cancelReason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    // Left empty because onNext already reports every outcome of a response.
                    @Override
                    public void onCompleted() {
                    }

                    // Network and parse errors are logged here and passed on to the view.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        cancelSubmitView.onCancelSubmitError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResultEntity cancelSubmitBaseResultEntity) {

                        // Code 0 reports success. Any other code passes the server message to
                        // onCancelSubmitError.
                        if (cancelSubmitBaseResultEntity.getCode() == 0) {

                            cancelSubmitView.onCancelSubmitSuccess();

                        }else {
                            cancelSubmitView.onCancelSubmitError(cancelSubmitBaseResultEntity.getMsg());
                        }
                    }
                }));
    }

    /**
     * Unsubscribes only when something was added; after that, the container cancels any later
     * request added to it at once.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
