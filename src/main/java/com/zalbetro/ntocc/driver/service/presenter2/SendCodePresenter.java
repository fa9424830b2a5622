/*
 * Handles verification-code requests for a phone number and the password-reset and phone-change
 * steps that use them. Each method adds its request to the CompositeSubscription created in
 * initData, runs it on the io scheduler and handles the reply on the main thread, and onStop
 * cancels whatever is pending. No progress dialog is shown here. A reply code of 0 calls the
 * matching success method on the view, code 1011 from forgetCode sends the user to LoginActivity,
 * and any other code shows the server message as a toast.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.contract2.SendCodeContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.GlobalUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SendCodePresenter extends BaseMvpPresenter<SendCodeContract.View> implements SendCodeContract.Presenter {


    /**
     * Cached from getMvpView in initData; every callback below reports through it.
     */
    private SendCodeContract.View SendCodeView;
    private DataManager manager;
    /**
     * Must be an Activity whenever forgetCode can receive code 1011, because that branch casts it
     * to Activity to start LoginActivity and finish itself.
     */
    private Context context;
    private CompositeSubscription mCompositeSubscription;

    public SendCodePresenter(Context context) {
        this.context=context;
    }

    @Override
    public void initData() {
        SendCodeView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * status is passed to DataManager.getCode unchanged, and success is reported through
     * onCodeSuccess.
     */
    @Override
    public void code(String userPhone, String status) {


        mCompositeSubscription.add(manager.getCode(userPhone,status)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultEntity>() {
                    // Nothing happens on completion, since there is no dialog to close and onNext
                    // has already handled the reply.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Network or parsing failures reach the view as the exception's toString
                        // text; non-zero codes are handled in onNext instead.
                        SendCodeView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity entity) {
                        if (entity.getCode() == 0) {
                            SendCodeView.onCodeSuccess();
                        } else {
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Success reports onCodeSuccess, the same callback that code uses, so the callback alone does
     * not tell the view which request it answers; the String data in the reply is not read.
     */
    @Override
    public void forgetCode(String userPhone, String code, int type) {
        mCompositeSubscription.add(manager.getForgetCode(userPhone, code,type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultEntity<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        SendCodeView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<String> entity) {
                        if (entity.getCode() == 0) {
                            SendCodeView.onCodeSuccess();
                        }else if (entity.getCode() == 1011) {
                            // Example: code 1011 opens LoginActivity and finishes the current
                            // activity, code 0 calls onCodeSuccess, and code 7, like any other
                            // code, toasts entity.getMsg().
                            GlobalUtil.startActivity((Activity) context, LoginActivity.class);
                            ((Activity) context).finish();
                        }else {
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * token and newPassword go to DataManager.checkForgetCode unchanged, and success is reported
     * through onCheckForgetCodeSuccess.
     */
    @Override
    public void checkForgetCode(String userPhone, String token, String newPassword) {
        mCompositeSubscription.add(manager.checkForgetCode(userPhone, token, newPassword)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        SendCodeView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity entity) {
                        if (entity.getCode() == 0) {
                            SendCodeView.onCheckForgetCodeSuccess();
                        } else {
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Sends changeTelCode with the user's session; code 0 reports onGetChangeCodeSuccess and any
     * other code toasts the message, with no login reset in this method.
     */
    @Override
    public void getChangeCode(String u_id, String sessionid, String changeTelCode) {
        mCompositeSubscription.add(manager.getChangeCode(u_id, sessionid, changeTelCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        SendCodeView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity entity) {
                        if (entity.getCode() == 0) {
                            SendCodeView.onGetChangeCodeSuccess();
                        } else {
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Cancels any pending request; the unsubscribed composite then cancels requests added later
     * unless initData runs again.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
