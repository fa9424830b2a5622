/*
 * Loads the driver, car and service detail records for the signed-in user and passes each one to
 * the view. Each get method shows the shared progress dialog and starts a request on the IO
 * scheduler. The result comes back on the main thread. onNext stores the payload in a field only
 * when the code is 0, and onCompleted then forwards that field to the view. initData must run
 * before any get method because it creates the DataManager and the CompositeSubscription. onStop
 * cancels every request still in flight.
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
import com.zalbetro.ntocc.driver.service.bean2.CarDetail;
import com.zalbetro.ntocc.driver.service.bean2.DriverDetail;
import com.zalbetro.ntocc.driver.service.bean2.ServiceDetail;
import com.zalbetro.ntocc.driver.service.contract2.AuthDetailContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AuthDetailPresenter extends BaseMvpPresenter<AuthDetailContract.View> implements AuthDetailContract.Presenter {

    /**
     * Set only in initData from getMvpView(), so every callback talks to the view that was
     * attached at that moment.
     */
    private AuthDetailContract.View authDetailView;
    private Context context;
    private DataManager manager;
    private KProgressHUD dialog;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Each field holds the payload accepted by the latest onNext until onCompleted delivers it.
     * onNext resets the field to null first, so a non-zero code leaves it null and onCompleted
     * stays silent instead of re-sending an older result.
     */
    private DriverDetail mDriverDetail = null;
    private CarDetail mCarDetail = null;
    private ServiceDetail mServiceDetail = null;

    public AuthDetailPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // The manager and composite are created here rather than in the constructor, so calling a
        // get method before initData dereferences null fields.
        authDetailView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getDriver(String userId, String accessToken) {
        // The dialog is cancelled in onNext, onCompleted and onError, so it closes whichever way
        // the request ends.
        KProgressHUDDialogUtils.showProgressDialog(context);
        // subscribeOn(io) keeps the network call off the UI thread, and observeOn(mainThread) runs
        // the callbacks where Toast, startActivity and view updates are allowed. Adding to the
        // composite lets onStop cancel the request.
        mCompositeSubscription.add(manager.getDriverDetail(userId, accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<DriverDetail>>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext, so it sees the field onNext just set. Example: code 0
                        // with data D stores D, and here onGetDriverSuccess(D) is called; for code
                        // 1001 the field is null and nothing is sent.
                        KProgressHUDDialogUtils.cancel();
                        if (null != mDriverDetail)
                            authDetailView.onGetDriverSuccess(mDriverDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // By the Rx contract onCompleted does not follow an error, so the view
                        // learns of the failure only through onError with the exception's
                        // toString(), which is its class name plus message.
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        authDetailView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<DriverDetail> driverDetailBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Cleared before the code is checked so that a failed response cannot
                        // leave a stale record for onCompleted to deliver.
                        mDriverDetail = null;
                        if (driverDetailBaseResultEntity.getCode() == 0) {
                            mDriverDetail = driverDetailBaseResultEntity.getData();
                        } else if (driverDetailBaseResultEntity.getCode() == 1001) {
                            // Code 1001 clears stored preferences and closes every tracked
                            // activity before LoginActivity starts, so the back stack holds no
                            // earlier screen.
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // Any code other than 0 or 1001 only shows the server's message; the
                            // view gets neither a success nor an error callback.
                            Toast.makeText(context, driverDetailBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Same flow as getDriver, but the result is kept in mCarDetail and delivered through
     * onGetCarSuccess.
     */
    @Override
    public void getCar(String userId, String accessToken) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.getCarDetail(userId, accessToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<CarDetail>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        if (null != mCarDetail)
                            authDetailView.onGetCarSuccess(mCarDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        authDetailView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<CarDetail> carDetailBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        mCarDetail = null;
                        if (carDetailBaseResultEntity.getCode() == 0) {
                            mCarDetail = carDetailBaseResultEntity.getData();
                        } else if (carDetailBaseResultEntity.getCode() == 1001) {
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, carDetailBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Same flow as getDriver, but the result is kept in mServiceDetail and delivered through
     * onGetServiceSuccess.
     */
    @Override
    public void getService(String userId, String accessToken) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.getServiceDetail(userId, accessToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<ServiceDetail>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        if (null != mServiceDetail)
                            authDetailView.onGetServiceSuccess(mServiceDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        authDetailView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<ServiceDetail> serviceDetailBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        mServiceDetail = null;
                        if (serviceDetailBaseResultEntity.getCode() == 0) {
                            mServiceDetail = serviceDetailBaseResultEntity.getData();
                        } else if (serviceDetailBaseResultEntity.getCode() == 1001) {
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, serviceDetailBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }


    /**
     * The hasSubscriptions check skips unsubscribe when nothing was ever added. After unsubscribe,
     * RxJava's CompositeSubscription unsubscribes anything added to it later at once, so requests
     * made after onStop need initData to run again.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void initProgressDialog() {
        if (null == dialog && null != this.context) {
            dialog = KProgressHUD.create(this.context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    private void showProgressDialog() {
        if (null != dialog && null != this.context) {
            if (!dialog.isShowing())
                dialog.show();
            return;
        }
    }

    private void dismissProgressDialog() {
    }
}
