/*
 * Submits a vehicle certification form, either as a first request through autoAuthCar or as a
 * resubmission that also carries an id through autoAuthCarRe, and reports the outcome to the view.
 * Both methods show the shared progress dialog and pass their arguments unchanged and in order to
 * the DataManager call of the same name. That call runs on the io scheduler and is observed on the
 * main thread. Responses are handled the same way in both: code 0 calls autoAuthCarSuccess, 1001
 * clears preferences and opens the login screen, and any other code toasts the server message.
 * initData must come before any request, and onStop cancels requests still pending.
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
import com.zalbetro.ntocc.driver.service.contract2.AutoAuthCarContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AutoAuthCarPresenter extends BaseMvpPresenter<AutoAuthCarContract.View> implements AutoAuthCarContract.Presenter {
    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Taken from getMvpView in initData. The observers call it without a null check, so a request
     * may only be started once initData has run.
     */
    private AutoAuthCarContract.View authView;

    public AutoAuthCarPresenter(Context context){
        this.context = context;
    }


    @Override
    public void initData() {
        this.authView = getMvpView();
        // A new DataManager and CompositeSubscription are made on each call. Calling initData a
        // second time replaces the holder that onStop clears, so subscriptions added to the old
        // holder are no longer cancelled by onStop.
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();

    }

    /**
     * Every argument goes by position to DataManager.autoAuthCar, so this parameter order must
     * stay aligned with that signature. Many neighbours share a type (width, length and height are
     * all Integer), so a swap would still compile. authTime and requestId are primitive long and
     * cannot be null, while the Integer parameters can be.
     */
    @Override
    public void autoAuthCar(String token, String telephone, String cardNumber, String carBanks, String coordinateTransform,
                            String policenumberPic, Integer carStatus, String bindStatus, String bindTime,
                            Integer carTypeId, Integer width, Integer length, Integer height, Integer compartment,
                            Integer volume, Integer weight, Integer bearweight, String brand, String frameNumber,
                            String engineNumber, String policenumber, String registerTime, String issuingDate,
                            String nextReviewDate, String effective, String infoStatus, String idCard, Integer ownerId,
                            String ownerName, Integer ownerType, Integer selfdrivingTime, Integer accumulatedDriveTime,
                            Integer singleDrivingTime, Integer vehicleType, Integer maxTransportLength, String warrantName,
                            String warrantPic1, String warrantPic2, String warrantPic3, String warrantPic4,
                            String idPic1, String idPic2, String driverBook, String nextManRecord, Integer nextCarOwner,
                            String challanBook, Integer challanAuth, String request, Integer createUserId,
                            Integer updateUserId, String createTime, String updateTime, long authTime, long requestId) {
        // Shown before subscribing so that it is visible while the request runs. onNext,
        // onCompleted and onError each cancel it.
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.autoAuthCar(token, telephone, cardNumber, carBanks, coordinateTransform, policenumberPic, carStatus, bindStatus,
                bindTime, carTypeId, width, length, height, compartment, volume, weight, bearweight, brand, frameNumber, engineNumber, policenumber, registerTime,
                issuingDate, nextReviewDate, effective, infoStatus, idCard, ownerId, ownerName, ownerType, selfdrivingTime, accumulatedDriveTime, singleDrivingTime,
                vehicleType, maxTransportLength, warrantName, warrantPic1, warrantPic2, warrantPic3, warrantPic4, idPic1,
                idPic2, driverBook, nextManRecord, nextCarOwner, challanBook, challanAuth, request, createUserId, updateUserId, createTime, updateTime, authTime, requestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    // On success RxJava calls onNext and then onCompleted, so cancel runs twice on
                    // that path. After an error only onError runs.
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The view gets only the throwable's toString, which is the exception
                        // class and message, not the stack trace.
                        KProgressHUDDialogUtils.cancel();
                        throwable.printStackTrace();
                        authView.onError(throwable.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        // Dismissed before the code is checked, so the dialog is gone before a
                        // toast or the login screen appears.
                        KProgressHUDDialogUtils.cancel();
                        if(baseResultEntity.getCode() == 0){
                            authView.autoAuthCarSuccess();
                        } else if(baseResultEntity.getCode() == 1001){
                            // Code 1001 is handled as a lost session: the is_no_login text is
                            // shown, preferences are cleared, AppManager.removeAllActivity is
                            // called and LoginActivity is started. autoAuthCarSuccess is not
                            // called.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // Any other non-zero code shows the server's message, and the view
                            // gets neither autoAuthCarSuccess nor onError.
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));

    }

    /**
     * Same flow as autoAuthCar, but routed to DataManager.autoAuthCarRe, with the extra id
     * argument placed right after policenumberPic. Each of the two argument lists must be kept in
     * step with its own DataManager counterpart.
     */
    @Override
    public void autoAuthCarRe(String token, String telephone, String cardNumber, String carBanks, String coordinateTransform,
                              String policenumberPic, String id, Integer carStatus, String bindStatus, String bindTime,
                              Integer carTypeId, Integer width, Integer length, Integer height, Integer compartment, Integer volume,
                              Integer weight, Integer bearweight, String brand, String frameNumber, String engineNumber, String policenumber,
                              String registerTime, String issuingDate, String nextReviewDate, String effective, String infoStatus,
                              String idCard, Integer ownerId, String ownerName, Integer ownerType, Integer selfdrivingTime,
                              Integer accumulatedDriveTime, Integer singleDrivingTime, Integer vehicleType, Integer maxTransportLength,
                              String warrantName, String warrantPic1, String warrantPic2, String warrantPic3, String warrantPic4,
                              String idPic1,String idPic2, String driverBook, String nextManRecord, Integer nextCarOwner, String challanBook,
                              Integer challanAuth, String request, Integer createUserId, Integer updateUserId, String createTime,
                              String updateTime, long authTime, long requestId) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.autoAuthCarRe(token, telephone, cardNumber, carBanks, coordinateTransform, policenumberPic, id, carStatus, bindStatus,
                bindTime, carTypeId, width, length, height, compartment, volume, weight, bearweight, brand, frameNumber, engineNumber, policenumber, registerTime,
                issuingDate, nextReviewDate, effective, infoStatus, idCard, ownerId, ownerName, ownerType, selfdrivingTime, accumulatedDriveTime, singleDrivingTime,
                vehicleType, maxTransportLength, warrantName, warrantPic1, warrantPic2, warrantPic3, warrantPic4, idPic1,
                idPic2, driverBook, nextManRecord, nextCarOwner, challanBook, challanAuth, request, createUserId, updateUserId, createTime, updateTime, authTime, requestId)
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
                            // A first submission and a resubmission both report success through
                            // autoAuthCarSuccess, so the callback alone does not tell the view
                            // which one finished.
                            authView.autoAuthCarSuccess();
                        } else if(baseResultEntity.getCode() == 1001){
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

    public void onStop() {
        // The hasSubscriptions check leaves an empty holder usable. After a real unsubscribe,
        // later requests from this presenter are unsubscribed as soon as they are added, until
        // initData runs again.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
