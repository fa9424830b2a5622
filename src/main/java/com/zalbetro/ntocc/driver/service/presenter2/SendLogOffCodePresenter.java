/*
 * Requests a log-off code for a user through DataManager and reports the outcome to the bound
 * view. initData must run before getLogOffCode or onStop, because it fetches the view and creates
 * the DataManager and CompositeSubscription both methods use; calling either earlier throws
 * NullPointerException. The request runs on the io scheduler and its callbacks run on the Android
 * main thread, so toasts and activity starts happen on the UI thread. onStop unsubscribes any
 * request still held.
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
import com.zalbetro.ntocc.driver.service.contract2.SendLogOffCodeContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SendLogOffCodePresenter extends BaseMvpPresenter<SendLogOffCodeContract.View> implements SendLogOffCodeContract.Presenter {
    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private SendLogOffCodeContract.View SendLogOffCodeView;

    public SendLogOffCodePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // Read once here; every later callback uses this cached view rather than calling
        // getMvpView again.
        SendLogOffCodeView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getLogOffCode(String userId, String token, String mobile) {
        // No progress dialog is shown for this request. onNext splits result codes three ways: 0
        // reports success, 1001 sends the user to LoginActivity, and any other code shows the
        // server's message.
        mCompositeSubscription.add(manager.getLogOffCode(userId, token, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Transport or parsing failures reach the view as the exception's toString
                        // text, not as a server message.
                        SendLogOffCodeView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        // Success is reported straight from onNext with no payload, so onCompleted
                        // has nothing left to do.
                        if (baseResultEntity.getCode() == 0) {
                            SendLogOffCodeView.onGetLogOffCodeSuccess();
                        } else if (baseResultEntity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            // Stored preferences are cleared and AppManager's removeAllActivity is
                            // called before LoginActivity is started; the view gets no callback
                            // for this code.
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        // With no subscriptions the composite is left open. Once unsubscribe runs, RxJava
        // unsubscribes anything added afterwards at once, so a getLogOffCode call after onStop
        // delivers nothing until initData builds a new composite.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }

    }

}
