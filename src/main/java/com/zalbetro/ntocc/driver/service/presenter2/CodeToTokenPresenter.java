/*
 * Exchanges a code and a thirdCode, together with type, location source, device model and app
 * version, for a LoginToken while a progress dialog is shown. initData must run first to set the
 * view, the DataManager and the CompositeSubscription. onNext keeps the token in a field and
 * onCompleted passes it to the view. A nonzero result code instead calls onCodeToTokenFail with
 * the caller's own type and thirdCode.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;

import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.bean.UserInfo;
import com.zalbetro.ntocc.driver.service.bean2.LoginToken;
import com.zalbetro.ntocc.driver.service.contract2.CodeToTokenContract;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CodeToTokenPresenter extends BaseMvpPresenter<CodeToTokenContract.View> implements CodeToTokenContract.Presenter {

    private Context context;
    private CodeToTokenContract.View codeToTokenView;
    private UserInfo mUserInfo=null;
    /**
     * Carries the result from onNext to onCompleted and is reset on every onNext.
     */
    private LoginToken token = null;

    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;


    public CodeToTokenPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        codeToTokenView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription=new CompositeSubscription();
    }

    @Override
    public void codeToToken(String code, String thirdCode,int type,int locationSource, String model,String appVersion) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.codeToToken(code,thirdCode,type,locationSource,model,appVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<LoginToken>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // A code 0 reply whose data is null also leaves token null, so neither
                        // success nor failure reaches the view.
                        if (token != null) {
                            codeToTokenView.onCodeToTokenSuccess(token);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        codeToTokenView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<LoginToken> entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset so that a failed or empty reply cannot deliver a token from a
                        // previous call.
                        token = null;
                        if (entity.getCode() == 0) {
                            token = entity.getData();
                        } else {
                            // type and thirdCode are the arguments of this codeToToken call, which
                            // the anonymous observer captures because they are effectively final.
                            // No server message is shown on this path.
                            codeToTokenView.onCodeToTokenFail(type,thirdCode);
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
