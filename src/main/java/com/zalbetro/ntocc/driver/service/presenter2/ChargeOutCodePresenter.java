/*
 * Requests a withdrawal code for an amount and a remark, and hands the returned ChargeOut object
 * to the view. initData must run first to capture the view and create the DataManager and
 * subscription container. chargeOutCode shows a spinner, runs the request on an IO thread and
 * handles callbacks on the main thread. onNext keeps the data only for code 0, and onCompleted
 * forwards it only when it is non-null. Code 1001 sends the user to the login screen, and any
 * other code shows the server message as a toast.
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
import com.zalbetro.ntocc.driver.service.bean2.ChargeOut;
import com.zalbetro.ntocc.driver.service.contract2.ChargeOutCodeContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ChargeOutCodePresenter extends BaseMvpPresenter<ChargeOutCodeContract.View> implements ChargeOutCodeContract.Presenter {

    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private ChargeOutCodeContract.View chargeOutCodeView;
    /**
     * Holds onNext's data for onCompleted; shared by every call on this presenter, so it is reset
     * on each response.
     */
    private ChargeOut myBankTradeNumber = null;


    public ChargeOutCodePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        chargeOutCodeView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void chargeOutCode(String device_token, String orderId, int amount, String remark) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // amount and remark go to the DataManager unchanged; no range check is made here.
        mCompositeSubscription.add(manager.chargeOutCode(device_token,orderId,amount,remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<ChargeOut>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Null when the code was not 0 or the payload was empty, and then the view
                        // gets no success callback.
                        if (myBankTradeNumber != null){
                            chargeOutCodeView.onChargeOutCodeSuccess(myBankTradeNumber);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        chargeOutCodeView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<ChargeOut> chargeOutCodeBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        myBankTradeNumber = null;
                        if (chargeOutCodeBaseResultEntity.getCode() == 0) {
                            myBankTradeNumber = chargeOutCodeBaseResultEntity.getData();
                        } else if (chargeOutCodeBaseResultEntity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else{
                            Toast.makeText(context, chargeOutCodeBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
