/*
 * Submits a complaint or suggestion for the view. addComplainSuggest sends the order, station,
 * user and content fields through DataManager on an IO thread and reads the reply on the main
 * thread. Reply code 0 reports success, code 1001 logs the user out and opens the login screen,
 * and any other code shows the server message. initData must run before a submit, and onStop
 * cancels pending requests.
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
import com.zalbetro.ntocc.driver.service.contract2.AddComplainSuggestContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AddComplainSuggestPresenter extends BaseMvpPresenter<AddComplainSuggestContract.View> implements AddComplainSuggestContract.Presenter {

    private Context context;
    private AddComplainSuggestContract.View addComplainSuggestView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    public AddComplainSuggestPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // Sets up the view reference, DataManager and subscription holder that the submit relies
        // on; calling addComplainSuggest first fails on null.
        addComplainSuggestView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void addComplainSuggest(String mode, String stationCodeOriginal, int orderId, int businessType, String userId, String userName, String mobile, String complainType, String content) {
        // Each exit path below (onNext, onCompleted and onError) cancels the indicator opened
        // here.
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.addComplainSuggest(mode, stationCodeOriginal, orderId, businessType, userId, userName, mobile, complainType, content)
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
                        // This view's error callback takes no argument, so the exception text is
                        // only printed with printStackTrace.
                        addComplainSuggestView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        if (baseResultEntity.getCode() == 0) {
                            addComplainSuggestView.onAddSuccess();
                        } else if (baseResultEntity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // For example, a code of 500 lands here and shows the server's msg
                            // text as a long toast.
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            // After unsubscribe the composite stays closed, so a submit made after onStop is
            // cancelled on adding unless initData runs again.
            mCompositeSubscription.unsubscribe();
        }
    }
}
