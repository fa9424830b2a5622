/*
 * Sends follow and unfollow requests for a target user and tells the attached FollowContract.View
 * whether each one succeeded. initData must run first, because both requests use the DataManager
 * and the CompositeSubscription it creates. Both methods share that composite and the same result
 * handling: the request runs on the IO scheduler, and the response is checked on the main thread.
 * Unlike the list presenters, no result is cached; success is reported straight from onNext.
 * onStop cancels any follow or unfollow still pending.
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
import com.zalbetro.ntocc.driver.service.contract2.FollowContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FollowPresenter extends BaseMvpPresenter<FollowContract.View> implements FollowContract.Presenter {

    private Context context;
    private CompositeSubscription mCompositeSubscription;
    private FollowContract.View followView;
    private DataManager manager;

    public FollowPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // The view is captured once, and both request methods report through this field.
        followView = getMvpView();
        manager = new DataManager(context);
        // Follow and unfollow subscriptions are added to this single composite, so onStop cancels
        // both kinds.
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void follow(String token, String userId, Integer targetId) {
        // The spinner is shown before the request; onNext and onError each hide it.
        KProgressHUDDialogUtils.showProgressDialog(context);
        Subscription subscription = manager.follow(token, userId, targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    // Nothing is delivered here, because onNext already reported the outcome; this
                    // only hides the spinner again.
                    @Override
                    public void onCompleted() {
                        //完成
                        KProgressHUDDialogUtils.cancel();
                    }

                    // On an error onCompleted does not run, so the spinner is hidden here and the
                    // view gets the exception text.
                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        followView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity resultEntity) {
                        //成功
                        KProgressHUDDialogUtils.cancel();
                        // Code 0 reports success straight away; there is no payload to carry over
                        // to onCompleted.
                        if(resultEntity.getCode() == 0){
                            followView.onFollowSuccess();
                        }else if(resultEntity.getCode() == 1001){
                            // Code 1001 ends the session: toast, cleared preferences, all tracked
                            // activities removed, then LoginActivity started from the stored
                            // context.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            //清除shareprerence
                            MySharedPreferences.clear();
                            //所有activity，并退出
                            AppManager.getInstance().removeAllActivity();
                            //跳转到登录
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else{
                            // Any other code only shows the server's message, and the view gets no
                            // callback.
                            Toast.makeText(context, resultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Mirrors follow but calls DataManager.unFollow and reports through onUnFollowSuccess; a
     * follow and an unfollow made in quick succession run as independent requests.
     */
    @Override
    public void unFollow(String token, String userId, Integer targetId) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        Subscription subscription = manager.unFollow(token, userId, targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    // Only hides the spinner, because the outcome was already reported in onNext.
                    @Override
                    public void onCompleted() {
                        //完成
                        KProgressHUDDialogUtils.cancel();
                    }

                    // The error path skips onCompleted, so the spinner is hidden here and the
                    // view's onError is called.
                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        followView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity resultEntity) {
                        //成功
                        KProgressHUDDialogUtils.cancel();
                        // Code 0 tells the view at once that the unfollow succeeded.
                        if(resultEntity.getCode() == 0){
                            followView.onUnFollowSuccess();
                        }else if(resultEntity.getCode() == 1001){
                            // For code 1001 the user is signed out the same way as in follow.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            //清除shareprerence
                            MySharedPreferences.clear();
                            //所有activity，并退出
                            AppManager.getInstance().removeAllActivity();
                            //跳转到登录
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else{
                            // Other codes show the server's message, and neither success callback
                            // is made.
                            Toast.makeText(context, resultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Cancels pending requests only when some are tracked. After that, RxJava immediately cancels
     * any new follow or unfollow added to the composite unless initData runs again.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
