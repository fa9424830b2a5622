/*
 * Submits the driver's full authentication data in one request and tells the view whether it was
 * accepted. initData must run first to fetch the view and create the DataManager and
 * CompositeSubscription. The request runs on the IO scheduler with a progress dialog shown.
 * Results arrive on the main thread, where onNext reports success directly, so onCompleted only
 * closes the dialog.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.contract2.AuthAllContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 *  总认证接口
 */
public class AuthAllPresenter extends BaseMvpPresenter<AuthAllContract.View>
        implements AuthAllContract.Presenter {

    private Context context;

    private AuthAllContract.View authAllView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    public AuthAllPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        authAllView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }


    @Override
    public void allAuth(String driver_code, String signUrl, Object driver_annex, Object driver_img, Object taxi_img) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // All five values go to DataManager.putAllInf as given; the response has no typed payload,
        // so only its code and message are read.
        mCompositeSubscription.add(manager.putAllInf(driver_code,signUrl,driver_annex,driver_img,taxi_img)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        authAllView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Code 0 calls allAuthSuccess at once, as nothing needs to be kept for
                        // onCompleted.
                        if (baseResultEntity.getCode() == 0) {
                            authAllView.allAuthSuccess();
                        } else if (baseResultEntity.getCode() == 1001) {
                            // For code 1001 a Toast with fixed text is shown, stored preferences
                            // are cleared, all activities are removed and LoginActivity is
                            // started.
                            Toast.makeText(context,"用户在其它设备登录",Toast.LENGTH_LONG).show();

                            MySharedPreferences.clear();

                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // Other codes show the server message, and the view gets neither a
                            // success nor an error call.
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        // Cancels an unfinished submission; if nothing was ever added the composite stays usable.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
