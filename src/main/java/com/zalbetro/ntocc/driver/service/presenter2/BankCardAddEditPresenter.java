/*
 * Sends add-bank-card and edit-bank-card requests and reports the outcome to the view. Each
 * request method shows a progress dialog, runs the DataManager call on an IO thread and handles
 * the reply on the main thread. initData must run first, because it reads the view and creates the
 * DataManager and the CompositeSubscription that both request methods and onStop use. A reply code
 * of 0 calls the view's matching success callback, 1001 clears preferences and reopens
 * LoginActivity, and any other code shows the server message in a Toast.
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
import com.zalbetro.ntocc.driver.service.contract2.BankCardAddEditContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 添加/编辑银行卡的presenter
 */
public class BankCardAddEditPresenter extends BaseMvpPresenter<BankCardAddEditContract.View> implements BankCardAddEditContract.Presenter {

    // View的引用
    private BankCardAddEditContract.View bankCardAddEditView;
    /**
     * Used to build the DataManager and the progress dialog, and for each Toast and the intent
     * that opens LoginActivity.
     */
    private Context context;
    // 声明DataManager引用
    private DataManager manager;
    /**
     * Collects every request subscription so onStop can cancel them together; it stays null until
     * initData runs.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Only the context is stored here; the view, DataManager and subscription holder stay null
     * until initData is called.
     */
    public BankCardAddEditPresenter(Context context) {
        this.context = context;
    }

    /**
     * The view is read once here, so it must already be attached when this runs; calling
     * addBankCard, editBankCard or onStop before initData dereferences null fields.
     */
    @Override
    public void initData() {
        bankCardAddEditView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void addBankCard(String token, String userId, String cardNo, int bankCardTypeId) {
        // The dialog is shown before subscribing, and onError, onNext and onCompleted each cancel
        // it, so it closes whether the call fails or returns.
        KProgressHUDDialogUtils.showProgressDialog(context);
        // subscribeOn moves the network call to the IO scheduler and observeOn brings the
        // callbacks back to the main thread, where the Toasts and view calls run. Once onStop has
        // unsubscribed this holder, RxJava 1 unsubscribes anything added to it at once, so a later
        // request gets no callbacks until initData replaces the holder.
        mCompositeSubscription.add(manager.addBankCard(token, userId, cardNo, bankCardTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    // A stream can finish without calling onNext, so the dialog is cancelled here
                    // as well.
                    @Override
                    public void onCompleted() { KProgressHUDDialogUtils.cancel(); }
                    @Override
                    public void onError(Throwable throwable) {
                        KProgressHUDDialogUtils.cancel();
                        throwable.printStackTrace();
                        // The view receives the Throwable's toString text, which is the exception
                        // class name followed by its message.
                        bankCardAddEditView.onError(throwable.toString());
                    }
                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // The branches are checked in order: 0 is success, 1001 takes the re-login
                        // path, and anything else shows getMsg(). For example, a reply with code
                        // 500 ends in a Toast, and the view is not called.
                        if(baseResultEntity.getCode() == 0) {
                            bankCardAddEditView.onAddBankCardSuccess();
                        }else if(baseResultEntity.getCode() == 1001){
                            // 未登录或登录失效，回到登录页
                            Toast.makeText(context, R.string.is_no_login,Toast.LENGTH_LONG).show();
                            // Preferences and the activities tracked by AppManager are cleared
                            // before LoginActivity is started.
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else {
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Follows the same flow as addBankCard but also sends the id of the card being edited. The
     * argument order here is cardId, bankCardTypeId, cardNo, which differs from addBankCard, and
     * success calls onEditBankCardSuccess.
     */
    @Override
    public void editBankCard(String token, String userId, String cardId, int bankCardTypeId, String cardNo) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.editBankCard(token, userId, cardId, bankCardTypeId, cardNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() { KProgressHUDDialogUtils.cancel(); }
                    @Override
                    public void onError(Throwable throwable) {
                        KProgressHUDDialogUtils.cancel();
                        throwable.printStackTrace();
                        bankCardAddEditView.onError(throwable.toString());
                    }
                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        if(baseResultEntity.getCode() == 0) {
                            bankCardAddEditView.onEditBankCardSuccess();
                        }else if(baseResultEntity.getCode() == 1001){
                            Toast.makeText(context, R.string.is_no_login,Toast.LENGTH_LONG).show();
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
     * Cancels pending requests so that their callbacks no longer reach the view. It needs initData
     * to have run, since the holder is null before then.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }
}
