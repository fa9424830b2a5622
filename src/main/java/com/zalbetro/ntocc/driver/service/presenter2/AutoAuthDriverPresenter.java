/*
 * Submits a driver certification form, either as a first request through autoAuthDriver or as a
 * resubmission through autoAuthDriverRe, and reports the result to the view. Both methods take the
 * same parameter list and show the shared progress dialog. Each passes its arguments unchanged to
 * the DataManager call of the same name, runs it on the io scheduler and observes on the main
 * thread. Code 0 leads to autoAuthDriverSuccess, 1001 clears preferences and returns to the login
 * screen, and any other code toasts the server message. The view and DataManager come from
 * initData, which must run before either request or onStop.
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
import com.zalbetro.ntocc.driver.service.contract2.AutoAuthDriverContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AutoAuthDriverPresenter extends BaseMvpPresenter<AutoAuthDriverContract.View> implements AutoAuthDriverContract.Presenter {
    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Null until initData runs; the observers use it on the main thread without a check.
     */
    private AutoAuthDriverContract.View authView;
    public AutoAuthDriverPresenter(Context context){
        this.context = context;
    }

    @Override
    public void initData() {
        this.authView = getMvpView();
        manager = new DataManager(context);
        // Replacing the holder means onStop no longer reaches subscriptions added before a
        // repeated initData.
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * Arguments are passed by position, so their order must match DataManager.autoAuthDriver.
     * Adjacent parameters such as from, to, dutyStatus and driverStatus are all String, so a swap
     * would still compile. driverPic, idcardPicFront, idcardPicBack and driverNumberPicFront are
     * primitive long while idCardPic and driverNumberPic are String. The long parameters,
     * including carByBondId, createUserId and updateUserId, cannot be null.
     */
    @Override
    public void autoAuthDriver(String token, String telephone, String cardBanks, String coordinateTransform, String idCardPic,
                               String driverNumberPic, String name, String idcard, Integer requestType, String authStatus,
                               String expectedSalary, String from, String to, String dutyStatus, String driverStatus, String oilCardNumber, long carByBondId,
                               long driverPic, long socialSecurityCardPic, String address, String birthday, String issuingDate,
                               String nextReviewDate, long idcardPicFront, long idcardPicBack, long driverNumberPicFront, String request, String response,
                               long createUserId, long updateUserId) {
        // Opened before the subscription is created. onNext, onCompleted and onError each cancel
        // it, so it closes on success and on failure.
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.autoAuthDriver(token, telephone, cardBanks, coordinateTransform, idCardPic, driverNumberPic, name,
                idcard, requestType, authStatus, expectedSalary, from, to, dutyStatus, driverStatus, oilCardNumber, carByBondId, driverPic, socialSecurityCardPic
                ,address, birthday, issuingDate, nextReviewDate, idcardPicFront, idcardPicBack, driverNumberPicFront, request, response, createUserId, updateUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Cancelled before reporting, so the dialog does not stay over the error
                        // the view shows.
                        KProgressHUDDialogUtils.cancel();
                        throwable.printStackTrace();
                        authView.onError(throwable.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Only code 0 calls autoAuthDriverSuccess; the entity's data field is not
                        // read.
                        if(baseResultEntity.getCode() == 0){
                            authView.autoAuthDriverSuccess();
                        } else if(baseResultEntity.getCode() == 1001){
                            // Code 1001 ends the session on the device: the is_no_login text is
                            // shown, preferences are cleared, AppManager.removeAllActivity is
                            // called and LoginActivity is started from the presenter's context.
                            Toast.makeText(context,R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context,LoginActivity.class));
                        } else {
                            Toast.makeText(context,baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }

                    }
                }));
    }

    /**
     * Same as autoAuthDriver except that it calls DataManager.autoAuthDriverRe. The view gets the
     * same success callback for both, so callers must keep their own state to tell a first
     * submission from a resubmission.
     */
    @Override
    public void autoAuthDriverRe(String token, String telephone, String cardBanks, String coordinateTransform, String idCardPic,
                                 String driverNumberPic, String name, String idcard, Integer requestType, String authStatus,
                                 String expectedSalary, String from, String to, String dutyStatus, String driverStatus, String oilCardNumber, long carByBondId,
                                 long driverPic, long socialSecurityCardPic, String address, String birthday, String issuingDate,
                                 String nextReviewDate, long idcardPicFront, long idcardPicBack, long driverNumberPicFront, String request, String response,
                                 long createUserId, long updateUserId) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.autoAuthDriverRe(token, telephone, cardBanks, coordinateTransform, idCardPic, driverNumberPic, name,
                idcard, requestType, authStatus, expectedSalary, from, to, dutyStatus, driverStatus, oilCardNumber, carByBondId, driverPic, socialSecurityCardPic
                ,address, birthday, issuingDate, nextReviewDate, idcardPicFront, idcardPicBack, driverNumberPicFront, request, response, createUserId, updateUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        KProgressHUDDialogUtils.cancel();
                        throwable.printStackTrace();
                        authView.onError(throwable.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        if(baseResultEntity.getCode() == 0){
                            authView.autoAuthDriverSuccess();
                        } else if(baseResultEntity.getCode() == 1001){
                            Toast.makeText(context,R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context,LoginActivity.class));
                        } else {
                            // Non-zero codes other than 1001 produce only a toast, and no view
                            // callback follows.
                            Toast.makeText(context,baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        // The hasSubscriptions check leaves an empty holder usable. Once it has unsubscribed,
        // requests made later are dropped as soon as they are added, until initData builds a new
        // holder.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
