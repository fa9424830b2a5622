/*
 * Deletes a saved address for the view. delAddr sends the address id, reason and remark through
 * DataManager on an IO thread and handles the reply on the main thread. Code 0 calls
 * onDelAddrSuccess, code 1001 logs out and opens the login screen, and other codes show the server
 * message. Stream errors reach onError with the exception text.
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
import com.zalbetro.ntocc.driver.service.contract2.AddrDelContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 删除地址
 */

public class AddrDelPresenter extends BaseMvpPresenter<AddrDelContract.View> implements AddrDelContract.Presenter {

    private Context context;
    private AddrDelContract.View addrDelView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    public AddrDelPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // initData must run before delAddr, because it supplies the view, DataManager and
        // composite that the request uses.
        addrDelView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void delAddr(int id, String reason, String remark) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // id, reason and remark are passed on without any checks here.
        mCompositeSubscription.add(manager.delAddr(id, reason, remark)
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
                        addrDelView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        // Closes the indicator before branching, so every reply code leaves it
                        // hidden.
                        KProgressHUDDialogUtils.cancel();
                        if (baseResultEntity.getCode() == 0) {
                            addrDelView.onDelAddrSuccess();
                        } else if (baseResultEntity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // For example, code 404 shows its msg as a long toast and the view is
                            // not notified.
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        // After unsubscribe the composite is closed, so a delete started later is cancelled at
        // once unless initData is called again.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
