/*
 * Logs a user in with a verification code plus device and app details, shows a progress dialog
 * until the server answers, and passes the returned LoginToken to the view. initData must be
 * called before codeLogin, since it sets the view, the DataManager and the CompositeSubscription.
 * The token travels through a field: onNext stores it and onCompleted hands it on. So the view
 * hears of success only after the stream has finished.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;
import android.widget.Toast;

import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.bean2.LoginToken;
import com.zalbetro.ntocc.driver.service.contract2.CodeLoginContract;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CodeLoginPresenter extends BaseMvpPresenter<CodeLoginContract.View> implements CodeLoginContract.Presenter {

    private Context context;
    private CodeLoginContract.View verificationCodeView;
    /**
     * Holds the token from the latest onNext until onCompleted runs. Overlapping codeLogin calls
     * share this one field.
     */
    private LoginToken token = null;

    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    public CodeLoginPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        verificationCodeView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription=new CompositeSubscription();
    }

    @Override
    public void codeLogin(String userId, String code, String thirdCode, String signature, int mode,String model,String appVersion, String osVer, Integer isDriver) {
        // Shown on the caller's thread before subscribing. Every callback path calls cancel, so
        // the dialog closes on success, on a server error code and on a thrown error.
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.codeLogin(userId,code,thirdCode,signature,mode,model,appVersion,osVer,isDriver)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<LoginToken>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        if (token != null) {
                            verificationCodeView.onCodeLoginSuccess(token);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // onError is terminal and onCompleted does not follow, so a token stored
                        // by onNext is not delivered.
                        verificationCodeView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<LoginToken> entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Cleared first so that a token left from an earlier call is never
                        // reported for this one. Example: code 0 with data T gives token T, and
                        // onCompleted calls onCodeLoginSuccess(T). Code 0 with null data, or any
                        // nonzero code, leaves it null, and onCompleted reports nothing.
                        token = null;
                        if (entity.getCode() == 0) {
                            token = entity.getData();
                        } else {
                            Toast.makeText(context,entity.getMsg(), Toast.LENGTH_LONG).show();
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
