/*
 * Fetches one order's detail and hands it to the view. myOrderDetail runs the DataManager call on
 * an I/O thread and handles the results on the main thread. There, onNext sorts the reply by its
 * code, onCompleted passes any stored detail to the view, and a thrown error goes to onError
 * instead.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrderDetail;
import com.zalbetro.ntocc.driver.service.contract2.MyOrderDetailContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads one own order's detail behind a progress dialog. The reply is kept in
 * translateOrderDetail until onCompleted.
 */
public class MyOrderDetailPresenter extends BaseMvpPresenter<MyOrderDetailContract.View> implements MyOrderDetailContract.Presenter {
    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private MyOrderDetailContract.View myOrderDetailView;
    /**
     * Kept across requests on this presenter, which is why onNext clears it before reading each
     * reply.
     */
    private TranslateOrderDetail translateOrderDetail = null;

    public MyOrderDetailPresenter(Context context) {
        this.context = context;
    }

    /**
     * Call this before myOrderDetail, because manager and the subscription holder stay null until
     * then.
     */
    @Override
    public void initData() {
        myOrderDetailView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * Shows the dialog, then adds the subscription to the composite so that onStop can cancel it.
     * The token, userId and id are passed to DataManager unchanged.
     */
    @Override
    public void myOrderDetail(String token, String userId, String id) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.myOrderDetail(token, userId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<TranslateOrderDetail>>() {
                    // Rx ends a stream with either onCompleted or onError, never both, so a
                    // network failure never reaches this branch.
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Success is delivered only when onNext stored data.
                        if (translateOrderDetail != null) {
                            myOrderDetailView.onGetMyOrderDetailSuccess(translateOrderDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // The view receives no message here, unlike the reply-code path, which
                        // toasts getMsg.
                        myOrderDetailView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<TranslateOrderDetail> translateOrderDetailBaseResultEntity) {
                        // Hides the dialog before any toast or the switch to login; onCompleted
                        // cancels it again for a stream that ends without onNext.
                        KProgressHUDDialogUtils.cancel();
                        // Reset first so a failed reply never re-delivers the previous data.
                        translateOrderDetail = null;
                        // For example, code 0 stores the data for onCompleted. Code 1001 clears
                        // preferences, calls removeAllActivity and opens LoginActivity, leaving
                        // the field null. Any other code, such as 500, only toasts the message.
                        if (translateOrderDetailBaseResultEntity.getCode() == 0) {
                            translateOrderDetail = translateOrderDetailBaseResultEntity.getData();
                        } else if (translateOrderDetailBaseResultEntity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, translateOrderDetailBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Cancels pending requests. The composite stays unsubscribed afterwards, so initData must run
     * again before the next request.
     */
    public void onStop() {
        // When there are no subscriptions, the composite is left usable. Calling onStop before
        // initData fails, because the field is still null.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
