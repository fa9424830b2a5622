/*
 * Sets a car as the default or deletes a car, identified by licenseNo, for the signed-in user.
 * Both methods show the shared progress dialog and run the DataManager call on the IO scheduler.
 * Callbacks are handled on the main thread and branch on the result code, so the view hears only
 * of success (code 0) or a thrown error. initData must run before either call, and onStop cancels
 * pending ones.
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
import com.zalbetro.ntocc.driver.service.contract2.AutoAuthCarDefaultDelContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AutoAuthCarDefaultDelPresenter extends BaseMvpPresenter<AutoAuthCarDefaultDelContract.View> implements AutoAuthCarDefaultDelContract.Presenter {

    /**
     * Captured once in initData; the callbacks use this field rather than fetching the view again.
     */
    private AutoAuthCarDefaultDelContract.View authView;
    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;


    public AutoAuthCarDefaultDelPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // Creates the manager and composite that both operations need, so it must run before
        // setCarDefault or deleteCar.
        authView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void setCarDefault(String userId, String accessToken, String licenseNo) {
        // The dialog is cancelled in onNext, onCompleted and onError, so it closes however the
        // request ends.
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.setCarDefault(userId, accessToken, licenseNo)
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
                        authView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Code 0 calls setCarDefaultSuccess. Code 1001 shows the is_no_login
                        // string, clears preferences, closes all tracked activities and then
                        // starts LoginActivity. Any other code toasts the server message without
                        // telling the view.
                        if (entity.getCode() == 0) {
                            authView.setCarDefaultSuccess();
                        } else if (entity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Same flow as setCarDefault, but it calls DataManager.deleteCar and reports deleteCarSuccess
     * on code 0.
     */
    @Override
    public void deleteCar(String userId, String accessToken, String licenseNo) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.deleteCar(userId, accessToken, licenseNo)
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
                        authView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity entity) {
                        KProgressHUDDialogUtils.cancel();
                        if (entity.getCode() == 0) {
                            authView.deleteCarSuccess();
                        } else if (entity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Skips unsubscribe when nothing was added. Once unsubscribed, RxJava's CompositeSubscription
     * cancels later additions at once, so calls made after onStop need initData first.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
