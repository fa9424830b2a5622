/*
 * Submits a driver's evaluation of an order, made of a score and a comment, through DataManager
 * and reports back to the MVP view. initData must run before driverEvaluate or onStop, since it
 * fetches the view and builds the DataManager and CompositeSubscription. The request runs on the
 * IO scheduler, and its results are handled on the main thread. Code 0 calls
 * onDriverEvaluateSuccess, code 1001 moves to the login screen, and other codes show the server
 * message in a toast; onStop cancels the requests still held.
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
import com.zalbetro.ntocc.driver.service.contract2.DriverEvaluateContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DriverEvaluatePresenter extends BaseMvpPresenter<DriverEvaluateContract.View> implements DriverEvaluateContract.Presenter {
    private Context context;
    private DriverEvaluateContract.View driverEvaluateView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    public DriverEvaluatePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        driverEvaluateView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void driverEvaluate(String userId, String token, String orderId, int score, String comment) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.driverEvaluate(userId, token, orderId, score, comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                    }

                    // The view's onError takes no argument, so the exception details reach only
                    // the log, through printStackTrace.
                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        driverEvaluateView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity response) {
                        KProgressHUDDialogUtils.cancel();
                        // Each branch runs after the spinner is cancelled, so the toast or the
                        // screen change is never hidden behind it.
                        if (response.getCode() == 0) {
                            // 成功
                            driverEvaluateView.onDriverEvaluateSuccess();
                        } else if (response.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, response.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));

    }


    /**
     * hasSubscriptions guards the call so that unsubscribe runs only when something was added. In
     * RxJava 1, an unsubscribed composite also unsubscribes anything added to it later.
     */
    public void onStop() {
        //统一stop时取消subscription
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
