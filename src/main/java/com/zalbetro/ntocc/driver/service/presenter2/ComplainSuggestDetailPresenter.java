/*
 * Loads one complaint or suggestion record by id for a user and token, shows a progress dialog
 * meanwhile, and gives the record to the view. initData must run before complainSuggestDetail to
 * set the view, the DataManager and the CompositeSubscription. onNext sorts the reply by result
 * code. Code 0 keeps the data for onCompleted to deliver, 1001 ends the session and returns to the
 * login screen, and any other code shows the server message. A thrown error calls the view's
 * onError with no arguments.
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
import com.zalbetro.ntocc.driver.service.bean2.ComplainSuggestDetail;
import com.zalbetro.ntocc.driver.service.contract2.ComplainSuggestDetailContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ComplainSuggestDetailPresenter extends BaseMvpPresenter<ComplainSuggestDetailContract.View> implements ComplainSuggestDetailContract.Presenter {

    private Context context;
    private ComplainSuggestDetailContract.View complainSuggestDetailView;
    /**
     * Written in onNext and read in onCompleted; null means nothing is delivered.
     */
    private ComplainSuggestDetail complainSuggestDetail = null;

    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    public ComplainSuggestDetailPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        complainSuggestDetailView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription=new CompositeSubscription();
    }

    @Override
    public void complainSuggestDetail(String userId, String token, String id) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.complainSuggestDetail(userId,token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<ComplainSuggestDetail>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        if (complainSuggestDetail != null) {
                            complainSuggestDetailView.onGetComplainSuggestDetailSuccess(complainSuggestDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // No error text is passed here, so the view only learns that the load
                        // failed. onCompleted does not follow.
                        complainSuggestDetailView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<ComplainSuggestDetail> entity) {
                        KProgressHUDDialogUtils.cancel();
                        complainSuggestDetail = null;
                        if (entity.getCode() == 0) {
                            complainSuggestDetail = entity.getData();
                        } else if(entity.getCode()==1001){
                            Toast.makeText(context,R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context,entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                })
        );
    }

    /**
     * Cancels the pending request so that no callback reaches the view after the screen stops. In
     * RxJava 1 an unsubscribed CompositeSubscription at once unsubscribes anything added later, so
     * another request needs initData to run again.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
