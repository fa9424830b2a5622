/*
 * Fetches one page of vehicle types, filtered by keyword, and hands the result to the view.
 * initData must run first to capture the view and create the DataManager and subscription
 * container. getCarType shows a spinner, runs the request on an IO thread and handles callbacks on
 * the main thread. onNext sorts the response by its code and stores the data only for code 0, and
 * onCompleted forwards that data only when it is non-null. Code 1001 clears saved preferences,
 * closes every activity and opens the login screen.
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
import com.zalbetro.ntocc.driver.service.bean2.CarType;
import com.zalbetro.ntocc.driver.service.contract2.CarTypeContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CarTypePresenter extends BaseMvpPresenter<CarTypeContract.View> implements CarTypeContract.Presenter {

    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private CarTypeContract.View carTypeView;
    /**
     * Passes data from onNext to onCompleted; reset on every response so an earlier page never
     * reappears.
     */
    private CarType carType = null;
    private KProgressHUD dialog;


    public CarTypePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        carTypeView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getCarType(String device_token, String orderId, String keyword, int pageIndex, int pageSize) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // pageIndex and pageSize are passed through unchanged, so the caller and the server set
        // the paging limits.
        mCompositeSubscription.add(manager.getCarType(device_token,orderId,keyword,pageIndex,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<CarType>>() {
                    @Override
                    public void onCompleted() {
                        // A non-zero code or a null payload leaves carType null, so that case ends
                        // with only the toast or the login redirect and no view callback.
                        KProgressHUDDialogUtils.cancel();
                        if (carType != null){
                            carTypeView.onGetCarTypeSuccess(carType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // The view receives no error details here; only the stack trace is
                        // printed.
                        carTypeView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<CarType> carTypeBaseResultEntity) {
                        // Closes the spinner as soon as a response arrives; the cancel in
                        // onCompleted or onError also covers a stream that ends without onNext.
                        KProgressHUDDialogUtils.cancel();
                        carType = null;
                        if (carTypeBaseResultEntity.getCode() == 0) {
                            carType = carTypeBaseResultEntity.getData();
                        } else if (carTypeBaseResultEntity.getCode() == 1001) {
                            // Preferences are cleared before the activity stack is emptied and
                            // LoginActivity is started, so the login screen opens with no stored
                            // values.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else{
                            Toast.makeText(context, carTypeBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * 初始化进度对话框
     */
    private void initProgressDialog() {
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }

    }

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
