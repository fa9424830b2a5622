/*
 * Loads the review list for one product and reports it to the view. initData must run before
 * getProductEvaluateList, which adds its request to a CompositeSubscription that onStop cancels.
 * The list travels from onNext through a field to onCompleted, on the main thread. Transport
 * errors end in onGetProductEvaluateListError, not a generic onError. Code 1001 clears stored
 * preferences and starts LoginActivity.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.bean2.ProductEvaluate;
import com.zalbetro.ntocc.driver.service.contract2.ProductEvaluateListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 商品评论列表
 */

public class ProductEvaluateListPresenter extends BaseMvpPresenter<ProductEvaluateListContract.View> implements ProductEvaluateListContract.Presenter {

    private ProductEvaluateListContract.View productEvaluateListView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * An empty list from the server is non-null and is delivered as a success; only null data or a
     * non-zero code skips the success callback.
     */
    private List<ProductEvaluate> productEvaluateList = null;
    /**
     * Spinner built lazily by initProgressDialog and shown by showProgressDialog.
     */
    private KProgressHUD dialog;

    private Context context;

    public ProductEvaluateListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        productEvaluateListView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getProductEvaluateList(String appUserId, String appToken, String PartProductId) {
        // This presenter shows no progress dialog. Codes other than 0 and 1001 show the server's
        // message and are reported through onGetProductEvaluateListError.
        mCompositeSubscription.add(manager.productEvaluateList(appUserId, appToken, PartProductId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<List<ProductEvaluate>>>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext; with code 1001 the field stays null, so the view gets
                        // no callback while the app moves to the login screen.
                        if(productEvaluateList != null){
                            productEvaluateListView.onGetProductEvaluateListSuccess(productEvaluateList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        productEvaluateListView.onGetProductEvaluateListError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<List<ProductEvaluate>> entity) {
                        // Cleared first so an earlier list is not redelivered: if call one returns
                        // three reviews and call two returns code 1001, call two's onCompleted
                        // delivers nothing.
                        productEvaluateList = null;
                        if(entity.getCode() == 0){
                            productEvaluateList = entity.getData();
                        }else if(entity.getCode() == 1001){    // token失效 或者 用户未登录
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else{
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                            // onCompleted then finds the field null, so for these codes the view
                            // receives the error call alone.
                            productEvaluateListView.onGetProductEvaluateListError();
                        }
                    }
                }));
    }

    /**
     * After unsubscribe, the composite cancels later additions at once, so initData must run again
     * before another request.
     */
    public void onStop() {
        if(mCompositeSubscription.hasSubscriptions()){
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Creates the spinner only once and only with a context present; later calls keep the first
     * instance.
     */
    private void initProgressDialog() {
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    private void dismissProgressDialog() {

    }

    // show
    private void showProgressDialog() {
        // Shows nothing until initProgressDialog has built the dialog, and does not call show
        // again while it is visible.
        if (dialog != null && context != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
