/*
 * Sends a one-key login request through DataManager and passes the resulting LoginToken or an
 * error message to the attached view. initData must run first, because it creates the DataManager
 * and the CompositeSubscription that oneKeyLogin and onStop use. The request runs on the io
 * scheduler and its callbacks run on the Android main thread. There, onNext keeps a successful
 * token in a field and onCompleted hands it to the view.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;

import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.bean.UserInfo;
import com.zalbetro.ntocc.driver.service.bean2.LoginToken;
import com.zalbetro.ntocc.driver.service.contract2.OneKeyLoginContract;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OneKeyLoginPresenter extends BaseMvpPresenter<OneKeyLoginContract.View> implements OneKeyLoginContract.Presenter {
    private DataManager manager;
    private OneKeyLoginContract.View oneKeyLoginView;
    private CompositeSubscription mCompositeSubscription;

    private UserInfo mUserInfo = null;
    /**
     * Set by onNext only when the response code is 0, and read by onCompleted. It outlives a
     * single call, which is why onNext resets it first.
     */
    private LoginToken loginToken = null;

    private Context context;

    public OneKeyLoginPresenter(Context context) {
        this.context = context;
    }

    /**
     * Caches whatever getMvpView returns at this moment, so later calls on the view go to that
     * instance. Calling this again replaces both the manager and the subscription container.
     */
    public void initData() {
        oneKeyLoginView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    public void oneKeyLogin(String accessToken, int operator, String telNo, String uuid, String sign) {
        KProgressHUDDialogUtils.showProgressDialog(context);

        mCompositeSubscription.add(manager.oneKeyLogin(accessToken, operator, telNo, uuid, sign)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseResultEntity<LoginToken>>() {
                @Override
                public void onCompleted() {
                    KProgressHUDDialogUtils.cancel();
                    if (loginToken != null) {
                        oneKeyLoginView.onOneKeyLoginSuccess(loginToken);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    KProgressHUDDialogUtils.cancel();
                    e.printStackTrace();
                    // Failures raised by the observable reach the view as the Throwable's
                    // toString, not as a server message.
                    oneKeyLoginView.onOneKeyLoginError(e.toString());
                }

                @Override
                public void onNext(BaseResultEntity<LoginToken> loginTokenBaseResultEntity) {
                    KProgressHUDDialogUtils.cancel();
                    // Cleared first so that a token from an earlier call is never delivered again.
                    // For example, if a previous call stored a token and this response has code 5,
                    // the error callback fires and onCompleted finds null, so it sends nothing.
                    loginToken = null;

                    if (loginTokenBaseResultEntity.getCode() == 0) {
                        loginToken = loginTokenBaseResultEntity.getData();
                    } else {
                        oneKeyLoginView.onOneKeyLoginError(loginTokenBaseResultEntity.getMsg());
                    }
                }
            })
        );
    }

    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
