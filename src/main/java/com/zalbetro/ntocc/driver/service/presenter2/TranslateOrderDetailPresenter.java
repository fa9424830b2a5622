/*
 * Loads one order's TranslateOrderDetail using the user id, token and order id, and delivers it to
 * the view with a progress dialog shown while waiting. initData must be called first, because it
 * creates the DataManager and CompositeSubscription. onNext sorts the response code four ways: 0
 * stores the data for onCompleted to deliver, 1001 sends the user to LoginActivity, 1002 calls the
 * view's no-permission callback, and any other code shows the server message. The stored detail is
 * a presenter field shared by all requests on this instance.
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
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrderDetail;
import com.zalbetro.ntocc.driver.service.contract2.TranslateOrderDetailContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TranslateOrderDetailPresenter extends BaseMvpPresenter<TranslateOrderDetailContract.View> implements TranslateOrderDetailContract.Presenter {
    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private TranslateOrderDetailContract.View translateOrderDetailView;
    /**
     * Carries the code-0 payload from onNext to onCompleted; reset to null at the start of every
     * onNext.
     */
    private TranslateOrderDetail translateOrderDetail = null;

    public TranslateOrderDetailPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        translateOrderDetailView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void translateOrderDetail(String userId, String token, String orderId) {
        // Shown before subscribing and cancelled by whichever callback runs first.
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.translateOrderDetail(userId, token, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<TranslateOrderDetail>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // With code 1002 the field stays null, so the view gets the no-permission
                        // callback from onNext and no success call here.
                        if (translateOrderDetail != null) {
                            translateOrderDetailView.onGetTranslateOrderDetailSuccess(translateOrderDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // Takes no argument, so the view is not told which exception occurred; the
                        // stack trace is only printed.
                        translateOrderDetailView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<TranslateOrderDetail> translateOrderDetailBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Cleared first, so a non-zero code cannot leave an earlier order's detail
                        // for onCompleted to deliver.
                        translateOrderDetail = null;
                        if (translateOrderDetailBaseResultEntity.getCode() == 0) {
                            translateOrderDetail = translateOrderDetailBaseResultEntity.getData();
                        } else if (translateOrderDetailBaseResultEntity.getCode() == 1001) {
                            // For code 1001, a toast is shown, preferences are cleared,
                            // AppManager's removeAllActivity is called and LoginActivity is
                            // started, with no view callback.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else if (translateOrderDetailBaseResultEntity.getCode() == 1002) {
                            // No toast is shown for this code; the view alone decides how to
                            // present it.
                            translateOrderDetailView.onGetTranslateOrderDetailNoPermission();
                        } else {
                            Toast.makeText(context, translateOrderDetailBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        // After unsubscribe, RxJava cancels any subscription added later, so initData must run
        // again before the next request.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }

    }

}
