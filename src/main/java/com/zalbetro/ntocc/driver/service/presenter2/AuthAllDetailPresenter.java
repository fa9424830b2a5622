/*
 * Fetches authentication detail for a type and position from DataManager and gives it to the view.
 * initData must run before getAuthAllDetail or onStop, since it creates the DataManager and
 * CompositeSubscription and fetches the view. A progress dialog covers the request, which runs on
 * the IO scheduler. On the main thread onNext keeps the payload in mAuthDetail and onCompleted
 * passes it on, while onStop cancels what is still pending.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.bean2.AuthDetail;
import com.zalbetro.ntocc.driver.service.contract2.AuthAllDetailContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 查询认证详细
 */
public class AuthAllDetailPresenter extends BaseMvpPresenter<AuthAllDetailContract.View>
        implements AuthAllDetailContract.Presenter {

    /**
     * Written by onNext and read by onCompleted; null means the last response carried a non-zero
     * code, and then nothing is delivered.
     */
    private AuthDetail mAuthDetail = null;
    private Context context;

    private KProgressHUD dialog;
    private AuthAllDetailContract.View authAllDetailView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;


    public AuthAllDetailPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        authAllDetailView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }


    @Override
    public void getAuthAllDetail(String type, String xpos) {
        // Closed again from onNext, onError and onCompleted, so each way the request ends removes
        // the dialog.
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.getAuthAllDetail(type, xpos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<AuthDetail>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        if (mAuthDetail != null) {
                            authAllDetailView.onGetAuthAllDetailSuccess(mAuthDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        authAllDetailView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<AuthDetail> baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset before the code check so a failed response does not deliver an
                        // earlier detail.
                        mAuthDetail = null;
                        if (baseResultEntity.getCode() == 0) {
                            mAuthDetail = baseResultEntity.getData();
                        } else if (baseResultEntity.getCode() == 1001) {

                            // Code 1001 clears the saved preferences, removes every activity
                            // through AppManager and opens LoginActivity, with no Toast on this
                            // path.
                            MySharedPreferences.clear();

                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // Other codes show the server message and deliver no detail.
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        // Only unsubscribes when something was added; an unsubscribed composite cancels later
        // requests at once, so initData must run again before reuse.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void initProgressDialog() {
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    private void showProgressDialog() {
        if (dialog == null || context == null) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissProgressDialog() {
    }

}
