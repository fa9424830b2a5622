/*
 * Fetches the detail of one product for the view. productDetail shows a progress dialog and runs
 * the DataManager call on the io scheduler. It parks the returned data in a field in onNext and
 * hands it to the view in onCompleted on the main thread. initData must run first to cache the
 * view and build the manager and subscription holder. Code 1001 clears stored preferences and
 * starts LoginActivity; other non-zero codes toast the server message.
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
import com.zalbetro.ntocc.driver.service.bean2.ProductDetail;
import com.zalbetro.ntocc.driver.service.contract2.ProductDetailContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 获取商品详情
 */

public class ProductDetailPresenter extends BaseMvpPresenter<ProductDetailContract.View> implements ProductDetailContract.Presenter {

    private ProductDetailContract.View productDetailView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Shared by overlapping productDetail calls, so the later onNext wins.
     */
    private ProductDetail productDetail = null;

    private Context context;

    public ProductDetailPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        productDetailView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * productId and orderNo go to the data manager as given; null or empty values are not rejected
     * here.
     */
    @Override
    public void productDetail(String appUserId, String appToken, String productId, String orderNo) {
        KProgressHUDDialogUtils.showProgressDialog(context);

        mCompositeSubscription.add(manager.productDetail(appUserId, appToken, productId, orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<ProductDetail>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Success is delivered only when data arrived; with code 0 and null data
                        // the view gets neither success nor onError.
                        if(productDetail != null){
                            productDetailView.onGetProductDetailSuccess(productDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        productDetailView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<ProductDetail> entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Cleared on every response, so a detail from an earlier call is never
                        // shown for a later failed one.
                        productDetail = null;
                        if(entity.getCode() == 0){
                            productDetail = entity.getData();
                        }else if(entity.getCode() == 1001){    // token失效 或者 用户未登录
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else{
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Skipping unsubscribe when nothing was added keeps an empty composite usable. After
     * unsubscribe, later additions are cancelled immediately until initData builds a new one.
     */
    public void onStop() {
        if(mCompositeSubscription.hasSubscriptions()){
            mCompositeSubscription.unsubscribe();
        }
    }
}
