/*
 * Posts a moment for the view. addMoment forwards the content, images, location, coordinates,
 * order, station, before/after and user fields unchanged to DataManager, subscribing on an IO
 * thread and observing on the main thread. The reply code decides the outcome: 0 calls
 * onAddMomentSuccess, 1001 ends the session and opens the login screen, and other codes show the
 * server message. Transport errors reach onAddMomentError with the exception text. initData must
 * come first, and onStop cancels pending posts.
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
import com.zalbetro.ntocc.driver.service.contract2.AddMomentContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AddMomentPresenter extends BaseMvpPresenter<AddMomentContract.View> implements AddMomentContract.Presenter {
    private Context context;
    private AddMomentContract.View addMomentView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;


    public AddMomentPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // Caches the view and builds the DataManager and a fresh subscription holder. addMoment
        // fails on null without this call, and calling it again after onStop makes the presenter
        // usable again.
        addMomentView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void addMoment(String content, String images, String location, String address, double longitutde, double latitude, Integer orderId, Integer businessType, String mode, String stationCodeOriginal, String stationOrigin, String stationCodeDestination, String stationDestination, String before, String after, String userId, String userName, String mobile, Integer mthodId) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // The subscription goes into the composite so that onStop can cancel the request if the
        // screen stops before the reply.
        mCompositeSubscription.add(manager.addMoment(content, images, location, address, longitutde, latitude, orderId, businessType, mode, stationCodeOriginal, stationOrigin, stationCodeDestination, stationDestination, before, after, userId, userName, mobile, mthodId)
                .subscribeOn(Schedulers.io())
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
                        addMomentView.onAddMomentError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        if (baseResultEntity.getCode() == 0) {
                            addMomentView.onAddMomentSuccess();
                        } else if (baseResultEntity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // Any other code, say 2, shows the msg sent by the server; the view
                            // gets no callback in this case.
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        // unsubscribe closes the composite for good, so later adds are cancelled immediately.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
