/*
 * Loads a NewProduct result through DataManager.newProductList using a long set of filter
 * arguments, and passes it to the MVP view. initData caches the view and creates the DataManager
 * and CompositeSubscription, so it must come before getNewProductList. The request runs on the IO
 * scheduler with callbacks on the main thread. onNext keeps the payload only for code 0,
 * onCompleted then hands it to the view, and onError tells the view with no details. onStop
 * cancels any requests still held in the composite.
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
import com.zalbetro.ntocc.driver.service.bean2.NewProduct;
import com.zalbetro.ntocc.driver.service.contract2.NewProductListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class NewProductListPresenter extends BaseMvpPresenter<NewProductListContract.View> implements NewProductListContract.Presenter {

    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private NewProductListContract.View newProductListView;
    private Context context;

    /**
     * Set in onNext and read in onCompleted. It is cleared at every onNext, so a nonzero code
     * leaves nothing to deliver. All requests from this presenter share this field.
     */
    private NewProduct newProduct = null;

    public NewProductListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {

        // The view is cached once, and the callbacks use this reference rather than calling
        // getMvpView again.
        newProductListView = getMvpView();
        manager = new DataManager(context);
        // Without initData, manager and mCompositeSubscription stay null and getNewProductList
        // fails with NullPointerException.
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * All seventeen arguments go to DataManager.newProductList unchanged and in the same order.
     * The boxed Integer and Double parameters may be null, while status, pageSize and startRow are
     * primitives and cannot be.
     */
    @Override
    public void getNewProductList(String userId, String token, Integer orderStatus, Integer saleOrderType, Integer pageNum, Integer sortType, int status, int pageSize, Double startTime, Double endTime, int startRow, Integer endRow, Integer needsPayAmount, Integer orderType, Integer sendType, Integer productCategoryId, Integer inDate) {

        // Each terminal callback cancels this HUD, including onError, which is not followed by
        // onCompleted.
        KProgressHUDDialogUtils.showProgressDialog(context);

        // The work runs on Schedulers.io(), and observeOn(mainThread) returns the callbacks to the
        // UI thread for toasts and view calls. Adding the subscription to the composite lets
        // onStop cancel it.
        mCompositeSubscription.add(manager.newProductList(userId, token, orderStatus, saleOrderType, pageNum, sortType, status, pageSize, startTime, endTime, startRow, endRow, needsPayAmount, orderType, sendType, productCategoryId, inDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<NewProduct>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Only a payload stored under code 0 reaches onGetNewProductSuccess; any
                        // other code leaves the field null.
                        if (newProduct != null) {
                            newProductListView.onGetNewProductSuccess(newProduct);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // The view's onError takes no argument, so the exception reaches only the
                        // stack trace printed above.
                        newProductListView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<NewProduct> activityListBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Cleared before the code is checked, so a result from an earlier response
                        // is never sent again for this one.
                        newProduct = null;
                        if (activityListBaseResultEntity.getCode() == 0) {
                            // For example, code 0 with data D sets newProduct to D, and
                            // onCompleted then calls onGetNewProductSuccess(D).
                            newProduct = activityListBaseResultEntity.getData();
                        } else if (activityListBaseResultEntity.getCode() == 1001) {
                            // Code 1001 shows the toast, calls MySharedPreferences.clear(),
                            // removes all activities and starts LoginActivity. Other nonzero codes
                            // show the server's message.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context,
                                    LoginActivity.class));
                        } else {
                            // A nonzero code other than 1001 shows the server's getMsg() text, and
                            // the view gets no callback.
                            Toast.makeText(context, activityListBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        // After unsubscribe(), this RxJava 1 composite cancels anything added later at once, so
        // only a fresh initData makes requests work again. An empty composite is left alone.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
