/*
 * Submits a point-order request made of an order number, a driver id, a phone, a confirmation flag
 * and a remark, and tells the view whether it worked. initData must run first to set up the view,
 * the DataManager and the CompositeSubscription. This presenter keeps no result field, because the
 * reply has no typed data. Success is reported straight from onNext, and onCompleted only closes
 * the spinner.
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
import com.zalbetro.ntocc.driver.service.contract2.PointOrderContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PointOrderPresenter extends BaseMvpPresenter<PointOrderContract.View> implements PointOrderContract.Presenter {

    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    private PointOrderContract.View pointOrderView;

    private Context context;

    public PointOrderPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        pointOrderView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void pointOrder(String orderNo, String driverId, String phone, int isConfirmed, String remark) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // The isConfirmed flag and the remark reach DataManager unchanged, and their values are
        // not checked here.
        mCompositeSubscription.add(manager.pointOrder(orderNo, driverId, phone, isConfirmed, remark).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        // Makes no view call, because the outcome was already reported in onNext.
                        KProgressHUDDialogUtils.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // The view gets a bare onError, and the exception's details only go to the
                        // printed stack trace.
                        pointOrderView.onError();

                    }

                    @Override
                    public void onNext(BaseResultEntity driverInfoBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Code 0 is the only success, and it is reported before onCompleted runs.
                        if (driverInfoBaseResultEntity.getCode() == 0) {
                            pointOrderView.onPointOrderSuccess();

                        } else if (driverInfoBaseResultEntity.getCode() == 1001) {
                            // session expired: clear login state and return to the login screen
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            // Preferences are cleared before the activities are removed and login
                            // is started; the view gets no callback on this path.
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // Any other code shows the server's message, and the view receives
                            // neither success nor onError.
                            Toast.makeText(context, driverInfoBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }

                    }
                }));

    }


    public void onStop() {
        // Cancels a submission still in flight. After this, RxJava 1 cancels later additions at
        // once, so a new submission needs initData again.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
