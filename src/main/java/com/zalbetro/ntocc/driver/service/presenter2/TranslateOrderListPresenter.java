/*
 * Fetches a TranslateOrder result for a keyword, type, status, order method and a start/end range,
 * and hands it to the view once the request completes. initData must run before translateOrderList
 * or onStop. onNext keeps a code-0 payload in the translateOrder field, and onCompleted passes it
 * on only if it is not null; that field is shared by every request on the presenter. Failure codes
 * show a toast or lead to LoginActivity, and only transport or parsing errors reach the view's
 * onError.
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
import com.zalbetro.ntocc.driver.service.bean2.TranslateOrder;
import com.zalbetro.ntocc.driver.service.contract2.TranslateOrderListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TranslateOrderListPresenter extends BaseMvpPresenter<TranslateOrderListContract.View> implements TranslateOrderListContract.Presenter {
    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private TranslateOrderListContract.View translateOrderListView;
    /**
     * Holds the payload between onNext and onCompleted; it is shared by all requests on this
     * presenter.
     */
    private TranslateOrder translateOrder = null;

    public TranslateOrderListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        translateOrderListView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void translateOrderList(String userId, String token, String keyword, Integer type, Integer status, String methodOfOrder, int start, int end) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // The dialog is shown before subscribing, and each callback cancels it.
        mCompositeSubscription.add(manager.translateOrderList(userId, token, keyword, type, status, methodOfOrder, start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<TranslateOrder>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Example: code 0 with data L sets the field to L and the view receives L.
                        // Code 0 with null data sends nothing, and so does any other code.
                        if (translateOrder != null) {
                            translateOrderListView.onGetTranslateOrderListSuccess(translateOrder);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // No message is passed to the view; the exception is only printed.
                        translateOrderListView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<TranslateOrder> translateOrderBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Cleared first, so a failed page request cannot resend the previous
                        // page's result.
                        translateOrder = null;
                        if (translateOrderBaseResultEntity.getCode() == 0) {
                            translateOrder = translateOrderBaseResultEntity.getData();
                        } else if (translateOrderBaseResultEntity.getCode() == 1001) {
                            // For code 1001, a toast is shown, preferences are cleared,
                            // AppManager's removeAllActivity is called and LoginActivity is
                            // started.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // Any other code only shows the server message; the view gets neither
                            // a success callback nor onError.
                            Toast.makeText(context, translateOrderBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            // Once unsubscribed, the composite cancels later adds at once under RxJava, so a
            // request after onStop needs initData to run again first.
            mCompositeSubscription.unsubscribe();
        }

    }

}
