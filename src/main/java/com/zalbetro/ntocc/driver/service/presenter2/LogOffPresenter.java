/*
 * Sends a log-off request for a user id, token and device identifier through DataManager and
 * reports the result to the bound view. initData must run before logOff, because it sets the view,
 * the data manager and the subscription container that logOff uses. onStop cancels any request
 * still running. The request is subscribed on an I/O thread, but every callback is delivered on
 * the Android main thread, so toasts, activity starts and view calls all run on the UI thread. A
 * progress indicator is shown when the request starts, and the callback that runs cancels it.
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
import com.zalbetro.ntocc.driver.service.contract2.LogOffContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LogOffPresenter extends BaseMvpPresenter<LogOffContract.View> implements LogOffContract.Presenter {

    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private LogOffContract.View logOffView;

    public LogOffPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // The view is read once here, so the callbacks below keep using whatever getMvpView
        // returned when initData ran.
        logOffView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }


    @Override
    public void logOff(String userId, String token, String imei) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.logOff(userId, token, imei)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream without a following onCompleted, so the
                        // indicator has to be cancelled here as well.
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        logOffView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Code 0 reports success. Code 1001 shows the not-logged-in string, clears
                        // MySharedPreferences, calls AppManager.removeAllActivity and starts
                        // LoginActivity from the stored context. Any other code only shows the
                        // server message, and the view hears nothing.
                        if (entity.getCode() == 0) {
                            logOffView.onLogOffSuccess();
                        } else if (entity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }


    public void onStop() {
        // After a CompositeSubscription is unsubscribed, anything added to it later is
        // unsubscribed at once, so a logOff call made after onStop gets no callbacks. If nothing
        // was ever added, the container is left open for use.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
