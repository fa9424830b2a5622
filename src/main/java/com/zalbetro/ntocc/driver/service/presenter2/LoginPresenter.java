/*
 * Sends the driver login, with credentials, verification-code fields and account and client
 * parameters, through DataManager and passes the resulting LoginToken to the bound view. initData
 * must run before login. The token from a code-0 response is stored in a field during onNext and
 * delivered from onCompleted, so the view receives it only after the stream finishes without an
 * error. Code 3 and other failures go to separate view callbacks instead of onLoginSuccess.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;
import android.widget.Toast;

import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.bean.UserInfo;
import com.zalbetro.ntocc.driver.service.bean2.LoginToken;
import com.zalbetro.ntocc.driver.service.contract2.LoginContract;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginPresenter extends BaseMvpPresenter<LoginContract.View> implements LoginContract.Presenter {

    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private LoginContract.View loginView;

    /**
     * The login method has a parameter with the same name as this field and hides it, which is why
     * the callbacks refer to it as LoginPresenter.this.token.
     */
    private LoginToken token = null;
    private UserInfo mUserInfo = null;
    public LoginPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        loginView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    /*
     * 司机登录
     * */
    @Override
    public void login(String username, String password, String vcode, String vcode_key, int loginType, String st, Long sgId, Integer sgType
            , Integer accountType, String identifier, String token, Integer clientType) {

        KProgressHUDDialogUtils.showProgressDialog(context);

        // All twelve arguments are passed to manager.login in the order they are received. Work
        // runs on an I/O thread, and callbacks run on the main thread.
        mCompositeSubscription.add(manager.login(username, password, vcode, vcode_key, loginType, st, sgId, sgType, accountType, identifier, token, clientType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<LoginToken>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // The token is null here when the last response had a code other than 0,
                        // or had code 0 with no data. In both cases onLoginSuccess is skipped.
                        if (LoginPresenter.this.token != null) {
                            loginView.onLoginSuccess(LoginPresenter.this.token);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onCompleted, so the indicator is
                        // cancelled here as well.
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        loginView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<LoginToken> entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Resetting first means a token kept from an earlier attempt is never
                        // delivered after a response that fails.
                        LoginPresenter.this.token = null;
                        if (entity.getCode() == 0) {
                            LoginPresenter.this.token = entity.getData();
                        } else if (entity.getCode() == 3) {
                            loginView.onLogin3();
                        } else {
                            loginView.onHide();
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }


    public void onStop() {
        // After this unsubscribe, the container cancels anything added later, so later login calls
        // on this presenter get no callbacks.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
