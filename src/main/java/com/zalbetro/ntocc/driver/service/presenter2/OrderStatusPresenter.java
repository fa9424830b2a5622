/*
 * Fetches one order's status for the attached view through DataManager. initData must run first,
 * because it takes the view and creates the DataManager and the CompositeSubscription that
 * getOrderStatus needs. getOrderStatus shows the shared spinner, runs the request on the IO
 * scheduler and handles the reply on the main thread. onNext stores the decoded OrderStatus in a
 * field, and onCompleted hands it to the view, so that field carries the result between the two
 * callbacks. onStop cancels whatever is still in flight.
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
import com.zalbetro.ntocc.driver.service.bean2.OrderStatus;
import com.zalbetro.ntocc.driver.service.contract2.OrderStatusContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OrderStatusPresenter extends BaseMvpPresenter<OrderStatusContract.View> implements OrderStatusContract.Presenter {

    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    /**
     * Captured once in initData from getMvpView, and the callbacks use this copy without asking
     * again.
     */
    private OrderStatusContract.View orderStatusView;

    /**
     * Carries the result from onNext to onCompleted; while it is null, nothing is delivered to the
     * view.
     */
    private OrderStatus orderStatus = null;

    private KProgressHUD dialog;
    private Context context;

    public OrderStatusPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        orderStatusView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getOrderStatus(String orderNo, String userId, String token) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // onNext, onCompleted and onError each cancel the spinner, so it closes on every outcome;
        // a normal reply cancels it twice, first in onNext and then in onCompleted.
        mCompositeSubscription.add(manager.getOrderStatus(orderNo, userId, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultEntity<OrderStatus>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Only code 0 leaves a non-null status, so after a 1001 or any other code
                        // the request ends here without a view callback.
                        if (null != orderStatus) {
                            orderStatusView.onGetOrderStatusSuccess(orderStatus);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // Network or parsing failures arrive as exceptions, and the view gets the
                        // exception's text rather than a server message.
                        orderStatusView.onError(e.toString());

                    }

                    @Override
                    public void onNext(BaseResultEntity<OrderStatus> driverInfoBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset before the code is checked, so a non-zero reply cannot let
                        // onCompleted deliver a status kept from an earlier call on this
                        // presenter.
                        orderStatus = null;
                        if (driverInfoBaseResultEntity.getCode() == 0) {
                            orderStatus = driverInfoBaseResultEntity.getData();
                        } else if (driverInfoBaseResultEntity.getCode() == 1001) {
                            // session expired: clear login state and return to the login screen
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            // Stored preferences are cleared before the activity stack is emptied
                            // and the login screen started; the view gets no callback on this
                            // path.
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // Any code other than 0 or 1001 shows only the server's message, and
                            // the view receives neither success nor onError.
                            Toast.makeText(context, driverInfoBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }

                    }
                }));

    }

    /**
     * If nothing was ever added, unsubscribe is skipped and the composite stays usable. Once it
     * has been unsubscribed, RxJava 1 unsubscribes anything added later right away, so a request
     * made after onStop needs initData to build a fresh composite.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void initProgressDialog() {
        // Builds the spinner only once; later calls keep the existing one, and nothing is built
        // without a context.
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    private void showProgressDialog() {

        // Shows only a dialog already built by initProgressDialog that is not on screen yet, so
        // repeated calls do not stack dialogs.
        if (dialog != null && context != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
    }
}
