/*
 * Fetches a filtered page of the user's orders and passes it to the view. myOrderList sends the
 * request on an I/O thread and observes it on the main thread, where toasts and view calls run.
 * onNext checks the reply code and keeps the data only on code 0, onCompleted delivers whatever
 * was kept, and a thrown error goes to onError.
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
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrder;
import com.zalbetro.ntocc.driver.service.contract2.MyOrderListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads a page of own orders behind a progress dialog. The reply is kept in translateOrder until
 * onCompleted.
 */
public class MyOrderListPresenter extends BaseMvpPresenter<MyOrderListContract.View> implements MyOrderListContract.Presenter {
    /**
     * Used for the dialog, the toasts, DataManager and starting LoginActivity.
     */
    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private MyOrderListContract.View myOrderListView;
    /**
     * Shared by every request this presenter makes, so each reply first clears the previous page.
     */
    private TranslateOrder translateOrder = null;

    public MyOrderListPresenter(Context context) {
        this.context = context;
    }

    /**
     * Call this before myOrderList, because manager and the subscription holder stay null until
     * then.
     */
    @Override
    public void initData() {
        myOrderListView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * The filters go to DataManager.myOrderList in the same order. The boxed startTime and endTime
     * may be null, but page and count are primitive and must be given.
     */
    @Override
    public void myOrderList(String token, String userId, String orderNumber, Integer startTime, Integer endTime, String orderStatus, int page, int count) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // Adding the subscription to the composite lets onStop cancel a request that is still
        // running.
        mCompositeSubscription.add(manager.myOrderList(token, userId, orderNumber, startTime, endTime, orderStatus, page, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<TranslateOrder>>() {
                    // Never runs after onError, so a failed request delivers no stale page.
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Success is delivered only when onNext stored data.
                        if (translateOrder != null) {
                            myOrderListView.onGetMyOrderListSuccess(translateOrder);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // The view gets no message here; a failure reported by a reply code is
                        // toasted in onNext instead.
                        myOrderListView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<TranslateOrder> translateOrderBaseResultEntity) {
                        // Cancelling here hides the dialog before a toast or the login screen
                        // appears; onCompleted cancels it again in case no onNext arrived.
                        KProgressHUDDialogUtils.cancel();
                        // Reset first so a failed reply never re-delivers the previous data.
                        translateOrder = null;
                        // For example, a reply with code 0 and a page of orders is stored and
                        // shown. Code 1001 signs the user out and opens LoginActivity. Any other
                        // code, such as 500, toasts its message, and nothing reaches the view.
                        if (translateOrderBaseResultEntity.getCode() == 0) {
                            translateOrder = translateOrderBaseResultEntity.getData();
                        } else if (translateOrderBaseResultEntity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, translateOrderBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Cancels pending requests. The composite stays unsubscribed afterwards, so initData must run
     * again before the next request.
     */
    public void onStop() {
        // The composite is unsubscribed only when it holds subscriptions; otherwise it stays
        // usable. initData must have run first, because the field is null before then.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
