/*
 * Loads one page of the user's bank cards and hands the result to the view. getBankList shows the
 * progress dialog, calls DataManager on an IO thread and, on the main thread, stores a code-0
 * payload in the bankList field in onNext. onCompleted then passes that stored list to the view.
 * initData must be called first to set up the view, DataManager and subscription holder. The
 * private KProgressHUD helpers build and show a separate spinner of their own.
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
import com.zalbetro.ntocc.driver.service.bean2.BankList;
import com.zalbetro.ntocc.driver.service.contract2.BankListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 银行卡列表的presenter
 */
public class BankListPresenter extends BaseMvpPresenter<BankListContract.View> implements BankListContract.Presenter{


    /**
     * Used for the DataManager, the dialog, Toasts and the LoginActivity intent.
     */
    private Context context;
    // View的引用
    private BankListContract.View bankListView;
    // 等待提示框
    private KProgressHUD dialog;
    // 声明DataManager引用
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Carries the payload from onNext to onCompleted. It is shared across calls and reset at the
     * start of each onNext.
     */
    private BankList bankList = null;

    public BankListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // The view captured here is the one every callback uses, so it must be attached before
        // initData.
        bankListView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }


    @Override
    public void getBankList(String token, String userId, int pageNum, int pageSize) {
        // Each terminal callback cancels this dialog, so it closes on error or completion.
        KProgressHUDDialogUtils.showProgressDialog(context);
        // The page number and size are passed to DataManager unchanged; the request runs on IO and
        // the callbacks run on the main thread.
        mCompositeSubscription.add(manager.bankCardList(token, userId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<BankList>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // The view is notified only when onNext stored data; a non-zero code or a
                        // code-0 reply with null data leaves bankList null, and no success
                        // callback follows.
                        if(bankList != null){
                            bankListView.onGetBankListSuccess(bankList);
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // onCompleted does not run after an error, so the dialog is cancelled here
                        // as well.
                        KProgressHUDDialogUtils.cancel();
                        throwable.printStackTrace();
                        // 请求失败
                        bankListView.onError(throwable.toString());
                    }
                    @Override
                    public void onNext(BaseResultEntity<BankList> baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Cleared first so that a non-zero code in this reply does not leave an
                        // earlier list to be delivered.
                        bankList = null;
                        if(baseResultEntity.getCode() == 0) {
                            bankList = baseResultEntity.getData();
                        }else if(baseResultEntity.getCode() == 1001){
                            // 未登录或登录失效，回到登录页
                            Toast.makeText(context, R.string.is_no_login,Toast.LENGTH_LONG).show();
                            // Preferences are cleared and tracked activities removed before
                            // LoginActivity is started.
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else{
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Cancels the pending list request so that its callbacks stop reaching the view.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    // 初始化对话框
    private void initProgressDialog() {

        // Builds the spinner only once and only when a context exists.
        if(dialog == null && context != null){
            dialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    // 显示对话框
    private void showProgressDialog() {
        if(dialog != null && context != null){
            // The isShowing check keeps repeated calls from showing the same dialog twice.
            if(!dialog.isShowing())
                dialog.show();
        }
    }

    private void dismissProgressDialog() {
    }


}
