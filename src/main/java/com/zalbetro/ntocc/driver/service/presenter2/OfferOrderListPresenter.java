/*
 * Fetches a page of OfferOrder data for a time range through DataManager.offerOrderList and hands
 * it to the MVP view. initData must run first to cache the view and create the DataManager and
 * CompositeSubscription. The request runs on the IO scheduler and reports on the main thread.
 * onNext keeps the payload only for code 0, onCompleted passes it on, and onError notifies the
 * view with no details. onStop cancels the requests still held.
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
import com.zalbetro.ntocc.driver.service.bean2.OfferOrder;
import com.zalbetro.ntocc.driver.service.contract2.OfferOrderListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OfferOrderListPresenter extends BaseMvpPresenter<OfferOrderListContract.View> implements OfferOrderListContract.Presenter {

    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private OfferOrderListContract.View offerOrderListView;
    private Context context;

    /**
     * Filled by onNext and read by onCompleted. It is cleared at each onNext and shared by every
     * request from this presenter.
     */
    private OfferOrder offerOrder = null;

    public OfferOrderListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {

        // The view is cached once, and the callbacks use this reference.
        offerOrderListView = getMvpView();
        manager = new DataManager(context);
        // Until initData runs, manager and mCompositeSubscription are null, and getOfferOrderList
        // would throw NullPointerException.
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * startTime and endTime are passed as strings and pageNum and pageSize as primitive ints, all
     * unchanged to DataManager.offerOrderList.
     */
    @Override
    public void getOfferOrderList(String userId, String token, String startTime, String endTime, int pageNum, int pageSize) {

        // The HUD is cancelled in onNext, onCompleted and onError, and onError has to do it itself
        // since no onCompleted follows.
        KProgressHUDDialogUtils.showProgressDialog(context);

        // Schedulers.io() keeps the call off the UI thread, and observeOn(mainThread) lets the
        // callbacks show toasts and call the view. The composite lets onStop cancel the call.
        mCompositeSubscription.add(manager.offerOrderList(userId, token, startTime, endTime, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<OfferOrder>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Only data stored under code 0 reaches onGetOfferOrderSuccess.
                        if (offerOrder != null) {
                            offerOrderListView.onGetOfferOrderSuccess(offerOrder);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // The view's onError takes no argument, so the exception appears only in
                        // the printed stack trace.
                        offerOrderListView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<OfferOrder> offerOrderBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Cleared first, so a nonzero code never resends an earlier page.
                        offerOrder = null;
                        if (offerOrderBaseResultEntity.getCode() == 0) {
                            offerOrder = offerOrderBaseResultEntity.getData();
                        } else if (offerOrderBaseResultEntity.getCode() == 1001) {
                            // Code 1001 shows is_no_login, clears MySharedPreferences, removes all
                            // AppManager activities and opens LoginActivity.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context,
                                    LoginActivity.class));
                        } else {
                            // Any other nonzero code shows the server's getMsg() text as a long
                            // toast, with no view callback.
                            Toast.makeText(context, offerOrderBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));

    }

    public void onStop() {
        // In RxJava 1, anything added after unsubscribe() is cancelled at once, so requests need a
        // new composite from initData. An empty composite is left untouched.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
