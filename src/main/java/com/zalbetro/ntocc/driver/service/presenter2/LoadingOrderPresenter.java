/*
 * Checks whether the user has a loading order and tells the view either which order it is or that
 * there is none. initData must run before getLoadingOrder to capture the view and create
 * DataManager and the CompositeSubscription, which onStop unsubscribes. onNext keeps the payload
 * in loadingOrder only for code 0. onCompleted then picks one of two view callbacks depending on
 * whether that field is null. No Toast is shown for codes other than 0 and 1001, so such replies
 * look the same to the view as having no order.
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
import com.zalbetro.ntocc.driver.service.bean2.LoadingOrder;
import com.zalbetro.ntocc.driver.service.contract2.LoadingOrderContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoadingOrderPresenter extends BaseMvpPresenter<LoadingOrderContract.View> implements LoadingOrderContract.Presenter {
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    private LoadingOrderContract.View loadingOrderView;
    /**
     * Written by onNext and read by onCompleted. Null after any reply whose code is not 0 or whose
     * data is null.
     */
    private LoadingOrder loadingOrder = null;

    private Context context;

    public LoadingOrderPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        loadingOrderView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getLoadingOrder(String mUserId, String mToken) {
        // Only the user id and token are sent, and the reply carries a LoadingOrder payload.
        mCompositeSubscription.add(manager.getLoadingOrder(mUserId, mToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<LoadingOrder>>() {
                    @Override
                    public void onCompleted() {
                        // For example, code 0 with an order calls onGetLoadingOrderSuccess. Code 0
                        // with null data, code 1001 or code 5 all end in
                        // onGetNoLoadingOrderSuccess.
                        if (loadingOrder != null){
                            loadingOrderView.onGetLoadingOrderSuccess(loadingOrder);
                        }else {
                            loadingOrderView.onGetNoLoadingOrderSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors skip onCompleted, so neither callback above runs. The view only
                        // gets this bare onError().
                        loadingOrderView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<LoadingOrder> result) {
                        // Cleared first so a reply without data does not report an order from an
                        // earlier reply.
                        loadingOrder = null;
                        if (result.getCode() == 0) {
                            loadingOrder = result.getData();
                        }else if (result.getCode() == 1001){
                            // Session no longer valid: clear stored data and go back to login
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager appManager = AppManager.getInstance();
                            appManager.removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                }));
    }

    public void onStop() {
        // Runs only if a request was added. After it runs, the RxJava 1 composite cancels anything
        // added later until initData creates a new one.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
