/*
 * Submits three kinds of product request, orderProduct, offerProduct and orderProductFamiliar, and
 * tells the view which one succeeded. Each method passes its six arguments unchanged to the
 * matching DataManager call, runs it on the io scheduler and observes on the main thread. No
 * payload is kept: the success callback fires straight from onNext when the code is 0, and
 * onCompleted only closes the progress dialog. initData must run first, because it creates the
 * DataManager and the CompositeSubscription every request is added to.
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
import com.zalbetro.ntocc.driver.service.contract2.OrderOfferContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OrderOfferPresenter extends BaseMvpPresenter<OrderOfferContract.View> implements OrderOfferContract.Presenter {
    private DataManager manager;
    private OrderOfferContract.View orderOfferView;
    private CompositeSubscription mCompositeSubscription;

    private Context context;

    public OrderOfferPresenter(Context context) {
        this.context = context;
    }

    /**
     * Caches the view returned by getMvpView at this moment. A second call replaces the manager
     * and the subscription container.
     */
    public void initData() {
        orderOfferView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * The raw BaseResultEntity type means only the code and message are read, never a data
     * payload. All six arguments are forwarded as given.
     */
    public void orderProduct(String productId, String count, String expiredDate, int beginPoint, Long beginTime, Long endPoint) {
        KProgressHUDDialogUtils.showProgressDialog(context);

        mCompositeSubscription.add(manager.orderProduct(productId, count, expiredDate, beginPoint, beginTime, endPoint)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseResultEntity>() {
                @Override
                public void onCompleted() {
                    // Only closes the dialog, because success was already reported from onNext.
                    KProgressHUDDialogUtils.cancel();
                }

                @Override
                public void onError(Throwable e) {
                    KProgressHUDDialogUtils.cancel();
                    e.printStackTrace();
                    // Any error from the observable reaches the view as onError with no message. A
                    // response with a non-zero code never reaches onError and only produces a
                    // Toast or the login redirect.
                    orderOfferView.onError();
                }

                @Override
                public void onNext(BaseResultEntity baseResultEntity) {
                    KProgressHUDDialogUtils.cancel();

                    // Code 0 reports success immediately. Code 1001 takes the login redirect, and
                    // any other code, for example 3, shows the server message in a Toast.
                    if (baseResultEntity.getCode() == 0) {
                        orderOfferView.onOrderProductSuccess();
                    } else if (baseResultEntity.getCode() == 1001) {
                        Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                        MySharedPreferences.clear();
                        AppManager.getInstance().removeAllActivity();
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            })
        );
    }

    /**
     * Same flow as orderProduct, but it calls offerProduct on DataManager and reports
     * onOfferProductSuccess.
     */
    public void offerProduct(String productId, String count, String expiredDate, int beginPoint, Long beginTime, Long endPoint) {
        KProgressHUDDialogUtils.showProgressDialog(context);

        mCompositeSubscription.add(manager.offerProduct(productId, count, expiredDate, beginPoint, beginTime, endPoint)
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
                    orderOfferView.onError();
                }

                @Override
                public void onNext(BaseResultEntity baseResultEntity) {
                    KProgressHUDDialogUtils.cancel();

                    if (baseResultEntity.getCode() == 0) {
                        // The success callback here is onOfferProductSuccess, which lets the view
                        // tell an offer apart from an order.
                        orderOfferView.onOfferProductSuccess();
                    } else if (baseResultEntity.getCode() == 1001) {
                        Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                        MySharedPreferences.clear();
                        AppManager.getInstance().removeAllActivity();
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            })
        );
    }

    /**
     * Same flow as orderProduct, but it calls orderProductFamiliar on DataManager and reports
     * onOrderProductFamiliarSuccess on code 0.
     */
    public void orderProductFamiliar(String productId, String count, String expiredDate, int beginPoint, Long beginTime, Long endPoint) {
        KProgressHUDDialogUtils.showProgressDialog(context);

        mCompositeSubscription.add(manager.orderProductFamiliar(productId, count, expiredDate, beginPoint, beginTime, endPoint)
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
                    orderOfferView.onError();
                }

                @Override
                public void onNext(BaseResultEntity baseResultEntity) {
                    KProgressHUDDialogUtils.cancel();

                    if (baseResultEntity.getCode() == 0) {
                        // A distinct success callback, so the view can tell this request apart
                        // from orderProduct.
                        orderOfferView.onOrderProductFamiliarSuccess();
                    } else if (baseResultEntity.getCode() == 1001) {
                        Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                        MySharedPreferences.clear();
                        AppManager.getInstance().removeAllActivity();
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            })
        );
    }

    /**
     * Unsubscribes all three kinds of request together, and only if at least one was added. After
     * that, new requests are cancelled as soon as they are added until initData creates a fresh
     * container.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
