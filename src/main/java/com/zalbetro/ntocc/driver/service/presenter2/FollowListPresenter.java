/*
 * Loads a page of followed users, filtered by keyword, and passes the result to the attached
 * FollowListContract.View. initData must run first, because it creates the DataManager and the
 * CompositeSubscription that getFollowList uses. The request runs on the IO scheduler and is
 * observed on the main thread. onNext keeps the body in fansList, and onCompleted delivers it.
 * onStop cancels what is still pending.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.bean2.FansList;
import com.zalbetro.ntocc.driver.service.contract2.FollowListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FollowListPresenter extends BaseMvpPresenter<FollowListContract.View> implements FollowListContract.Presenter {

    private Context context;
    private CompositeSubscription mCompositeSubscription;
    private FollowListContract.View followListView;
    private DataManager manager;

    private KProgressHUD dialog;

    /**
     * Holds the page between onNext and onCompleted; null tells onCompleted to stay silent.
     */
    private FansList fansList = null;

    public FollowListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // The view is read once and kept for the callbacks.
        followListView = getMvpView();
        manager = new DataManager(context);
        // Request subscriptions are collected here so that onStop can cancel them in one call.
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getFollowList(String token, String keyword, Integer userId, Integer page) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // Arguments are forwarded in the order token, keyword, userId, page, which differs from
        // the other presenters, where userId comes right after token.
        Subscription subscription = manager.getFollowList(token, keyword, userId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<FansList>>() {
                    // Runs only when the stream ends normally, so onGetFollowListSuccess fires
                    // only when onNext stored a page.
                    @Override
                    public void onCompleted() {
                        //完成
                        KProgressHUDDialogUtils.cancel();
                        if (fansList != null) {
                            followListView.onGetFollowListSuccess(fansList);
                        }
                    }

                    // Because onCompleted is skipped after an error, the spinner is hidden here
                    // and the view gets the exception text.
                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        followListView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<FansList> resultFansListEntity) {
                        //成功
                        KProgressHUDDialogUtils.cancel();
                        // Cleared on each response so that an earlier page is not forwarded again
                        // for a later request that failed. Example: page 1 loads, then page 2
                        // returns another code; without the reset, page 1 would be shown again.
                        fansList = null;
                        if(resultFansListEntity.getCode() == 0){
                            // Only code 0 keeps the data; a null payload also suppresses the
                            // callback.
                            fansList = resultFansListEntity.getData();
                        }else if(resultFansListEntity.getCode()== 1001){
                            // Code 1001 signs the user out: toast, cleared preferences, all
                            // tracked activities removed, then the login screen started.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            //清除shareprerence
                            MySharedPreferences.clear();
                            //所有activity，并退出
                            AppManager.getInstance().removeAllActivity();
                            //跳转到登录
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else{
                            // Any other code shows the server's message, and fansList stays null.
                            Toast.makeText(context, resultFansListEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Acts only when requests are tracked. Afterwards RxJava cancels any new addition at once, so
     * initData must run again before another request.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
    /**
     * Initialize ProgressDialog
     */
    private void initProgressDialog() {

        // Lazily builds the spinner once, and only while a context is present.
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    /**
     * Show ProgressDialog
     */
    private void showProgressDialog() {

        if (dialog != null && context != null) {
            // Avoids calling show on a spinner that is already visible.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
    }

}
