/*
 * Sends edited profile fields (nickname, signature, avatar, sex and age) to the server through
 * DataManager and tells the MVP view the result. initData must run first to fetch the view and
 * create the DataManager and CompositeSubscription that editUser and onStop use. editUser shows a
 * spinner, runs the request on the IO scheduler and handles the reply on the main thread. Code 0
 * calls onEditUserInfoSuccess, code 1001 sends the user to the login screen, and other codes show
 * the server message. The private KProgressHUD helpers manage a separate dialog field.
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
import com.zalbetro.ntocc.driver.service.contract2.EditUserContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EditUserPresenter extends BaseMvpPresenter<EditUserContract.View> implements EditUserContract.Presenter {
    private Context context;
    private EditUserContract.View editUserView;
    private DataManager manager;
    private KProgressHUD dialog;
    private CompositeSubscription mCompositeSubscription;

    public EditUserPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        editUserView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void editUser(String userId, String token, String nickname, String signature, String avatar, Integer sex, Integer age) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.editUser(userId, token, nickname, signature, avatar, sex, age)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    // The spinner is cancelled in each of onNext, onCompleted and onError, so it
                    // goes away whichever way the stream ends.
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        editUserView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity response) {
                        KProgressHUDDialogUtils.cancel();
                        if (response.getCode() == 0) {
                            // 成功
                            editUserView.onEditUserInfoSuccess();
                        } else if (response.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, response.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));

    }

    /**
     * Cancels every request still in the composite. This must follow initData, since the composite
     * is null until then.
     */
    public void onStop() {
        //统一stop时取消subscription
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Creates the spinning indeterminate dialog once, and only when a context exists.
     */
    private void initProgressDialog() {
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    /**
     * Does nothing until initProgressDialog has built the dialog, and never shows it twice.
     */
    private void showProgressDialog() {
        if (dialog != null && context != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
    }
}
