/*
 * Sends the four own-order requests through DataManager and turns each reply into a view callback,
 * a return to the login screen, or a toast. Every request runs the same pipeline: the progress
 * dialog opens, the DataManager call runs on the RxJava IO scheduler, and the Observer runs on the
 * Android main thread, where it closes the dialog and branches on the reply's code. The view,
 * DataManager and CompositeSubscription are shared by all four methods and are set only in
 * initData. Each subscription is added to the composite, so onStop can cancel whatever is still in
 * flight.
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
import com.zalbetro.ntocc.driver.service.contract2.MyOrderContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the own-order actions: accept, refuse, load and unload. Each request shows the
 * shared progress dialog; code 0 calls the matching success callback, code 1001 ends the session
 * and any other code shows the server's message.
 */
public class MyOrderPresenter extends BaseMvpPresenter<MyOrderContract.View> implements MyOrderContract.Presenter {

    /**
     * Kept for the presenter's whole life and used for the progress dialog, the toasts, the
     * DataManager and starting LoginActivity.
     */
    private Context context;
    private DataManager manager;
    /**
     * Cached from getMvpView in initData, so it is null until initData has run, and every Observer
     * callback below calls it.
     */
    private MyOrderContract.View myOrderView;
    /**
     * Holds the subscription of every request sent, so onStop can cancel them as a group.
     */
    private CompositeSubscription mCompositeSubscription;

    public MyOrderPresenter(Context context) {
        this.context = context;
    }

    /**
     * Must run after attachView and before any request, because the view, DataManager and
     * subscription holder are set here.
     */
    @Override
    public void initData() {
        myOrderView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    //接单
    @Override
    public void orderMyOrder(String token, String userId, String id) {
        // The dialog opens before the request is built, and each Observer callback cancels it, so
        // a reply, a completion or an error all close it.
        KProgressHUDDialogUtils.showProgressDialog(context);
        // subscribeOn moves the network call to the IO scheduler, and observeOn brings every
        // callback back to the main thread, which the Toast, dialog and view calls need. Adding
        // the subscription to the composite is what lets onStop cancel it.
        mCompositeSubscription.add(manager.orderMyOrder(token, userId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        // Also cancelled here, not just in onNext, so the dialog closes for a
                        // stream that completes without emitting a reply.
                        KProgressHUDDialogUtils.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // The view receives the exception's toString, that is, its class name and
                        // message, not a message from the server.
                        myOrderView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // The branches are tried in the order 0, then 1001, then anything else.
                        // For example, a reply with code 500 and msg "x" only shows a toast of
                        // "x", and the view gets no callback.
                        if (baseResultEntity.getCode() == 0) {
                            myOrderView.onOrderSuccess();
                        } else if (baseResultEntity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            // The saved preferences are cleared before the tracked activities are
                            // closed and LoginActivity is started, so the login screen opens
                            // without what MySharedPreferences held for the old session.
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    //拒单
    @Override
    public void refuseMyOrder(String token, String userId, String id, String remark) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // Same pipeline as orderMyOrder. remark is handed to DataManager unchanged along with the
        // order id, and code 0 reports onRefuseSuccess.
        mCompositeSubscription.add(manager.refuseMyOrder(token, userId, id, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        myOrderView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        if (baseResultEntity.getCode() == 0) {
                            myOrderView.onRefuseSuccess();
                        } else if (baseResultEntity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    //装货
    @Override
    public void loadMyOrder(String token, String userId, String id, String from, String to) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // from and to are passed through as given, and nothing here checks that either one is
        // present. Code 0 reports onLoadSuccess.
        mCompositeSubscription.add(manager.loadMyOrder(token, userId, id, from, to)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        myOrderView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        if (baseResultEntity.getCode() == 0) {
                            myOrderView.onLoadSuccess();
                        } else if (baseResultEntity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    //卸货
    @Override
    public void unloadMyOrder(String token, String userId, String id, String rawFrom, String rawTo, String remark) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // rawFrom, rawTo and remark go to DataManager untouched. Code 0 reports onUnLoadSuccess,
        // and the 1001 and other-code branches match the other requests.
        mCompositeSubscription.add(manager.unloadMyOrder(token, userId, id, rawFrom, rawTo, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        myOrderView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        if (baseResultEntity.getCode() == 0) {
                            myOrderView.onUnLoadSuccess();
                        } else if (baseResultEntity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Cancels pending requests. The composite stays unsubscribed afterwards, so initData must run
     * again before the next request.
     */
    public void onStop() {
        // If no request was ever added, the composite is left subscribed, so a presenter that
        // never sent a request can still send one after onStop without another initData.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
