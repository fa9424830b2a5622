/*
 * Submits a username, password and device identifier through DataManager and tells the bound view
 * whether the server accepted them. initData must run before loginAdmin, because it sets the view,
 * the manager and the subscription container. Unlike the other presenters here, no progress
 * indicator is shown, and code 1001 gets no session-clearing branch.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;
import android.widget.Toast;

import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.contract2.LoginAdminContract;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginAdminPresenter extends  BaseMvpPresenter<LoginAdminContract.View>  implements LoginAdminContract.Presenter{

    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private LoginAdminContract.View loginAdminView;

    public LoginAdminPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        loginAdminView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void loginAdmin(String username, String password, String imei) {
        // The request is subscribed on an I/O thread, and its callbacks run on the main thread,
        // where toasts and view updates are allowed.
        mCompositeSubscription.add(manager.loginAdmin(username,password,imei)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    // Nothing is needed on completion, because success is reported directly from
                    // onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loginAdminView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity entity) {
                        // Only code 0 reaches onLoginAdminSuccess. Every other code, including
                        // 1001, shows the server message as a toast, and the view is not told.
                        if (entity.getCode() == 0) {
                            loginAdminView.onLoginAdminSuccess();
                        }else {
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Once unsubscribed, the container cancels anything added later, so loginAdmin calls after
     * onStop deliver nothing.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
