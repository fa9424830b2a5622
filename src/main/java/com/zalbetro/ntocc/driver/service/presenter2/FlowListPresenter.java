/*
 * Searches flows using a keyword, several filter values and paging, and hands the matching page to
 * the attached FlowListContract.View. initData must run first, because it creates the DataManager
 * and the CompositeSubscription used by getFlowList. The query runs on the IO scheduler, and its
 * response is handled on the main thread. onNext stores the page in flowList, and onCompleted
 * forwards it. onStop cancels requests still in flight.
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
import com.zalbetro.ntocc.driver.service.bean2.FlowList;
import com.zalbetro.ntocc.driver.service.contract2.FlowListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FlowListPresenter extends BaseMvpPresenter<FlowListContract.View> implements FlowListContract.Presenter {

    private Context context;
    private CompositeSubscription mCompositeSubscription;
    private FlowListContract.View flowListView;
    private DataManager manager;

    private KProgressHUD dialog;

    /**
     * Shared between onNext and onCompleted; null means the last response gave nothing to forward.
     */
    private FlowList flowList = null;

    public FlowListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // The view reference is taken once and reused by every callback.
        flowListView = getMvpView();
        manager = new DataManager(context);
        // Each request's subscription goes here so that onStop can cancel them all.
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getFlowList(String token, String userId, String keyword,
                            String verificationCode, Integer flowType,
                            Integer releaseTime, Integer departureTime,
                            Integer departurePlace, Integer destination, int page, int PageSize) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // All filter arguments are passed to DataManager.flowList in the same order they arrive;
        // their values are not checked or changed here, so the nullable Integer filters reach it
        // as they are.
        Subscription subscription = manager.flowList(token, userId, keyword,
                verificationCode, flowType,
                releaseTime, departureTime,
                departurePlace, destination, page, PageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<FlowList>>() {
                    // Fires only after a clean end of the stream, so success is reported only when
                    // onNext kept a page.
                    @Override
                    public void onCompleted() {
                        //完成
                        KProgressHUDDialogUtils.cancel();
                        if (flowList != null) {
                            flowListView.onGetFlowListSuccess(flowList);
                        }
                    }

                    // With an error, onCompleted never runs, so this path hides the spinner itself
                    // and calls the view's onError, which takes no argument.
                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        flowListView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<FlowList> resultFlowListEntity) {
                        //成功
                        KProgressHUDDialogUtils.cancel();
                        // Reset for every response so that results from an earlier search are not
                        // forwarded after a later one fails. Example: the keyword search returns a
                        // page, then a filtered search returns another code; without the reset,
                        // onCompleted would show the old page again.
                        flowList = null;
                        if(resultFlowListEntity.getCode() == 0){
                            // Only code 0 keeps the payload; a null payload still means no
                            // callback.
                            flowList = resultFlowListEntity.getData();
                        }else if(resultFlowListEntity.getCode() == 1001){
                            // Code 1001 ends the session: toast, cleared preferences, all tracked
                            // activities removed, then LoginActivity started from the stored
                            // context.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            //清除shareprerence
                            MySharedPreferences.clear();
                            //所有activity，并退出
                            AppManager.getInstance().removeAllActivity();
                            //跳转到登录
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else{
                            // Other codes show the server's message, and flowList stays null.
                            Toast.makeText(context, resultFlowListEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Does nothing when the composite is empty. Otherwise it cancels every pending query, and
     * RxJava will cancel any later addition at once, so initData has to run again first.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
    /**
     * Initialize ProgressDialog
     */
    private void initProgressDialog() {

        // The spinner is made lazily, at most once, and only when a context exists.
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    /**
     * Show ProgressDialog
     */
    private void showProgressDialog() {

        if (dialog != null && context != null) {
            // Does not call show on a spinner that is already visible.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
    }

}
