/*
 * Sends a log-out request for a user id, token and device identifier through DataManager and tells
 * the bound view when the server accepts it. initData must run before logOut, since it supplies
 * the view, the manager and the CompositeSubscription. onStop cancels requests that are still
 * running. Network work happens on an I/O thread, while results come back on the main thread. A
 * progress indicator spans the request and is cancelled from each callback.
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
import com.zalbetro.ntocc.driver.service.contract2.LogOutContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LogOutPresenter extends BaseMvpPresenter<LogOutContract.View> implements LogOutContract.Presenter {

    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private LogOutContract.View logOutView;

    public LogOutPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // The view is captured here once, and the observer in logOut uses this reference rather
        // than asking getMvpView again.
        logOutView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    /*
    * 退出登录
    * */
    @Override
    public void logOut(String userId, String token, String imei) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // The subscription is added to the container so that onStop can cancel it if the screen
        // stops before the server answers.
        mCompositeSubscription.add(manager.logOut(userId,token,imei)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error terminates the stream without onCompleted, which is why the
                        // indicator is cancelled here too.
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        logOutView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity entity) {
                        // Cancelling here hides the indicator before a toast or a LoginActivity
                        // start. onCompleted cancels again once the stream finishes.
                        KProgressHUDDialogUtils.cancel();
                        if (entity.getCode() == 0) {
                            logOutView.onLogOutSuccess();
                        }else if (entity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else {
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }


    public void onStop() {
        // Only unsubscribes if at least one request was added. After that, later logOut calls on
        // this presenter get no callbacks.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
