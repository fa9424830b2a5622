/*
 * Adds or edits a saved address for the view. addAddr and editAddr each send the contact,
 * coordinates, area, address text, tag and default flag through DataManager, subscribing on an IO
 * thread and observing on the main thread; editAddr also passes oprType. Both share one
 * subscription holder and follow the same reply rules: code 0 calls the matching success callback,
 * code 1001 logs out and opens the login screen, and other codes toast the server message. Stream
 * errors reach onError with the exception text. initData must run before either call.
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
import com.zalbetro.ntocc.driver.service.contract2.AddrAddEditContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 添加编辑地址
 */

public class AddrAddEditPresenter extends BaseMvpPresenter<AddrAddEditContract.View> implements AddrAddEditContract.Presenter {

    private Context context;
    private AddrAddEditContract.View addrAddEditView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    public AddrAddEditPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // Caches the view and builds the DataManager and composite that both requests use; either
        // request made before this fails on null.
        addrAddEditView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void addAddr(String linkMan, String mobile, Double longitude, Double latitude, int areaId, String address, String addressInformation, String addressTag, int defaultAddress) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // The add request joins the same composite as edits, so one onStop cancels both kinds.
        mCompositeSubscription.add(manager.addAddr(linkMan, mobile, longitude, latitude, areaId, address, addressInformation, addressTag, defaultAddress)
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
                        addrAddEditView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Code 0 maps to onAddAddrSuccess and 1001 ends the session; any other
                        // code, such as 500, only shows its msg.
                        if (baseResultEntity.getCode() == 0) {
                            addrAddEditView.onAddAddrSuccess();
                        } else if (baseResultEntity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    @Override
    public void editAddr(int oprType, String linkMan, String mobile, Double longitude, Double latitude, int areaId, String address, String addressInformation, String addressTag, int defaultAddress) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.editAddr(oprType, linkMan, mobile, longitude, latitude, areaId, address, addressInformation, addressTag, defaultAddress)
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
                        addrAddEditView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Success here calls onEditAddrSuccess, which lets the view tell an edit
                        // apart from an add.
                        if (baseResultEntity.getCode() == 0) {
                            addrAddEditView.onEditAddrSuccess();
                        } else if (baseResultEntity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // Codes other than 0 and 1001 stop here with a toast; the view gets no
                            // callback.
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        // unsubscribe closes the shared composite, so after onStop both addAddr and editAddr are
        // cancelled on adding unless initData runs again.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
