/*
 * Runs three money operations, charging in, charging out and charging to a named account, each as
 * one server request whose outcome goes to a single view. initData must run before any of them,
 * since it captures the view and creates the DataManager and the subscription container they all
 * share. Each method shows a spinner, runs its request on an IO thread and handles callbacks on
 * the main thread. A code of 0 calls the method's own success callback, 1001 sends the user to the
 * login screen, and any other code shows the server message as a toast. onStop cancels every
 * request still pending.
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
import com.zalbetro.ntocc.driver.service.contract2.ChargeContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ChargePresenter extends BaseMvpPresenter<ChargeContract.View> implements ChargeContract.Presenter {

    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Shared by all three operations; the view tells them apart only by which success callback
     * runs, since onError is common to all.
     */
    private ChargeContract.View chargeView;


    public ChargePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        chargeView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * Example: code 0 calls onChargeInSuccess; code 1001 clears preferences, closes all activities
     * and opens LoginActivity; code 3 with a message shows that message as a toast and calls
     * nothing on the view.
     */
    @Override
    public void chargeIn(String device_token, String orderId, int amount, String remark) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // Joins the shared container, so onStop cancels this request together with any chargeOut
        // or chargeTo still in flight.
        mCompositeSubscription.add(manager.chargeIn(device_token, orderId, amount, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        // Cancels the spinner again in case the stream completes without onNext.
                        KProgressHUDDialogUtils.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        chargeView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity chargeInBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        if (chargeInBaseResultEntity.getCode() == 0) {
                            chargeView.onChargeInSuccess();
                        } else if (chargeInBaseResultEntity.getCode() == 1001) {
                            // Preferences are cleared before the activity stack is emptied and
                            // LoginActivity started, so the login screen opens with no stored
                            // values.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else{
                            Toast.makeText(context, chargeInBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Follows the same flow as chargeIn, differing only in the DataManager call and in calling
     * onChargeOutSuccess on code 0.
     */
    @Override
    public void chargeOut(String device_token, String orderId, int amount, String remark) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.chargeOut(device_token, orderId, amount, remark)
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
                        chargeView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity chargeOutBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        if (chargeOutBaseResultEntity.getCode() == 0) {
                            chargeView.onChargeOutSuccess();
                        } else if (chargeOutBaseResultEntity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else{
                            Toast.makeText(context, chargeOutBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Follows the same flow, adding name and account after remark in the DataManager call, and
     * calls onChargeToSuccess on code 0.
     */
    @Override
    public void chargeTo(String device_token, String orderId, int amount, String remark, String name, String account) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.chargeTo(device_token, orderId, amount, remark, name, account)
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
                        // The view cannot tell from this callback which of the three operations
                        // failed.
                        chargeView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity chargeToBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        if (chargeToBaseResultEntity.getCode() == 0) {
                            chargeView.onChargeToSuccess();
                        } else if (chargeToBaseResultEntity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else{
                            Toast.makeText(context, chargeToBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Unsubscribes only when a request was added; after that, the container cancels any later
     * request at once, so initData must run again before new calls.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
