/*
 * Sends a request to forward a moment with optional content and a forward flag, and tells the
 * bound view whether it worked. initData must run first, because it reads the view and creates the
 * DataManager and the CompositeSubscription that momentForward and onStop use. momentForward shows
 * the shared progress dialog, runs the request on the IO scheduler and handles the reply on the
 * main thread. There, code 0 reports success, code 1001 sends the user back to login, and any
 * other code shows the server message. onStop cancels whatever requests are still held.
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
import com.zalbetro.ntocc.driver.service.contract2.MomentForwardContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MomentForwardPresenter extends BaseMvpPresenter<MomentForwardContract.View>
        implements MomentForwardContract.Presenter {

    private Context context;
    private DataManager manager;
    private MomentForwardContract.View momentForwardView;
    /**
     * Holds each request's subscription so onStop can cancel them together. Once it is
     * unsubscribed, RxJava cancels any subscription added later straight away, so requests started
     * after onStop do nothing until initData replaces this object.
     */
    private CompositeSubscription mCompositeSubscription;

    public MomentForwardPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        momentForwardView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void momentForward(String token, String momentId, String content, Integer isForward) {
        KProgressHUDDialogUtils.showProgressDialog(context);

        // Subscribing on the IO scheduler and observing on the main thread makes the toasts,
        // dialog calls and view callbacks below run on the UI thread.
        mCompositeSubscription.add(manager.momentForward(token, momentId, content, isForward)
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
                        momentForwardView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity combox) {
                        KProgressHUDDialogUtils.cancel();
                        if (combox.getCode() == 0) {
                            momentForwardView.onMomentForwardSuccess();
                        } else if (combox.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, combox.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }


    /**
     * The hasSubscriptions check skips unsubscribe when nothing was ever added, which leaves the
     * composite usable for later requests.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
