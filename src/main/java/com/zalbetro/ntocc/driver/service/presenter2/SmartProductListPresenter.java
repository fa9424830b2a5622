/*
 * Loads a SmartProduct result for a set of search, filter, unit and location arguments and hands
 * it to the view, showing a progress dialog while the request runs. initData must be called before
 * getSmartProductList or onStop, because it creates the DataManager and CompositeSubscription.
 * Data travels in two steps: onNext stores a code-0 payload in the smartProduct field, and
 * onCompleted passes it to the view if it is not null. That field belongs to the presenter, so
 * every request made through this instance shares it.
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
import com.zalbetro.ntocc.driver.service.bean2.SmartProduct;
import com.zalbetro.ntocc.driver.service.contract2.SmartProductListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SmartProductListPresenter extends BaseMvpPresenter<SmartProductListContract.View> implements SmartProductListContract.Presenter {
    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private SmartProductListContract.View smartProductListView;
    /**
     * Holds the payload between onNext and onCompleted. It lives on the presenter rather than on
     * the observer, so all requests on this instance share it.
     */
    private SmartProduct smartProduct = null;

    public SmartProductListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        smartProductListView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getSmartProductList(String keyword, String serviceAreaId, Integer onLineStatus, Integer orderBy, Integer method, Integer type, Integer shipType, int lengthUnit, int weightUnit, Double userLat, Double userLng, int distance) {
        // Shown before subscribing. onNext, onError and onCompleted each cancel it, so the dialog
        // closes on whichever callback arrives first.
        KProgressHUDDialogUtils.showProgressDialog(context);
        // All twelve arguments go to DataManager unchanged and in the same order; nullable Integer
        // and Double values are forwarded as given.
        mCompositeSubscription.add(manager.smartProductList(keyword, serviceAreaId, onLineStatus, orderBy, method, type, shipType, lengthUnit, weightUnit, userLat, userLng, distance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<SmartProduct>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // This is the only place success reaches the view, and only when onNext
                        // stored data. Code 0 with null data, or code 1001, produces no success
                        // callback. onError never passes through here.
                        if (smartProduct != null) {
                            smartProductListView.onGetSmartProductSuccess(smartProduct);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // The view receives only the call, with no message. The stack trace is
                        // printed just before.
                        smartProductListView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<SmartProduct> smartProductBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Cleared first, so a non-zero code cannot leave data from an earlier
                        // response for onCompleted to report.
                        smartProduct = null;
                        if (smartProductBaseResultEntity.getCode() == 0) {
                            smartProduct = smartProductBaseResultEntity.getData();
                        } else if (smartProductBaseResultEntity.getCode() == 1001) {
                            // For code 1001, a toast is shown, preferences are cleared,
                            // AppManager's removeAllActivity is called and LoginActivity is
                            // started; the view gets no callback.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, smartProductBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                            // For any code other than 0 and 1001, the view gets onError in
                            // addition to the toast. Code 1001 produces no view callback at all.
                            smartProductListView.onError();
                        }
                    }
                }));
    }

    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            // After this call, RxJava unsubscribes any later add immediately, so a new request
            // needs initData to run again first.
            mCompositeSubscription.unsubscribe();
        }

    }

}
