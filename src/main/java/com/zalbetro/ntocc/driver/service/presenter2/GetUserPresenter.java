/*
 * Loads the current user's profile through DataManager and passes it to the view. initData must be
 * called before getUser, because it captures the view and creates DataManager. It also creates the
 * CompositeSubscription that every request joins and onStop cancels. onNext stores the payload in
 * the mUserInfo field only when the code is 0. onCompleted forwards that field to the view when it
 * is non-null. The spinner helpers create and show a KProgressHUD for the stored context, but
 * getUser does not use them.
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
import com.zalbetro.ntocc.driver.service.bean2.UserInfo;
import com.zalbetro.ntocc.driver.service.contract2.GetUserContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetUserPresenter extends BaseMvpPresenter<GetUserContract.View> implements GetUserContract.Presenter {
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    private GetUserContract.View getUserView;
    /**
     * This field is shared by every getUser request on this presenter. Each reply overwrites it,
     * and onCompleted reads whatever value it holds at that moment.
     */
    private UserInfo mUserInfo = null;
    /**
     * Built on the first initProgressDialog call and reused after that.
     */
    private KProgressHUD dialog;

    private Context context;

    public GetUserPresenter(Context context) {
        this.context = context;
    }

    private void initProgressDialog() {
        // A repeat call keeps the existing dialog, and a null context leaves dialog null.
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    private void showProgressDialog() {
        // Shows nothing unless initProgressDialog has already created the dialog.
        if (dialog == null || context == null) {
            return;
        }
        // The isShowing check prevents the same dialog from being shown twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissProgressDialog() {
    }

    @Override
    public void initData() {
        getUserView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getUser(String mUserId, String mToken) {
        // The user id and token are the only inputs, and the reply carries a UserInfo payload.
        mCompositeSubscription.add(manager.getUser(mUserId, mToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<UserInfo>>() {
                    @Override
                    public void onCompleted() {
                        // For example, code 0 with data sets mUserInfo and the view gets
                        // onGetUserInfoSuccess. Code 1001 or any other code leaves the field null,
                        // so the view gets nothing from this method.
                        if (mUserInfo != null){
                            getUserView.onGetUserInfoSuccess(mUserInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors skip onCompleted, so the view receives onError with the
                        // throwable's text and never a success call.
                        getUserView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<UserInfo> result) {
                        // Cleared before the code is checked, so a failed reply cannot leave an
                        // earlier user's data for onCompleted to deliver.
                        mUserInfo = null;
                        if (result.getCode() == 0) {
                            mUserInfo = result.getData();
                        }else if (result.getCode() == 1001){
                            // Session no longer valid: clear stored data and go back to login
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager appManager = AppManager.getInstance();
                            appManager.removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else {
                            Toast.makeText(context, result.getMsg(),Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Once unsubscribed, the RxJava 1 composite cancels anything added later, so initData has to
     * recreate it before the next getUser.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
