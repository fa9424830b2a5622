/*
 * Sends five order requests for a driver through DataManager and turns each reply into a view
 * callback, a toast, or a return to the login screen. initData must run before any request method,
 * because it fetches the view and creates the DataManager and CompositeSubscription those methods
 * use; a request made earlier fails with a NullPointerException. Every request shows the shared
 * progress dialog, does its network work on the io scheduler and handles the reply on the main
 * thread. onStop cancels whatever is still pending.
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
import com.zalbetro.ntocc.driver.service.contract2.TranslateOrderContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * All five action methods have the same shape. They differ only in the DataManager call they make
 * and in which view callback receives code 0. Each request gets its own anonymous Observer, so
 * overlapping requests keep no shared result state.
 */
public class TranslateOrderPresenter extends BaseMvpPresenter<TranslateOrderContract.View> implements TranslateOrderContract.Presenter {

    /**
     * Used for the progress dialog, for toasts and as the starting point for LoginActivity.
     */
    private Context context;
    /**
     * Created in initData and null until then.
     */
    private DataManager manager;
    /**
     * Captured once in initData; the callbacks below use this stored reference rather than calling
     * getMvpView() again.
     */
    private TranslateOrderContract.View translateOrderView;
    /**
     * Collects every request's subscription so that onStop can cancel them together.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Only stores the context; no network or Rx objects exist until initData runs.
     */
    public TranslateOrderPresenter(Context context) {
        this.context = context;
    }

    /**
     * Must be called before any request. Calling it again creates a fresh DataManager and an empty
     * CompositeSubscription, which is also the only way requests can run again after onStop.
     */
    @Override
    public void initData() {
        translateOrderView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    //接单
    @Override
    public void orderTranslateOrder(String machineId, String token, String orderNumber) {
        // Shown before subscribing so the dialog covers the whole round trip; each of the three
        // callbacks below cancels it.
        KProgressHUDDialogUtils.showProgressDialog(context);
        // subscribeOn(io) keeps the network call off the main thread. observeOn(mainThread) is
        // needed because the callbacks show toasts and start activities, which must happen on the
        // UI thread. Adding the result to the composite is what lets onStop cancel it.
        mCompositeSubscription.add(manager.orderTranslateOrder(machineId, token, orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext on a normal finish. It cancels the dialog again, so
                        // the dialog is also closed if the stream completes without emitting.
                        KProgressHUDDialogUtils.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the request itself arrive here instead of onNext. In RxJava,
                        // onError and onCompleted never both run, so this path must close the
                        // dialog on its own.
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // The view receives the exception's toString text, which is the exception
                        // class name followed by its message.
                        translateOrderView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        // The dialog is closed before the server code is examined. Only code 0
                        // reaches the view, here through onOrderSuccess.
                        KProgressHUDDialogUtils.cancel();
                        if (baseResultEntity.getCode() == 0) {
                            translateOrderView.onOrderSuccess();
                        } else if (baseResultEntity.getCode() == 1001) {
                            // Code 1001 is handled as not logged in. After the toast, saved
                            // preferences are cleared, AppManager is asked to remove all
                            // activities, and LoginActivity is started from this context. The view
                            // gets no callback.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // Any other code shows the server's own message and gives the view no
                            // callback; for example, a reply with code 2 and msg "m" shows a toast
                            // reading "m".
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    //拒签
    @Override
    public void refuseTranslateOrder(String machineId, String token, String orderNumber, String reason) {
        // Same flow as orderTranslateOrder, except that the refusal reason is passed on to
        // DataManager and code 0 calls onRefuseSuccess.
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.refuseTranslateOrder(machineId, token, orderNumber, reason)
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
                        translateOrderView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        if (baseResultEntity.getCode() == 0) {
                            translateOrderView.onRefuseSuccess();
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

    //交货
    @Override
    public void loadTranslateOrder(String machineId, String token, String stopAddress, String orderNumber, String phone, String idCard, String name, String imgPath, Long orderId) {
        // All nine arguments, including the image path and the boxed orderId, go to
        // DataManager.loadTranslateOrder unchecked and unchanged. Code 0 calls onLoadSuccess.
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.loadTranslateOrder(machineId, token, stopAddress, orderNumber, phone, idCard, name, imgPath, orderId)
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
                        translateOrderView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        if (baseResultEntity.getCode() == 0) {
                            translateOrderView.onLoadSuccess();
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

    //取货
    @Override
    public void unloadTranslateOrder(String machineId, String token, String stopId, String orderNumber, String setQty, String loadTime, String qty, String shopName, String mobile) {
        // Stop, quantity, time and contact fields are passed on as strings without parsing. Code 0
        // calls onUnLoadSuccess.
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.unloadTranslateOrder(machineId, token, stopId, orderNumber, setQty, loadTime, qty, shopName, mobile)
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
                        translateOrderView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        if (baseResultEntity.getCode() == 0) {
                            translateOrderView.onUnLoadSuccess();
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

    //修改取货数量
    @Override
    public void editOrderQty(String machineId, String token, String orderNumber, Long qty) {
        // qty is a boxed Long handed on unchanged. Code 0 calls onEditOrderQtySuccess.
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.editOrderQty(machineId, token, orderNumber, qty)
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
                        translateOrderView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        if (baseResultEntity.getCode() == 0) {
                            translateOrderView.onEditOrderQtySuccess();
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
     * Cancels every request still in flight, so none of the callbacks above runs against a view
     * that is going away.
     */
    public void onStop() {
        // The check matters because CompositeSubscription.unsubscribe is permanent: after it, any
        // later add unsubscribes the new subscription at once, so requests made after onStop never
        // run until initData builds a new composite. If nothing was ever added, the composite is
        // left usable.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
