/*
 * Fetches a driver's car list, optionally narrowed by status and vehicle id, and hands it to the
 * MVP view. initData must run first to fetch the view and create the DataManager and
 * CompositeSubscription. getDriverCarList shows a spinner, runs the request on the IO scheduler
 * and observes on the main thread. onNext stores the data in driverCarList, and onCompleted, which
 * follows onNext when the stream ends normally, passes that list to one of two view callbacks. The
 * private KProgressHUD helpers keep a dialog of their own, separate from the
 * KProgressHUDDialogUtils spinner that the request uses.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarList;
import com.zalbetro.ntocc.driver.service.contract2.DriverCarContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DriverCarPresenter extends BaseMvpPresenter<DriverCarContract.View> implements DriverCarContract.Presenter {
    private Context context;
    private DriverCarContract.View driverCarView;
    private DataManager manager;
    private KProgressHUD dialog;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Carries the reply from onNext to onCompleted; null means there is nothing to deliver.
     */
    private List<AutoAuthCarList> driverCarList = null;

    public DriverCarPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        driverCarView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getDriverCarList(String userId, String token, final Integer status, final String vehicleId) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.getDriverCarList(userId, token, status, vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<List<AutoAuthCarList>>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // If onNext saw a non-zero code, or code 0 with null data, the list stays
                        // null and neither success callback fires. On error, onCompleted does not
                        // run at all.
                        if (driverCarList != null) {
                            // The vehicle id picks the callback: vehicleId "12" goes to
                            // onDriverCarSuccess, while a null vehicleId goes to
                            // onDriverCarListSuccess, and both receive the same list.
                            if (vehicleId != null) {
                                driverCarView.onDriverCarSuccess(driverCarList);
                            } else {
                                driverCarView.onDriverCarListSuccess(driverCarList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        driverCarView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<List<AutoAuthCarList>> response) {
                        KProgressHUDDialogUtils.cancel();
                        // Cleared first so that a list from an earlier request cannot be delivered
                        // when this reply carries no data.
                        driverCarList = null;
                        if (response.getCode() == 0) {
                            // 成功
                            driverCarList = response.getData();
                        } else if (response.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, response.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));

    }

    public void onStop() {
        //统一stop时取消subscription
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Builds the spinning indeterminate dialog once, and only if a context exists; later calls
     * keep the same instance.
     */
    private void initProgressDialog() {
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    /**
     * Shows the dialog only if initProgressDialog has already created it and it is not already on
     * screen.
     */
    private void showProgressDialog() {
        if (dialog != null && context != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
    }


}
