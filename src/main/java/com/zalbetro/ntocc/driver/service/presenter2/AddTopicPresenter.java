/*
 * Creates a topic for the view. addTopic sends the title, content, images and source type through
 * DataManager on an IO thread and handles the reply on the main thread. Code 0 calls
 * onAddTopicSuccess, code 1001 logs out and opens the login screen, and other codes show the
 * server message. Stream errors reach onError with the exception text. initData must run before
 * addTopic.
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
import com.zalbetro.ntocc.driver.service.contract2.AddTopicContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 添加话题
 */

public class AddTopicPresenter extends BaseMvpPresenter<AddTopicContract.View> implements AddTopicContract.Presenter {

    private Context context;
    private AddTopicContract.View addTopicView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    public AddTopicPresenter(Context context) {
        this.context = context;
    }


    @Override
    public void initData() {
        // Without this setup, addTopic hits null fields. Calling it also replaces a composite
        // closed by onStop.
        addTopicView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void addTopic(String title, String content, String images, String sourceType) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // Adding the subscription lets onStop cancel a topic request that is still in flight.
        mCompositeSubscription.add(manager.addTopic(title, content, images, sourceType)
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
                        addTopicView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        // Runs before the code check so the indicator closes whatever the outcome.
                        KProgressHUDDialogUtils.cancel();
                        if (baseResultEntity.getCode() == 0) {
                            addTopicView.onAddTopicSuccess();
                        } else if (baseResultEntity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // For instance, code 3 shows its msg as a long toast and nothing is
                            // sent to the view.
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        // Once unsubscribed, the composite rejects new work, cancelling any later addTopic until
        // initData runs again.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
