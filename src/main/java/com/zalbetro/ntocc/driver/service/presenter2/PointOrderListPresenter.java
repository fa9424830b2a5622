/*
 * Loads one page of point orders for a driver and a time value and passes the result to the
 * attached view. initData must be called first, because it sets up the view, the DataManager and
 * the CompositeSubscription. pointOrderList shows the shared spinner, runs on the IO scheduler and
 * handles the reply on the main thread. onNext stores the decoded PointOrderList and onCompleted
 * delivers it. Failures reach the view through an onError that takes no arguments, and onStop
 * cancels pending loads.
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
import com.zalbetro.ntocc.driver.service.bean2.PointOrderList;
import com.zalbetro.ntocc.driver.service.contract2.PointOrderListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PointOrderListPresenter extends BaseMvpPresenter<PointOrderListContract.View> implements PointOrderListContract.Presenter {

    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    private PointOrderListContract.View pointOrderListView;

    /**
     * Holds the page from onNext until onCompleted; while it is null, the view gets no success
     * call.
     */
    private PointOrderList pointOrderList = null;

    private KProgressHUD dialog;
    private Context context;

    public PointOrderListPresenter(Context context) {
        this.context = context;
    }


    @Override
    public void initData() {
        pointOrderListView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void pointOrderList(String driverId, String time, int page, int size) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // The page and size are forwarded as given, so paging is decided by the caller and the
        // server.
        mCompositeSubscription.add(manager.pointOrderList(driverId, time, page, size).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultEntity<PointOrderList>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Only a code 0 reply sets the field, so after a 1001 or any other code no
                        // page is delivered.
                        if (null != pointOrderList) {
                            pointOrderListView.onGetPointOrderListSuccess(pointOrderList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // The view's onError here takes no message, so the exception's details
                        // only go to the printed stack trace.
                        pointOrderListView.onError();

                    }

                    @Override
                    public void onNext(BaseResultEntity<PointOrderList> driverInfoBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Cleared for each reply, so a failed reply cannot re-deliver the previous
                        // page.
                        pointOrderList = null;
                        if (driverInfoBaseResultEntity.getCode() == 0) {
                            pointOrderList = driverInfoBaseResultEntity.getData();
                        } else if (driverInfoBaseResultEntity.getCode() == 1001) {
                            // session expired: clear login state and return to the login screen
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            // Preferences are cleared before the activity stack is emptied and the
                            // login screen started, and the view gets no callback.
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // Other codes show the server's message; the view is told neither
                            // success nor error.
                            Toast.makeText(context, driverInfoBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }

                    }
                }));

    }

    public void onStop() {
        // The unsubscribe is skipped when nothing was ever added. Once it runs, RxJava 1 cancels
        // anything added afterwards, so reloading needs initData first.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void initProgressDialog() {
        // Builds the spinner once, and only when a context is present.
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    private void showProgressDialog() {

        // Shows the dialog only if it exists and is not already on screen.
        if (dialog != null && context != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
    }
}
