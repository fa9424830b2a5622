/*
 * Runs four kinds of image recognition through DataManager, one per public method, and sends each
 * parsed result to its own success callback on the MVP view. initData must run first, because it
 * caches the view and creates the DataManager and the CompositeSubscription that every request
 * joins. Each request shows the progress HUD, works on the IO scheduler and reports on the main
 * thread. There, onNext keeps the payload in that kind's field only for code 0, and onCompleted
 * passes it on. Code 1001 leads to LoginActivity, and other nonzero codes reach neither a toast
 * nor the view. onStop cancels every request still held.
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
import com.zalbetro.ntocc.driver.service.bean.OcrDriving;
import com.zalbetro.ntocc.driver.service.bean2.OcrDriver;
import com.zalbetro.ntocc.driver.service.bean2.OcrIdCard;
import com.zalbetro.ntocc.driver.service.bean2.OcrService;
import com.zalbetro.ntocc.driver.service.contract2.OcrPicContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.text.ParseException;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OcrPicPresenter extends BaseMvpPresenter<OcrPicContract.View> implements OcrPicContract.Presenter {

    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private OcrPicContract.View ocrPicContractView;
    private Context context;

    /**
     * There is one result field per recognition kind, so requests of different kinds do not
     * overwrite each other. Two requests of the same kind do share a field.
     */
    private OcrIdCard ocrIdCard = null;
    /**
     * This field has the same name as the OcrDriver type. In expressions the name resolves to the
     * field, while in type positions such as BaseResultEntity<OcrDriver> it still means the class.
     */
    private OcrDriver OcrDriver = null;
    private OcrDriving ocrDriving = null;
    private OcrService ocrService = null;

    public OcrPicPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {

        // The view is read once, and every callback in all four methods uses this cached
        // reference.
        ocrPicContractView = getMvpView();
        manager = new DataManager(context);
        // All four request methods use manager and mCompositeSubscription, which are null until
        // initData runs, so calling one earlier throws NullPointerException.
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * imageData and status go unchanged to DataManager.ocrIdCard.
     */
    @Override
    public void ocrIdCard(String userId, String token, String imageData, String status) {

        // The HUD is cancelled in every terminal callback below.
        KProgressHUDDialogUtils.showProgressDialog(context);

        // subscribeOn(Schedulers.io()) keeps the upload off the UI thread, and
        // observeOn(mainThread) lets the callbacks call the view. Joining the composite lets
        // onStop cancel the request.
        mCompositeSubscription.add(manager.ocrIdCard(userId, token, imageData, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<OcrIdCard>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // This is set only by an onNext with code 0.
                        if (ocrIdCard != null) {
                            // A ParseException thrown by the view is printed and passed to the
                            // view's error callback.
                            try {
                                ocrPicContractView.onOcrIdCardSuccess(ocrIdCard);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                ocrPicContractView.onError(e.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // onError is terminal, so onCompleted will not run for this request and
                        // the HUD must be closed here. The view receives the exception's class
                        // name and message.
                        ocrPicContractView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<OcrIdCard> ocrIdCardBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Cleared first, so a nonzero code leaves no earlier ID card result for
                        // onCompleted to deliver.
                        ocrIdCard = null;
                        if (ocrIdCardBaseResultEntity.getCode() == 0) {
                            ocrIdCard = ocrIdCardBaseResultEntity.getData();
                        } else if (ocrIdCardBaseResultEntity.getCode() == 1001) {
                            // Code 1001 clears MySharedPreferences, removes all AppManager
                            // activities and opens LoginActivity after the is_no_login toast. With
                            // no else branch, any other nonzero code leaves ocrIdCard null and the
                            // view hears nothing.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context,
                                    LoginActivity.class));
                        }
                    }
                }));

    }

    /**
     * This follows the same flow as ocrIdCard, but it goes through DataManager.ocrDriverCard and
     * stores the payload in the OcrDriver field.
     */
    @Override
    public void ocrDriverCard(String userId, String token, String imageData, String status) {

        KProgressHUDDialogUtils.showProgressDialog(context);

        // Runs on the IO scheduler, delivers on the main thread, and is tracked by the composite
        // for onStop.
        mCompositeSubscription.add(manager.ocrDriverCard(userId, token, imageData, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<OcrDriver>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // The field, not the type, is tested here. It is non-null only after an
                        // onNext with code 0.
                        if (OcrDriver != null) {
                            try {
                                ocrPicContractView.onOcrDriverCardSuccess(OcrDriver);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                ocrPicContractView.onError(e.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onCompleted does not follow an error, so the HUD is closed here.
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        ocrPicContractView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<OcrDriver> ocrDriverBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset before the code check, so an earlier driver card result is never
                        // resent for a response with a nonzero code.
                        OcrDriver = null;
                        if (ocrDriverBaseResultEntity.getCode() == 0) {
                            OcrDriver = ocrDriverBaseResultEntity.getData();
                        } else if (ocrDriverBaseResultEntity.getCode() == 1001) {
                            // Code 1001 sends the user to LoginActivity. Other nonzero codes
                            // produce no toast and no view callback.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context,
                                    LoginActivity.class));
                        }
                    }
                }));

    }

    /**
     * type is final because the anonymous Observer reads it in onCompleted. It is not sent to
     * DataManager; it only selects the callback: 0 calls onOcrDrivingSuccess, and any other value,
     * such as 1 or -1, calls onOcrDrivingTrailerSuccess.
     */
    @Override
    public void ocrDriving(String userId, String token, String imageData, String status, final int type) {

        KProgressHUDDialogUtils.showProgressDialog(context);

        mCompositeSubscription.add(manager.ocrDriving(userId, token, imageData, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<OcrDriving>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        if (ocrDriving != null) {
                            try {
                                // For example, with type 1 a response with code 0 reaches
                                // onOcrDrivingTrailerSuccess(ocrDriving). A ParseException from
                                // either callback goes to the view's onError.
                                if (type == 0) {
                                    ocrPicContractView.onOcrDrivingSuccess(ocrDriving);
                                } else {
                                    ocrPicContractView.onOcrDrivingTrailerSuccess(ocrDriving);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                                ocrPicContractView.onError(e.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The HUD is closed here because onCompleted does not follow an error.
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        ocrPicContractView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<OcrDriving> ocrDrivingBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Both the main and the trailer calls use this one ocrDriving field, so
                        // two ocrDriving requests in flight together write to the same field.
                        ocrDriving = null;
                        if (ocrDrivingBaseResultEntity.getCode() == 0) {
                            ocrDriving = ocrDrivingBaseResultEntity.getData();
                        } else if (ocrDrivingBaseResultEntity.getCode() == 1001) {
                            // Code 1001 goes to LoginActivity. Other nonzero codes leave
                            // ocrDriving null, so neither callback runs.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context,
                                    LoginActivity.class));
                        }
                    }
                }));

    }

    /**
     * Unlike the other three kinds, this one takes no status argument. Otherwise the flow matches
     * ocrIdCard and ends in onOcrServiceSuccess.
     */
    @Override
    public void ocrService(String userId, String token, String imageData) {

        KProgressHUDDialogUtils.showProgressDialog(context);

        // Runs on the IO scheduler, reports on the main thread, and is held by the composite so
        // onStop can cancel it.
        mCompositeSubscription.add(manager.ocrService(userId, token, imageData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<OcrService>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // This is non-null only when the last onNext carried code 0.
                        if (ocrService != null) {
                            try {
                                ocrPicContractView.onOcrServiceSuccess(ocrService);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                ocrPicContractView.onError(e.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The HUD is cancelled here because no onCompleted follows onError.
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        ocrPicContractView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<OcrService> ocrServiceBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset before the code check, so only a payload from this response with
                        // code 0 can be forwarded.
                        ocrService = null;
                        if (ocrServiceBaseResultEntity.getCode() == 0) {
                            ocrService = ocrServiceBaseResultEntity.getData();
                        } else if (ocrServiceBaseResultEntity.getCode() == 1001) {
                            // Code 1001 clears stored preferences and restarts at LoginActivity.
                            // Any other nonzero code is not reported to the view.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context,
                                    LoginActivity.class));
                        }
                    }
                }));

    }

    public void onStop() {
        // This cancels requests of all four kinds at once. An RxJava 1 composite stays
        // unsubscribed, so new requests need initData to create a fresh one.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
