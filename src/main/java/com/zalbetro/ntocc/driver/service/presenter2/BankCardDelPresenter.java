/*
 * Deletes a bank card or makes one the default, and reports the result to the view. Both request
 * methods follow one pattern: show the progress dialog, call DataManager on an IO thread, then
 * branch on the reply code on the main thread. The view, DataManager and CompositeSubscription are
 * created in initData, which must come before any request or onStop. Code 0 calls the matching
 * success callback, 1001 sends the user back to LoginActivity after clearing preferences, and
 * other codes show the server message.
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
import com.zalbetro.ntocc.driver.service.contract2.BankCardDelContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 删除/默认银行卡的presenter
 */
public class BankCardDelPresenter extends BaseMvpPresenter<BankCardDelContract.View> implements BankCardDelContract.Presenter {


    /**
     * Serves as the DataManager's context, the dialog host, the Toast context and the source of
     * the LoginActivity intent.
     */
    private Context context;
    // View的引用
    private BankCardDelContract.View bankCardDelView;
    // 声明DataManager引用
    private DataManager manager;
    /**
     * Holds both delete and default subscriptions so onStop can cancel them in one call.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Nothing but the context is set here; initData fills the remaining fields.
     */
    public BankCardDelPresenter(Context context) {
        this.context = context;
    }

    /**
     * getMvpView is read once, so the view must be attached before this call; later requests use
     * this stored reference.
     */
    @Override
    public void initData() {
        bankCardDelView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void delBankCard(String token, String userId, String cardId) {
        // Opened before the request starts; every terminal callback below cancels it.
        KProgressHUDDialogUtils.showProgressDialog(context);
        // The work runs on Schedulers.io() and the results come back on the main thread, so the
        // Toasts and view calls below run on the UI thread.
        mCompositeSubscription.add(manager.delBankCard(token, userId, cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    // Covers a stream that ends without emitting, so the dialog still closes.
                    @Override
                    public void onCompleted() { KProgressHUDDialogUtils.cancel(); }
                    @Override
                    public void onError(Throwable throwable) {
                        KProgressHUDDialogUtils.cancel();
                        throwable.printStackTrace();
                        // 请求失败
                        bankCardDelView.onError();
                    }
                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // With code 0 the view is told the card was deleted; code 1001 forces a
                        // new login; for any other code, e.g. 2, getMsg() is shown and the view is
                        // not called.
                        if(baseResultEntity.getCode() == 0) {
                            bankCardDelView.onDelBankCardSuccess();
                        }else if(baseResultEntity.getCode() == 1001){
                            // 未登录或登录失效，回到登录页
                            Toast.makeText(context, R.string.is_no_login,Toast.LENGTH_LONG).show();
                            // Preferences are cleared and AppManager's activities removed before
                            // LoginActivity opens, in that order.
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else{
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    @Override
    public void defaultBankCard(String token, String userId, String cardId) {
        // Uses the same reply handling as delBankCard, but asks DataManager to mark cardId as the
        // default card.
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add( manager.defaultBankCard(token, userId, cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() { KProgressHUDDialogUtils.cancel(); }
                    @Override
                    public void onError(Throwable throwable) {
                        KProgressHUDDialogUtils.cancel();
                        throwable.printStackTrace();
                        // 请求失败
                        bankCardDelView.onError();
                    }
                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        if(baseResultEntity.getCode() == 0) {
                            // Only code 0 reaches onDefaultBankCardSuccess; other codes never
                            // notify the view.
                            bankCardDelView.onDefaultBankCardSuccess();
                        }else if(baseResultEntity.getCode() == 1001){
                            Toast.makeText(context, R.string.is_no_login,Toast.LENGTH_LONG).show();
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
     * Stops pending delete or default requests. Once it is unsubscribed, the holder cancels any
     * later additions at once unless initData creates a new one.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }
}
