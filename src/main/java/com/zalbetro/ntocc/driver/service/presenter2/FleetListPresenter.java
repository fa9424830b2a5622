/*
 * Fetches one page of fleets matching a keyword and gives the result to the attached
 * FleetListContract.View. initData must run first, because it creates the DataManager and the
 * CompositeSubscription used by getFleetList. The request is made on the IO scheduler and handled
 * on the main thread. onNext keeps the body in the fleetList field, and onCompleted forwards it.
 * onStop cancels the requests that are still pending.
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
import com.zalbetro.ntocc.driver.service.bean2.FleetList;
import com.zalbetro.ntocc.driver.service.contract2.FleetListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FleetListPresenter extends BaseMvpPresenter<FleetListContract.View> implements FleetListContract.Presenter {

    private Context context;
    private CompositeSubscription mCompositeSubscription;
    private FleetListContract.View fleetListView;
    private DataManager manager;

    private KProgressHUD dialog;

    /**
     * Holds the page between onNext and onCompleted; null tells onCompleted there is nothing to
     * report.
     */
    private FleetList fleetList = null;

    public FleetListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // The view is read once here, and every callback later uses this field.
        fleetListView = getMvpView();
        manager = new DataManager(context);
        // Collects each request's subscription so that onStop can cancel all of them in one call.
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getFleetList(String token, String userId, String keyword, int page, int PageSize) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // page and PageSize are passed to DataManager as given; this presenter does no paging
        // arithmetic of its own.
        Subscription subscription = manager.getFleetList(token, userId, keyword, page, PageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<FleetList>>() {
                    // Called only when the stream ends normally, so onGetFleetListSuccess fires
                    // only when onNext kept a page.
                    @Override
                    public void onCompleted() {
                        //完成
                        KProgressHUDDialogUtils.cancel();
                        if (fleetList != null) {
                            fleetListView.onGetFleetListSuccess(fleetList);
                        }
                    }

                    // After an error RxJava does not call onCompleted, so this path hides the
                    // spinner itself and hands the exception text to the view.
                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        fleetListView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<FleetList> resultFleetListEntity) {
                        //成功
                        KProgressHUDDialogUtils.cancel();
                        // Reset on every response so that a page from an earlier call is never
                        // forwarded in place of a failed one. Example: page 1 succeeds, and then
                        // page 2 returns an error code; without the reset, onCompleted would send
                        // page 1 again.
                        fleetList = null;
                        if(resultFleetListEntity.getCode() == 0){
                            // Only code 0 keeps the data; a null getData also means no success
                            // callback.
                            fleetList = resultFleetListEntity.getData();
                        }else if(resultFleetListEntity.getCode()== 1001){
                            // For code 1001 the user is signed out: toast, cleared preferences,
                            // every tracked activity removed, then LoginActivity started from the
                            // stored context.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            //清除shareprerence
                            MySharedPreferences.clear();
                            //所有activity，并退出
                            AppManager.getInstance().removeAllActivity();
                            //跳转到登录
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else{
                            // Other codes show the server's message, and fleetList stays null.
                            Toast.makeText(context, resultFleetListEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Unsubscribes only when something is tracked. After it does, RxJava cancels any later add at
     * once, so new requests need a fresh initData.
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

        // The spinner is created lazily and only once, and only when a context exists.
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    /**
     * Show ProgressDialog
     */
    private void showProgressDialog() {

        if (dialog != null && context != null) {
            // Skips show when the spinner is already on screen.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
    }
}
