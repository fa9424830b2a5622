/*
 * Requests an OrderFile for a user and order through DataManager and shows the result in the view.
 * initData has to run before orderFile or onStop, because it creates the DataManager and
 * CompositeSubscription. The call runs on the io scheduler with callbacks on the main thread.
 * onNext records a successful payload and onCompleted hands it to onGetOrderFileSuccess. Non-zero
 * codes produce a Toast or the login redirect instead of a view callback.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.bean2.OrderFile;
import com.zalbetro.ntocc.driver.service.contract2.OrderFileContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OrderFilePresenter extends BaseMvpPresenter<OrderFileContract.View> implements OrderFileContract.Presenter {
    private DataManager manager;
    private OrderFileContract.View orderFileView;
    private CompositeSubscription mCompositeSubscription;

    /**
     * Written by onNext and read by onCompleted, and cleared at the start of every onNext.
     */
    private OrderFile orderFile = null;

    private KProgressHUD dialog;
    private Context context;

    public OrderFilePresenter(Context context) {
        this.context = context;
    }

    public void initData() {
        orderFileView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * userId, orderId and sign are passed to DataManager unchanged.
     */
    public void orderFile(String userId, String orderId, String sign) {
        KProgressHUDDialogUtils.showProgressDialog(context);

        mCompositeSubscription.add(manager.orderFile(userId, orderId, sign)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseResultEntity<OrderFile>>() {
                @Override
                public void onCompleted() {
                    KProgressHUDDialogUtils.cancel();
                    if (orderFile != null) {
                        orderFileView.onGetOrderFileSuccess(orderFile);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    KProgressHUDDialogUtils.cancel();
                    e.printStackTrace();
                    orderFileView.onError(e.toString());
                }

                @Override
                public void onNext(BaseResultEntity<OrderFile> orderFileBaseResultEntity) {
                    KProgressHUDDialogUtils.cancel();
                    // Cleared so that only this response decides what onCompleted sends. If an
                    // earlier call stored a file and this one returns code 1001, the redirect runs
                    // and the view gets nothing.
                    orderFile = null;
                    if (orderFileBaseResultEntity.getCode() == 0) {
                        orderFile = orderFileBaseResultEntity.getData();
                    } else if (orderFileBaseResultEntity.getCode() == 1001) {
                        Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                        MySharedPreferences.clear();
                        AppManager.getInstance().removeAllActivity();
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        Toast.makeText(context, orderFileBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            })
        );
    }

    /**
     * Unsubscribes only if any request was added. After that the container cancels new additions,
     * so initData must be called again before the next request.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Builds the spinning KProgressHUD once, and only when a context exists.
     */
    private void initProgressDialog() {
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }

    }

    /**
     * Shows the dialog only when it exists and is not already on screen.
     */
    private void showProgressDialog() {
        if (dialog != null && context != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void dismissProgressDialog() {

    }
}
