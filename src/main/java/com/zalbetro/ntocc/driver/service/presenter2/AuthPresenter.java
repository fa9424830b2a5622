/*
 * Submits driver, car and service verification forms to the server and reports the outcome to the
 * view. Each submit method passes its arguments unchanged to the matching DataManager put call.
 * The call runs on the IO scheduler and its result is handled on the main thread, with the shared
 * progress dialog shown until it ends. Success is reported from onNext when the code is 0. Code
 * 1001 sends the user back to LoginActivity, any other code shows the server message, and a thrown
 * error goes to the view's onError. initData must run first, and onStop cancels pending submits.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.contract2.AuthContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AuthPresenter extends BaseMvpPresenter<AuthContract.View> implements AuthContract.Presenter {

    /**
     * Assigned only in initData, so the view attached at that moment receives every success and
     * error callback.
     */
    private AuthContract.View authView;
    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;


    public AuthPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // Creates the manager and composite that every submit method uses; calling a submit before
        // this dereferences null.
        authView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void driverAuth(String userId, String accessToken, String name, String idCardNo, String mobile, String hometown, String licenseNo, String licenseType,
                           String licenseIssueDate, String emergencyContact, String emergencyContactPhone, String bankAccount,
                           String bankAccountNo, String remarks, String frontImage, String behindImage, String handheldIdImage, String signature,
                           String extension, Long dispatchCenterId, Long cityId, Long stateId, Long countryId) {
        // Each request ends in onNext, onCompleted or onError, and every one of these paths
        // cancels the dialog.
        KProgressHUDDialogUtils.showProgressDialog(context);
        // Arguments are forwarded positionally, so the parameter order here must stay in step with
        // putDriverInf. A swapped pair of Strings would still compile and send wrong fields.
        mCompositeSubscription.add(manager.putDriverInf(userId, accessToken, name, idCardNo, mobile, hometown, licenseNo, licenseType, licenseIssueDate,
                emergencyContact, emergencyContactPhone, bankAccount, bankAccountNo, remarks, frontImage, behindImage, handheldIdImage, signature, extension,
                dispatchCenterId, cityId, stateId, countryId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        // Only closes the dialog; the success callback is already sent from
                        // onNext, so nothing is stored between the two calls.
                        KProgressHUDDialogUtils.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onCompleted, so this is the only place
                        // the dialog closes on failure, and the view gets the exception's
                        // toString().
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        authView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity entity) {
                        KProgressHUDDialogUtils.cancel();
                        // The code decides the outcome. With 0 the view gets driverAuthSuccess,
                        // with 1001 the user is logged out, and with any other value, such as 2,
                        // the server message is shown and the view gets no callback.
                        if (entity.getCode() == 0) {
                            authView.driverAuthSuccess();
                        } else if (entity.getCode() == 1001) {
                            // A fixed Chinese toast is shown first. Then preferences are cleared
                            // and all tracked activities are closed before LoginActivity starts,
                            // so no authenticated screen remains behind it.
                            Toast.makeText(context, "用户在其它设备登录", Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * vehicleSeats is a primitive int and cannot be null, while the Integer parameters can carry
     * null through to putCarInf unchanged.
     */
    @Override
    public void carAuth(String userId, String accessToken, String licenseNo, String brand,
                        String vehicle, String color, int vehicleSeats, String vinCode, Integer vehicleType,
                        Integer fuelType, Integer drivingType, Integer driveType, Integer featureYear, Integer doorNumber,
                        Integer vehicleLengthType, String insurancePolicyNo, String plateRegistrationDateTime, Integer state,
                        String vehicleFrontImage, String vehicleBehindImage, String horizontalVehicleImage,
                        String diagonalVehicleImage, String dashboardImage, String remarks, String owner,
                        String ownerTel) {

        KProgressHUDDialogUtils.showProgressDialog(context);
        // Forwarded positionally like driverAuth, so the order must match putCarInf. Success is
        // reported as carAuthSuccess from onNext with code 0.
        mCompositeSubscription.add(manager.putCarInf(userId, accessToken, licenseNo, brand, vehicle, color, vehicleSeats, vinCode, vehicleType, fuelType, drivingType, driveType,
                featureYear, doorNumber, vehicleLengthType, insurancePolicyNo, plateRegistrationDateTime, state,
                vehicleFrontImage, vehicleBehindImage, horizontalVehicleImage, diagonalVehicleImage, dashboardImage, remarks, owner, ownerTel).subscribeOn(Schedulers.io())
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
                        authView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity entity) {
                        KProgressHUDDialogUtils.cancel();
                        if (entity.getCode() == 0) {
                            authView.carAuthSuccess();
                        } else if (entity.getCode() == 1001) {
                            Toast.makeText(context, "用户在其它设备登录", Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Same submit flow for the service or company form through putServiceInf. Success is reported
     * as serviceAuthSuccess.
     */
    @Override
    public void serviceAuth(String userId, String accessToken, String companyName, String contacts, String mobile, String address, String businessLicenseNo, String bussinessLicenseExpired, String bussinessReginsterRegisign, String category, String comment, String companyBankAccount, String companyBankAccountNo, String companyIdentity, String idcardFront, String idcardBack, String idcardHand, String companySign, String extra) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.putServiceInf(userId, accessToken, companyName, contacts, mobile, address, businessLicenseNo, bussinessLicenseExpired, bussinessReginsterRegisign, category, comment, companyBankAccount, companyBankAccountNo, companyIdentity, idcardFront, idcardBack, idcardHand, companySign, extra).subscribeOn(Schedulers.io())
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
                        authView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity entity) {
                        KProgressHUDDialogUtils.cancel();
                        if (entity.getCode() == 0) {
                            authView.serviceAuthSuccess();
                        } else if (entity.getCode() == 1001) {
                            Toast.makeText(context, "用户在其它设备登录", Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }


    /**
     * Unsubscribes only when something was added. After that, RxJava's CompositeSubscription
     * cancels any later additions immediately, so a new submit needs initData again.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
