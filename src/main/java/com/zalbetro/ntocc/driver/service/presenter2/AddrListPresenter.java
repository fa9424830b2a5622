/*
 * Loads an address list for a start and end value from DataManager and hands it to the MVP view.
 * initData must run first, since it fetches the view and creates the DataManager and
 * CompositeSubscription that getAddrList and onStop use. getAddrList shows a progress dialog and
 * runs the request on the IO scheduler with callbacks on the main thread. There onNext keeps the
 * payload in mAddrList and onCompleted passes it on, while onStop cancels requests still pending.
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
import com.zalbetro.ntocc.driver.service.bean2.AddrList;
import com.zalbetro.ntocc.driver.service.contract2.AddrListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 查询地址列表
 */
public class AddrListPresenter extends BaseMvpPresenter<AddrListContract.View>
        implements AddrListContract.Presenter {

    /**
     * Set by onNext and read by onCompleted; it holds the payload of the most recent response, and
     * null means nothing is delivered.
     */
    private AddrList mAddrList = null;
    private Context context;

    private KProgressHUD dialog;
    private AddrListContract.View addrListView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    public AddrListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        addrListView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }


    @Override
    public void getAddrList(String start, String end) {
        // The dialog is closed again in onNext, onError and onCompleted, so each way the request
        // ends dismisses it.
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.getAddrList(start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<AddrList>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // A response with a non-zero code leaves mAddrList null, so the view then
                        // gets neither a success nor an error call.
                        if (mAddrList != null) {
                            addrListView.onGetAddrListSuccess(mAddrList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        addrListView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<AddrList> baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Cleared first so a failed response does not leave an earlier list for
                        // onCompleted to deliver.
                        mAddrList = null;
                        if (baseResultEntity.getCode() == 0) {
                            mAddrList = baseResultEntity.getData();
                        } else if (baseResultEntity.getCode() == 1001) {
                            // For code 1001 a long Toast is shown, stored preferences are cleared,
                            // all activities are removed and LoginActivity is started.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();

                            MySharedPreferences.clear();

                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // Any other code shows the server's message.
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        // With no subscriptions the composite is left usable; once unsubscribed, RxJava 1 cancels
        // anything later added to it at once, so a request after onStop needs initData to run
        // again.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void initProgressDialog() {
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    private void showProgressDialog() {
        if (dialog == null || context == null) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissProgressDialog() {
    }

}
