/*
 * Binds or unbinds a third-party login account for the user and tells the view the result. Both
 * methods show the progress dialog, call DataManager on an IO thread and inspect the reply code on
 * the main thread. initData must run before either method or onStop, because it creates the view
 * reference, DataManager and CompositeSubscription they depend on. Code 0 calls onBindThirdSuccess
 * or onUnBindThirdSuccess, 1001 returns to LoginActivity, other codes show getMsg(), and transport
 * errors reach the view as text.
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
import com.zalbetro.ntocc.driver.service.contract2.BindThirdContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 绑定/解绑第三方登录的presenter
 */
public class BindThirdPresenter extends BaseMvpPresenter<BindThirdContract.View> implements BindThirdContract.Presenter {


    /**
     * Needed for the DataManager, progress dialog, Toasts and the LoginActivity intent.
     */
    private Context context;
    // View的引用
    private BindThirdContract.View bindThirdView;
    // 声明DataManager引用
    private DataManager manager;
    /**
     * Tracks bind and unbind subscriptions so that onStop can cancel both together.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Only the context is kept; the other fields stay null until initData runs.
     */
    public BindThirdPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // The view is fetched once; it must be attached before this runs, because the callbacks
        // use this stored copy.
        bindThirdView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void bindThird(String token, String userId, int thirdType, String thirdOpenId, String avatar) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // The request runs on the IO scheduler and the callbacks switch to the main thread, as the
        // Toasts and view calls require.
        mCompositeSubscription.add( manager.bindThird(token, userId, thirdType, thirdOpenId, avatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    // An empty stream still cancels the dialog here.
                    @Override
                    public void onCompleted() { KProgressHUDDialogUtils.cancel(); }
                    @Override
                    public void onError(Throwable throwable) {
                        KProgressHUDDialogUtils.cancel();
                        throwable.printStackTrace();
                        // The view gets the Throwable's toString, i.e. the class name plus its
                        // message.
                        bindThirdView.onError(throwable.toString());
                    }
                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Code 0 means the account was bound; 1001 leads to login, and a code such
                        // as 3 just shows the server message without calling the view.
                        if(baseResultEntity.getCode() == 0) {
                            bindThirdView.onBindThirdSuccess();
                        }else if(baseResultEntity.getCode() == 1001){
                            // 未登录或登录失效，回到登录页
                            Toast.makeText(context, R.string.is_no_login,Toast.LENGTH_LONG).show();
                            // The order is to clear preferences, remove AppManager's activities,
                            // then open LoginActivity.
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
    public void unBindThird(String token, String userId, int thirdType, String thirdOpenId) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add( manager.unBindThird(token, userId, thirdType, thirdOpenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() { KProgressHUDDialogUtils.cancel(); }
                    @Override
                    public void onError(Throwable throwable) {
                        KProgressHUDDialogUtils.cancel();
                        throwable.printStackTrace();
                        bindThirdView.onError(throwable.toString());
                    }
                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        if(baseResultEntity.getCode() == 0) {
                            // Reached only on code 0; every other code skips the view.
                            bindThirdView.onUnBindThirdSuccess();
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
     * Cancels any pending bind or unbind request; the holder must exist, so initData has to have
     * run.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }
}
