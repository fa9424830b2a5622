/*
 * Fetches a driver's detail record by token and user name and passes it to the view.
 * getAutoAuthDriverDetail shows the shared progress dialog, runs the DataManager request on the io
 * scheduler and handles the response on the main thread. onNext keeps the payload of a code-0
 * response in mAutoAuthDriverDetail, and onCompleted then hands it to onGetDriverSuccess. initData
 * must run first to take the view and build the DataManager and subscription holder. onStop
 * cancels pending requests.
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
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthDriverDetail;
import com.zalbetro.ntocc.driver.service.contract2.AutoAuthDriverDetailContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AutoAuthDriverDetailPresenter extends BaseMvpPresenter<AutoAuthDriverDetailContract.View> implements AutoAuthDriverDetailContract.Presenter {
    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Shared between onNext and onCompleted of one request. It is reset at the start of onNext, so
     * a detail from an earlier call is not reported for a later response with a non-zero code.
     */
    private AutoAuthDriverDetail mAutoAuthDriverDetail = null;
    private AutoAuthDriverDetailContract.View autoAuthDriverDetailView;
    private KProgressHUD dialog;
    public AutoAuthDriverDetailPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        autoAuthDriverDetailView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getAutoAuthDriverDetail(String token, String username) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.getAutoAuthDriverDetail(token, username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<AutoAuthDriverDetail>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Also called after non-zero codes; the view is only notified when a
                        // code-0 response supplied a detail.
                        if (mAutoAuthDriverDetail != null) {
                            autoAuthDriverDetailView.onGetDriverSuccess(mAutoAuthDriverDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error skips onCompleted, so onGetDriverSuccess is not called and the
                        // view receives only the throwable's text.
                        KProgressHUDDialogUtils.cancel();
                        throwable.printStackTrace();
                        autoAuthDriverDetailView.onError(throwable.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<AutoAuthDriverDetail> autoAuthDriverDetailResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        mAutoAuthDriverDetail = null;
                        if(autoAuthDriverDetailResultEntity.getCode() == 0){
                            mAutoAuthDriverDetail = autoAuthDriverDetailResultEntity.getData();
                        } else if(autoAuthDriverDetailResultEntity.getCode() == 1001){
                            // For code 1001 the detail stays null, so after LoginActivity is
                            // started onCompleted makes no view call.
                            Toast.makeText(context,R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context,LoginActivity.class));
                        } else {
                            // Other codes show the server's message; the view gets no callback for
                            // them.
                            Toast.makeText(context,autoAuthDriverDetailResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }

                    }
                }));
    }

    public void onStop() {
        // Skipped when the holder is empty, which keeps it usable. After a real unsubscribe, any
        // later request from this presenter is unsubscribed as soon as it is added.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void initProgressDialog() {
        // Builds the spinner only once and only when a context exists. showProgressDialog does
        // nothing until this has run.
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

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
