/*
 * Fetches the details of one car, identified by licenseNo, and hands them to the view. The request
 * runs on the IO scheduler, and onNext checks the result code on the main thread. Only for code 0
 * is the payload kept in a field, which onCompleted then passes to the view. Code 1001 sends the
 * user to LoginActivity, other codes show the server message, and thrown errors go to the view's
 * onError.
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
import com.zalbetro.ntocc.driver.service.bean2.AutoAuthCarDetail;
import com.zalbetro.ntocc.driver.service.contract2.AutoAuthCarDetailContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AutoAuthCarDetailPresenter extends BaseMvpPresenter<AutoAuthCarDetailContract.View> implements AutoAuthCarDetailContract.Presenter {

    private AutoAuthCarDetailContract.View autoAuthCarDetailView;
    private Context context;
    private DataManager manager;
    private KProgressHUD dialog;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Holds the payload between onNext and onCompleted; it stays null when the code is not 0,
     * which suppresses delivery.
     */
    private AutoAuthCarDetail mAutoAuthCarDetail = null;

    public AutoAuthCarDetailPresenter(Context context) {
        this.context = context;
    }


    @Override
    public void initData() {
        // Creates the manager and composite, so getAutoAuthCarDetail called before this
        // dereferences null.
        autoAuthCarDetailView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getAutoAuthCarDetail(String userId, String accessToken, String licenseNo) {
        // Shown here and cancelled in each of onNext, onCompleted and onError.
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.getAutoAuthCarDetail(userId, accessToken, licenseNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<AutoAuthCarDetail>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Example: code 0 with data C sets the field to C in onNext, and here
                        // onGetCarSuccess(C) is called. If onNext saw code 3, the field is null
                        // and the view gets no callback.
                        if (null != mAutoAuthCarDetail)
                            autoAuthCarDetailView.onGetCarSuccess(mAutoAuthCarDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        autoAuthCarDetailView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<AutoAuthCarDetail> autoAuthCarDetailBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset before checking the code so that an earlier successful result is
                        // not delivered again after a failed response.
                        mAutoAuthCarDetail = null;
                        // Code 1001 shows the is_no_login string, clears preferences, closes all
                        // tracked activities and starts LoginActivity in that order. Other
                        // non-zero codes show the server message.
                        if (autoAuthCarDetailBaseResultEntity.getCode() == 0) {
                            mAutoAuthCarDetail = autoAuthCarDetailBaseResultEntity.getData();
                        } else if (autoAuthCarDetailBaseResultEntity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, autoAuthCarDetailBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Unsubscribes only when a request was added. RxJava's CompositeSubscription then cancels any
     * later additions at once, so initData must run again before a new fetch.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void initProgressDialog() {
        if (null == dialog && null != this.context) {
            dialog = KProgressHUD.create(this.context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    private void showProgressDialog() {
        if (null != dialog && null != this.context) {
            if (!dialog.isShowing())
                dialog.show();
            return;
        }
    }

    private void dismissProgressDialog() {
    }
}
