/*
 * Runs two server-side checks, one on a vehicle and one on a driver, and reports each outcome to
 * the bound view. initData must run before either check, because it caches the view, builds the
 * DataManager and creates the CompositeSubscription that every request is added to. Each check
 * shows the shared progress dialog, runs its DataManager call on the io scheduler and reads the
 * result on the Android main thread. A result code of 0 calls the view's success method, 1001
 * wipes stored preferences and restarts at the login screen, and any other code toasts the
 * server's message; onStop cancels pending requests.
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
import com.zalbetro.ntocc.driver.service.contract2.CheckCarStatusContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CheckCarStatusPresenter extends BaseMvpPresenter<CheckCarStatusContract.View>
        implements CheckCarStatusContract.Presenter {
    /**
     * Used for the DataManager, the progress dialog, every toast and the login redirect.
     */
    private Context context;
    /**
     * Taken from getMvpView in initData; both checks report through it, so it is null until
     * initData has run.
     */
    private CheckCarStatusContract.View checkCarStatusContractView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    public CheckCarStatusPresenter(Context context) {
        this.context = context;
    }


    @Override
    public void initData() {
        checkCarStatusContractView = getMvpView();
        manager = new DataManager(context);
        // Collects every request this presenter starts so onStop can cancel them all at once.
        mCompositeSubscription = new CompositeSubscription();
    }


    @Override
    public void checkCarStatus(String userId, String driverId, String carId, String VehicleNo, String plateNo, Integer isPlatoon) {
        // Shown before subscribing; onNext, onCompleted and onError each cancel it, so it closes
        // whether the call succeeds, returns an error code or throws.
        KProgressHUDDialogUtils.showProgressDialog(context);

        // Subscribing on io keeps the network call off the UI thread, and observing on the main
        // thread lets the callbacks show toasts, call the view and start an activity.
        mCompositeSubscription.add(
                manager.checkCarStatus(userId, driverId, carId, VehicleNo, plateNo, isPlatoon)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResultEntity>() {
                            @Override
                            public void onCompleted() {
                                // Runs after onNext on a normal finish; an error skips it, which
                                // is why onError cancels the dialog itself.
                                KProgressHUDDialogUtils.cancel();
                            }

                            @Override
                            public void onError(Throwable e) {
                                KProgressHUDDialogUtils.cancel();
                                e.printStackTrace();
                                // The view gets the exception's toString text, which is the
                                // exception class name followed by its message.
                                checkCarStatusContractView.onError(e.toString());
                            }

                            @Override
                            public void onNext(BaseResultEntity baseResultEntity) {
                                KProgressHUDDialogUtils.cancel();
                                // Example: code 0 calls checkCarStatusSuccess, code 1001 takes the
                                // session-reset branch, and code 5 toasts whatever getMsg returns.
                                if (baseResultEntity.getCode() == 0) {  //succ  RET_SUCCESS
                                    checkCarStatusContractView.checkCarStatusSuccess();
                                } else if (baseResultEntity.getCode() == 1001) {  //fail 未登陆 RET_NO_LOGIN，请重新登陆！
                                    Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                                    // Stored preferences are cleared and tracked activities
                                    // removed before LoginActivity is started, so the user lands
                                    // on login without the previous session's data.
                                    MySharedPreferences.clear();
                                    AppManager.getInstance().removeAllActivity();
                                    context.startActivity(new Intent(context, LoginActivity.class));
                                } else {
                                    Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                                }
                            }
                        })
        );
    }




    /**
     * Follows the same flow as checkCarStatus, sending the driver's contact mobile and reporting a
     * code of 0 through checkDriverStatusSuccess.
     */
    @Override
    public void checkDriverStatus(String userId, String driverId, String connectMobile) {
        KProgressHUDDialogUtils.showProgressDialog(context);

        mCompositeSubscription.add(
                manager.checkDriverStatus(userId, driverId, connectMobile)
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
                                checkCarStatusContractView.onError(e.toString());
                            }

                            @Override
                            public void onNext(BaseResultEntity baseResultEntity) {
                                KProgressHUDDialogUtils.cancel();
                                if (baseResultEntity.getCode() == 0) {  //succ  RET_SUCCESS
                                    checkCarStatusContractView.checkDriverStatusSuccess();
                                } else if (baseResultEntity.getCode() == 1001) {  //fail 未登陆 RET_NO_LOGIN，请重新登陆！
                                    Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                                    MySharedPreferences.clear();
                                    AppManager.getInstance().removeAllActivity();
                                    context.startActivity(new Intent(context, LoginActivity.class));
                                } else {
                                    Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                                }
                            }
                        })
        );

    }









    /**
     * Unsubscribing ends the composite itself, so a request started after this needs initData to
     * make a new one; when nothing was ever added the composite is left untouched.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
