/*
 * Runs two requests against one view and one subscription container: loginAuthCarList fetches
 * LoginAuthCar entries for a username and password, and loginAuth submits a user id, certificate
 * number and device identifier. initData must run before either request, and onStop cancels both
 * kinds. The car list is stored in a field during onNext and handed to the view only from
 * onCompleted, so the view gets it only when the stream ends without an error. Both requests show
 * a progress indicator that the callbacks cancel, and both treat code 1001 by clearing stored
 * preferences and returning to LoginActivity.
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
import com.zalbetro.ntocc.driver.service.bean2.LoginAuthCar;
import com.zalbetro.ntocc.driver.service.contract2.LoginAuthContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginAuthPresenter extends BaseMvpPresenter<LoginAuthContract.View> implements LoginAuthContract.Presenter {

    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private LoginAuthContract.View loginAuthView;

    /**
     * Holds the list from the latest code-0 response until onCompleted delivers it. onNext resets
     * it to null at the start of each response.
     */
    private List<LoginAuthCar> loginAuthCars = null;

    public LoginAuthPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        loginAuthView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void loginAuthCarList(String username, String password) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // The response is typed as BaseResultEntity of a LoginAuthCar list. getData is read only
        // when the code is 0.
        mCompositeSubscription.add(manager.loginAuthCarList(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<List<LoginAuthCar>>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Example: a first call returns code 0 with three cars, and the view
                        // receives all three. A second call returns code 5, so onNext resets the
                        // field to null, and this check skips the view, leaving only the toast. A
                        // code-0 response with null data is skipped the same way.
                        if (loginAuthCars != null) {
                            loginAuthView.onLoginAuthCarListSuccess(loginAuthCars);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        loginAuthView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<List<LoginAuthCar>> entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Without this reset, a failing response would let onCompleted hand the
                        // view the list from an earlier successful call.
                        loginAuthCars = null;
                        if (entity.getCode() == 0) {
                            loginAuthCars = entity.getData();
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

    /*
     * 登录
     * */
    @Override
    public void loginAuth(String userId, String certificateNumber, String imei) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.loginAuth(userId, certificateNumber, imei)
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
                        loginAuthView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity entity) {
                        KProgressHUDDialogUtils.cancel();
                        // There is no data to keep here, so success goes straight to
                        // onLoginAuthSuccess from onNext instead of waiting for onCompleted.
                        if (entity.getCode() == 0) {
                            loginAuthView.onLoginAuthSuccess();
                        } else if (entity.getCode() == 1001) {
                            // This branch shows a literal message instead of the
                            // R.string.is_no_login resource that the car-list path uses. The
                            // session-clearing steps that follow are the same.
                            Toast.makeText(context, "用户在其它设备登录", Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        // This one container holds both the car-list and the auth requests, so a single
        // unsubscribe cancels whichever of them is still running.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
