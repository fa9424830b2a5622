/*
 * Fetches a list of bank types and delivers it to the view. getBankType shows the shared progress
 * dialog, runs the DataManager call on an IO thread and, on the main thread, stores the payload of
 * a code-0 reply in the bankType field. onCompleted then passes that payload to the view. initData
 * must run before getBankType or onStop, since it sets the view, DataManager and subscription
 * holder. Private helpers manage a second KProgressHUD that this presenter owns.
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
import com.zalbetro.ntocc.driver.service.bean2.BankType;
import com.zalbetro.ntocc.driver.service.contract2.BankTypeContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 银行类型列表
 */
public class BankTypePresenter extends BaseMvpPresenter<BankTypeContract.View> implements BankTypeContract.Presenter {


    /**
     * Serves the DataManager, the dialog, the Toasts and the LoginActivity intent.
     */
    private Context context;
    // View的引用
    private BankTypeContract.View bankTypeView;
    // 等待提示框
    private KProgressHUD dialog;
    // 声明DataManager引用
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Passes data from onNext to onCompleted and is reset by each onNext.
     */
    private BankType bankType = null;

    public BankTypePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // The view is fetched once, so attaching it after initData would leave this field stale.
        bankTypeView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }


    @Override
    public void getBankType(String token, String userId, String countryNo, int bankTypeId, int pageSize) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // The call runs on Schedulers.io() and the results come back on the main thread for the UI
        // work below.
        mCompositeSubscription.add( manager.getBankType(token, userId, countryNo, bankTypeId, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<BankType>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Success reaches the view only if onNext stored non-null data; code 1001
                        // or any other failure code leaves bankType null, so nothing is delivered.
                        if(bankType != null){
                            bankTypeView.onGetBankTypeSuccess(bankType);
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        KProgressHUDDialogUtils.cancel();
                        throwable.printStackTrace();
                        // 请求失败
                        bankTypeView.onError();
                    }
                    @Override
                    public void onNext(BaseResultEntity<BankType> baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset before the code check, so a failed reply never reuses an earlier
                        // result.
                        bankType = null;
                        if(baseResultEntity.getCode() == 0) {
                            bankType = baseResultEntity.getData();
                        }else if(baseResultEntity.getCode() == 1001){
                            // 未登录或登录失效，回到登录页
                            Toast.makeText(context, R.string.is_no_login,Toast.LENGTH_LONG).show();
                            // Preferences and AppManager's activities are cleared before the login
                            // screen is started.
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
     * Unsubscribes pending requests so that late replies do not reach the view.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    // 初始化对话框
    private void initProgressDialog() {

        // Creates the spinner lazily, and only once, when a context is available.
        if(dialog == null && context != null){
            dialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    // 显示对话框
    private void showProgressDialog() {
        if(dialog != null && context != null){
            // Skips show() if the dialog is already visible.
            if(!dialog.isShowing())
                dialog.show();
        }
    }

    private void dismissProgressDialog() {
    }


}
