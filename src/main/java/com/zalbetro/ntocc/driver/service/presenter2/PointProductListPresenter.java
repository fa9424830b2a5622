/*
 * Loads one page of the points product list for the view. pointProductList shows a progress
 * dialog, runs the DataManager call on the io scheduler, parks the page in a field in onNext and
 * delivers it in onCompleted on the main thread. initData must run before any request, and onStop
 * cancels whatever is pending. Code 1001 clears stored preferences and starts LoginActivity; other
 * non-zero codes toast the server message.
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
import com.zalbetro.ntocc.driver.service.bean2.PointProductList;
import com.zalbetro.ntocc.driver.service.contract2.PointProductListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 商品兑换列表
 */

public class PointProductListPresenter extends BaseMvpPresenter<PointProductListContract.View> implements PointProductListContract.Presenter {

    private PointProductListContract.View pointProductListView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Cleared on every response before being set, so a page from an earlier call is not delivered
     * again after a failed one; overlapping calls share it.
     */
    private PointProductList pointProductList = null;
    /**
     * Spinner built lazily by initProgressDialog and shown by showProgressDialog.
     */
    private KProgressHUD dialog;

    private Context context;

    public PointProductListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        pointProductListView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * pageNum and pageSize pass straight to the data manager; their range is not checked here.
     */
    @Override
    public void pointProductList(String appUserId, String appToken, int pageNum, int pageSize) {
        KProgressHUDDialogUtils.showProgressDialog(context);

        mCompositeSubscription.add(manager.pointProductList(appUserId, appToken, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<PointProductList>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // A code 0 response with null data, or any non-zero code, ends without a
                        // view callback; only a transport failure reaches onError.
                        if(pointProductList != null){
                            pointProductListView.onGetPointProductListSuccess(pointProductList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        pointProductListView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<PointProductList> entity) {
                        KProgressHUDDialogUtils.cancel();
                        pointProductList = null;
                        if(entity.getCode() == 0){
                            pointProductList = entity.getData();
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
     * Once unsubscribed, the composite cancels later additions at once, so initData must run again
     * before this presenter makes another request.
     */
    public void onStop() {
        if(mCompositeSubscription.hasSubscriptions()){
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Creates the spinner only once and only when a context is present; repeat calls keep the
     * first instance.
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
        // Does nothing until initProgressDialog has built the dialog, and skips show when the
        // dialog is already visible.
        if (dialog != null && context != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
