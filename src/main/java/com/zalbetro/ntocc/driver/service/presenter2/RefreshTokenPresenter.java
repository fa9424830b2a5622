/*
 * Exchanges a refresh token for a new LoginToken. refreshToken shows a progress dialog, runs the
 * DataManager call on the io scheduler and returns the token to the view on the main thread once
 * the stream completes. initData must run first. Any non-zero response code clears stored
 * preferences, removes tracked activities and starts LoginActivity, with no toast and no view
 * callback. Transport errors reach the view with the exception text.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;
import android.content.Intent;

import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.bean2.LoginToken;
import com.zalbetro.ntocc.driver.service.contract2.RefreshTokenContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 刷新token
 */

public class RefreshTokenPresenter extends BaseMvpPresenter<RefreshTokenContract.View> implements RefreshTokenContract.Presenter {

    private RefreshTokenContract.View refreshTokenView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Set by onNext on code 0 and read by onCompleted; reset on every response so an earlier token
     * is never handed out again.
     */
    private LoginToken loginToken = null;

    private Context context;

    public RefreshTokenPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        refreshTokenView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * All six arguments go to the data manager unchanged; this presenter adds no checks on them.
     */
    @Override
    public void refreshToken(String appUserId, String appRefreshToken, String driverAppId, String driverAppVersion, String appDeviceId, String appPlatform) {
        KProgressHUDDialogUtils.showProgressDialog(context);

        mCompositeSubscription.add(manager.refreshToken(appUserId, appRefreshToken, driverAppId, driverAppVersion, appDeviceId, appPlatform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<LoginToken>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // With code 0 but null data there is neither a view callback nor a logout,
                        // so the caller hears nothing.
                        if(loginToken != null){
                            refreshTokenView.onRefreshTokenSuccess(loginToken);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // e.toString() gives the exception class name followed by its message, if
                        // there is one.
                        refreshTokenView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<LoginToken> entity) {
                        KProgressHUDDialogUtils.cancel();
                        loginToken = null;
                        if(entity.getCode() == 0){
                            loginToken = entity.getData();
                        }else {    // token失效
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                }));
    }

    /**
     * After unsubscribe, the composite cancels later additions immediately, so initData must run
     * again before the next refresh.
     */
    public void onStop() {
        if(mCompositeSubscription.hasSubscriptions()){
            mCompositeSubscription.unsubscribe();
        }
    }
}
