/*
 * Sends device details to the backend: machine id, mobile, ear_name, longitude, latitude and app
 * version. The outcome goes to the view. Unlike the order presenters, it shows no progress dialog.
 * initData must run before updateDeviceNum, and onStop cancels a pending call.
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
import com.zalbetro.ntocc.driver.service.contract2.UpdateDeviceNumContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UpdateDeviceNumPresenter extends BaseMvpPresenter<UpdateDeviceNumContract.View> implements UpdateDeviceNumContract.Presenter {

    private Context context;
    private DataManager manager;
    private UpdateDeviceNumContract.View updateDeviceNumView;
    private CompositeSubscription mCompositeSubscription;

    public UpdateDeviceNumPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        updateDeviceNumView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * longitude arrives as a String and latitude as an int; both pass to DataManager without
     * conversion.
     */
    @Override
    public void updateDeviceNum(String machineId, String mobile, String ear_name, String longitude,
                                int latitude, String app_version) {
        // Work runs on io and callbacks run on the main thread, which the toasts below require.
        mCompositeSubscription.add(manager.updateDeviceNum(machineId, mobile, ear_name,
                longitude, latitude, app_version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    // Empty because there is no dialog to close.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The view receives the exception's toString text.
                        updateDeviceNumView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        if (baseResultEntity.getCode() == 0) {
                            updateDeviceNumView.onUpdateDeviceNumSuccess();
                        } else if (baseResultEntity.getCode() == 1001) {
                            // Code 1001 shows a toast, clears saved preferences, asks AppManager
                            // to remove all activities and opens LoginActivity; the view gets no
                            // callback.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // Any other code shows the server message after a fixed label, and the
                            // view is not told.
                            Toast.makeText(context, "设备号更新：" + baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Unsubscribes only if something was added, since an unsubscribed composite cancels every
     * later add at once.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
