/*
 * Loads a paged list of fleet cars through DataManager and reports the result to the attached
 * FleetCarContract.View. initData must run before getFleetCarList, because it creates the
 * DataManager and the CompositeSubscription that the request needs. Each request runs on the IO
 * scheduler and is observed on the Android main thread. onNext stores the payload in
 * driverCarList, and onCompleted passes it on to the view. onStop cancels whatever requests the
 * composite still tracks.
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
import com.zalbetro.ntocc.driver.service.contract2.FleetCarContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FleetCarPresenter extends BaseMvpPresenter<FleetCarContract.View> implements FleetCarContract.Presenter {

    private Context context;
    private CompositeSubscription mCompositeSubscription;
    private FleetCarContract.View fleetCarView;
    private DataManager manager;

    private KProgressHUD dialog;

    /**
     * Carries the result from onNext to onCompleted; null means the last response had nothing to
     * deliver.
     */
    private List<AutoAuthCarList> driverCarList = null;

    public FleetCarPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // Captures the view once, so the callbacks below use this field and do not call getMvpView
        // again.
        fleetCarView = getMvpView();
        manager = new DataManager(context);
        // Every request subscription is added here so that onStop can cancel them together.
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getFleetCarList(String token, String userId, Integer page) {
        // The spinner is shown before the call; onNext and onError both hide it again.
        KProgressHUDDialogUtils.showProgressDialog(context);
        // Observing on the main thread is what lets the callbacks below show toasts and touch the
        // view.
        Subscription subscription = manager.getFleetCarList(token, userId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<List<AutoAuthCarList>>>() {
                    // Runs only after a normal end of the stream, never after onError, so the view
                    // gets a success callback only when onNext stored a list.
                    @Override
                    public void onCompleted() {
                        //完成
                        KProgressHUDDialogUtils.cancel();
                        if (driverCarList != null) {
                            fleetCarView.onFleetCarSuccess(driverCarList);
                        }
                    }

                    // RxJava skips onCompleted on the error path, so the spinner has to be hidden
                    // here, and the view gets the exception text.
                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        fleetCarView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<List<AutoAuthCarList>> resultBean) {
                        //成功
                        KProgressHUDDialogUtils.cancel();
                        // Cleared first so that a list kept from an earlier call is not delivered
                        // again. Example: the first call returns code 0 with three cars and the
                        // second returns another code; without this reset, onCompleted would hand
                        // the same three cars to the view again.
                        driverCarList = null;
                        if(resultBean.getCode() == 0){
                            // Only code 0 keeps the payload; if getData is null, onCompleted stays
                            // silent.
                            driverCarList = resultBean.getData();
                        }else if(resultBean.getCode() == 1001){
                            // For code 1001 the session is dropped in this order: toast, cleared
                            // preferences, all activities tracked by AppManager removed, then the
                            // login screen started from this presenter's context. No list is
                            // stored, so onCompleted sends nothing.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            //清除shareprerence
                            MySharedPreferences.clear();
                            //所有activity，并退出
                            AppManager.getInstance().removeAllActivity();
                            //跳转到登录
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // Any other code shows the server's message and leaves driverCarList
                            // null.
                            Toast.makeText(context, resultBean.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Cancels all tracked requests so no later callback reaches the view. An empty composite is
     * left alone. Once unsubscribed, RxJava unsubscribes anything added to it afterwards at once,
     * so a request made after onStop needs initData to run again.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
    /**
     * Initialize ProgressDialog
     */
    private void initProgressDialog() {

        // Builds the spinner at most once, and only while a context is present.
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    /**
     * Show ProgressDialog
     */
    private void showProgressDialog() {

        if (dialog != null && context != null) {
            // Prevents show from being called on a spinner that is already visible.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
    }
}
