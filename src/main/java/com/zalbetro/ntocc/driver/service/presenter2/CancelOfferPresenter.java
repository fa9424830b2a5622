/*
 * Cancels an offer by its id and reports the result to the view. cancelOffer shows the progress
 * dialog, sends the request through DataManager on an IO thread and checks the reply code on the
 * main thread. Code 0 calls onCancelOfferSuccess, 1001 clears preferences and reopens
 * LoginActivity, and other codes show the server message. initData must run before cancelOffer or
 * onStop.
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
import com.zalbetro.ntocc.driver.service.contract2.CancelOfferContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 取消报价的presenter
 */
public class CancelOfferPresenter extends BaseMvpPresenter<CancelOfferContract.View> implements CancelOfferContract.Presenter {


    /**
     * Supplies the DataManager, the dialog, the Toasts and the LoginActivity intent.
     */
    private Context context;
    // View的引用
    private CancelOfferContract.View cancelOfferView;
    // 声明DataManager引用
    private DataManager manager;
    /**
     * Holds the cancel request's subscription until onStop.
     */
    private CompositeSubscription mCompositeSubscription;

    public CancelOfferPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // The view is read once here and reused by every callback.
        cancelOfferView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void cancelOffer(String token, String userId, String id) {
        // All three terminal callbacks close this dialog.
        KProgressHUDDialogUtils.showProgressDialog(context);
        // The id is passed straight to DataManager; the call runs on IO and the callbacks run on
        // the main thread.
        mCompositeSubscription.add( manager.cancelOffer(token, userId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        KProgressHUDDialogUtils.cancel();
                        throwable.printStackTrace();
                        // The error is only printed, and the view is told that the call failed
                        // without details.
                        cancelOfferView.onError();
                    }
                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Only code 0 notifies the view; for any other code, e.g. 2, the user sees
                        // getMsg() in a Toast.
                        if(baseResultEntity.getCode() == 0) {
                            cancelOfferView.onCancelOfferSuccess();
                        }else if(baseResultEntity.getCode() == 1001){
                            // 未登录或登录失效，回到登录页
                            Toast.makeText(context, R.string.is_no_login,Toast.LENGTH_LONG).show();
                            // Preferences and tracked activities are cleared before LoginActivity
                            // starts.
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else{
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Unsubscribes the pending request; once unsubscribed, the holder cancels new requests
     * immediately until initData creates another.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }
}
