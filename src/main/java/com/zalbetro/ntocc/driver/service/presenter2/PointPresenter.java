/*
 * Drives the points screen by running three requests: the points detail, a points check, and a
 * page of check history. Each request shows a progress dialog, runs its DataManager call on the io
 * scheduler and hands results to the view on the main thread. initData must run first, because it
 * caches the view and builds the manager and the CompositeSubscription that every request joins.
 * Fetched data is parked in a field by onNext and delivered only in onCompleted. Code 1001 logs
 * the user out, and onStop cancels pending requests.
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
import com.zalbetro.ntocc.driver.service.bean2.PointCheckHistory;
import com.zalbetro.ntocc.driver.service.bean2.PointDetail;
import com.zalbetro.ntocc.driver.service.contract2.PointContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 积分
 */

public class PointPresenter extends BaseMvpPresenter<PointContract.View> implements PointContract.Presenter {

    /**
     * Read once from getMvpView when initData runs, not per callback, so a view attached after
     * initData is not seen.
     */
    private PointContract.View pointView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Written by onNext and read by onCompleted of getPoint. Two getPoint requests in flight at
     * once share it, so the later onNext overwrites the earlier result.
     */
    private PointDetail pointDetail = null;
    private PointCheckHistory pointCheckHistory = null;

    private Context context;

    public PointPresenter(Context context) {
        this.context = context;
    }

    /**
     * Must run before getPoint, pointCheck or pointCheckHistory; until then manager and
     * mCompositeSubscription are null and those calls throw NullPointerException.
     */
    @Override
    public void initData() {
        pointView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getPoint(String appUserId, String appToken) {
        KProgressHUDDialogUtils.showProgressDialog(context);

        // Adding the request to the composite lets onStop cancel it. subscribeOn puts the network
        // call on the io scheduler, and observeOn moves all three callbacks to the main thread,
        // where the Toast and view calls are made.
        mCompositeSubscription.add(manager.getPoint(appUserId, appToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<PointDetail>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // The view hears of success only if onNext stored data; a non-zero code,
                        // or code 0 with null data, ends with no view callback at all.
                        if(pointDetail != null){
                            pointView.onGetPointSuccess(pointDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        pointView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<PointDetail> entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Cleared first so data from an earlier call is not redelivered: if call
                        // one returns code 0 and call two returns 1001, call two's onCompleted
                        // finds null and stays silent.
                        pointDetail = null;
                        if(entity.getCode() == 0){
                            pointDetail = entity.getData();
                        }else if(entity.getCode() == 1001){    // token失效 或者 用户未登录
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            // On code 1001, the stored preferences are cleared and all activities
                            // tracked by AppManager are removed before LoginActivity starts.
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else{
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    @Override
    public void pointCheck(String appUserId, String appToken) {
        KProgressHUDDialogUtils.showProgressDialog(context);

        mCompositeSubscription.add(manager.pointCheck(appUserId, appToken)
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
                        pointView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity entity) {
                        KProgressHUDDialogUtils.cancel();
                        if(entity.getCode() == 0){
                            pointView.onPointCheckSuccess();
                        }else if(entity.getCode() == 1001){    // token失效 或者 用户未登录
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else{
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Being Integer, startSignDate and endSignDate may be null; they are forwarded to the data
     * manager as is, together with pageNum and pageSize.
     */
    @Override
    public void pointCheckHistory(String appUserId, String appToken, Integer startSignDate, Integer endSignDate, int pageNum, int pageSize) {
        KProgressHUDDialogUtils.showProgressDialog(context);

        mCompositeSubscription.add(manager.pointCheckHistory(appUserId, appToken, startSignDate, endSignDate, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<PointCheckHistory>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        if(pointCheckHistory != null){
                            pointView.onGetPointCheckHistorySuccess(pointCheckHistory);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        pointView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<PointCheckHistory> entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset on every response, so a failed page never repeats the history page
                        // from the previous call.
                        pointCheckHistory = null;
                        if(entity.getCode() == 0){
                            pointCheckHistory = entity.getData();
                        }else if(entity.getCode() == 1001){    // token失效 或者 用户未登录
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else{
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }


    /**
     * Unsubscribes only if something was added. An unsubscribed RxJava 1 CompositeSubscription
     * cancels anything added later at once, so requests after onStop get no callbacks until
     * initData builds a new one.
     */
    public void onStop() {
        if(mCompositeSubscription.hasSubscriptions()){
            mCompositeSubscription.unsubscribe();
        }
    }

}
