/*
 * Asks the server whether all of the user's messages are read and passes the IsAllMsgRead result
 * to the view. A KProgressHUDDialogUtils spinner is shown while it waits. initData must be called
 * first to capture the view and create DataManager and the CompositeSubscription, which onStop
 * unsubscribes. onNext keeps the payload in the isAllMsgRead field only for code 0. onCompleted
 * cancels the spinner and then forwards the field when it is non-null. Errors reach the view as a
 * bare onError() with no message.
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
import com.zalbetro.ntocc.driver.service.bean2.IsAllMsgRead;
import com.zalbetro.ntocc.driver.service.contract2.IsAllMsgReadContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class IsAllMsgReadPresenter extends BaseMvpPresenter<IsAllMsgReadContract.View> implements IsAllMsgReadContract.Presenter {
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    private IsAllMsgReadContract.View isAllMsgReadView;
    /**
     * Shared across requests and reset by each onNext. Null means the latest reply had no code 0
     * payload.
     */
    private IsAllMsgRead isAllMsgRead = null;

    private Context context;

    public IsAllMsgReadPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        isAllMsgReadView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getIsAllMsgRead(String mUserId, String mToken) {
        // Shown before subscribing, and each callback below cancels it.
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.getIsAllMsgRead(mUserId, mToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<IsAllMsgRead>>() {
                    @Override
                    public void onCompleted() {
                        // For example, code 0 with data leads to onGetIsAllMsgReadSuccess. Code
                        // 1001 or any other code leads to no view call here, only the login
                        // redirect or the Toast.
                        KProgressHUDDialogUtils.cancel();
                        if (isAllMsgRead != null){
                            isAllMsgReadView.onGetIsAllMsgReadSuccess(isAllMsgRead);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // The throwable is printed but not passed on, so the view only learns that
                        // the check failed.
                        isAllMsgReadView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<IsAllMsgRead> result) {
                        KProgressHUDDialogUtils.cancel();
                        // Cleared first so a non-zero reply cannot leave an earlier result for
                        // onCompleted to deliver.
                        isAllMsgRead = null;
                        if (result.getCode() == 0) {
                            isAllMsgRead = result.getData();
                        }else if (result.getCode() == 1001){
                            // Session no longer valid: clear stored data and go back to login
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager appManager = AppManager.getInstance();
                            appManager.removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else {
                            Toast.makeText(context, result.getMsg(),Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        // The unsubscribe runs only when a request was added. Once it has run, the RxJava 1
        // composite cancels anything added later, so initData must run again before the next call.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
