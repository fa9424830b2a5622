/*
 * Loads the list of warning strings for one order and passes it to the attached view. initData has
 * to be called first, because it fetches the view and creates the DataManager and
 * CompositeSubscription that the request relies on. getOrderWarnList shows the shared spinner,
 * subscribes on the IO scheduler and observes on the main thread. onNext keeps the list in a field
 * and onCompleted delivers it, and onStop drops requests still pending.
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
import com.zalbetro.ntocc.driver.service.contract2.OrderWarnListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OrderWarnListPresenter extends BaseMvpPresenter<OrderWarnListContract.View> implements OrderWarnListContract.Presenter {

    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    /**
     * Set once in initData; both the success path and the error paths call this reference.
     */
    private OrderWarnListContract.View orderWarnListView;

    /**
     * Carries the list from onNext to onCompleted. A successful but empty list is not null, so the
     * view still receives it; null means no delivery.
     */
    private List<String> orderWarnList = null;

    private KProgressHUD dialog;
    private Context context;

    public OrderWarnListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        orderWarnListView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getOrderWarnList(String orderNo, String userId, String token) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // Every callback cancels the spinner, so it closes whether the request succeeds, returns
        // an error code or throws.
        mCompositeSubscription.add(manager.getOrderWarnList(orderNo, userId, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultEntity<List<String>>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // After a non-zero code the list stays null, so no success call follows
                        // here.
                        if (null != orderWarnList) {
                            orderWarnListView.onGetOrderWarnListSuccess(orderWarnList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // Exceptions reach the same view onError as server error codes, but they
                        // carry the exception's text instead of a server message.
                        orderWarnListView.onError(e.toString());

                    }

                    @Override
                    public void onNext(BaseResultEntity<List<String>> driverInfoBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset first, so a failed reply cannot make onCompleted re-deliver a list
                        // from an earlier call.
                        orderWarnList = null;
                        // Codes 0 and 1001 are handled here. Any other code leaves the list null,
                        // shows the server's message and is reported to the view as an error.
                        if (driverInfoBaseResultEntity.getCode() == 0) {
                            orderWarnList = driverInfoBaseResultEntity.getData();
                        } else if (driverInfoBaseResultEntity.getCode() == 1001) {
                            // session expired: clear login state and return to the login screen
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            // Preferences are cleared before the activities are removed and login
                            // is started, and on this path the view receives neither callback.
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, driverInfoBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                            orderWarnListView.onError(driverInfoBaseResultEntity.getMsg());
                        }
                    }
                }));

    }

    public void onStop() {
        // The unsubscribe is skipped when nothing was added. After it runs, RxJava 1 cancels later
        // additions at once, so new requests need a fresh initData.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void initProgressDialog() {
        // Creates the spinner lazily and only once, and only when a context exists.
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    private void showProgressDialog() {

        // Shows the dialog only if initProgressDialog built one and it is not already visible.
        if (dialog != null && context != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
    }
}
