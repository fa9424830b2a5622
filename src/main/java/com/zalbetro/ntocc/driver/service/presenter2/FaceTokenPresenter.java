/*
 * Requests a FaceToken for an idcard_name, a sign and a timestamp through DataManager and passes
 * it to the MVP view. initData must run first to fetch the view and create the DataManager and
 * CompositeSubscription. getFaceToken shows a spinner, runs the request on the IO scheduler and
 * handles the reply on the main thread. onNext keeps the token from a code-0 reply in mFaceToken,
 * and onCompleted, which follows onNext when the stream ends normally, hands it to
 * onGetFaceTokenSuccess. Code 1001 leads to the login screen and other codes to a toast of the
 * server message. The private KProgressHUD helpers work on their own dialog field, apart from the
 * KProgressHUDDialogUtils spinner.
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
import com.zalbetro.ntocc.driver.service.bean2.FaceToken;
import com.zalbetro.ntocc.driver.service.contract2.FaceTokenContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FaceTokenPresenter extends BaseMvpPresenter<FaceTokenContract.View> implements FaceTokenContract.Presenter {
    private Context context;
    private FaceTokenContract.View faceTokenView;
    private DataManager manager;
    private KProgressHUD dialog;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Holds the token between onNext and onCompleted; null means there is nothing to deliver.
     */
    private FaceToken mFaceToken = null;

    public FaceTokenPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        faceTokenView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getFaceToken(String userId, String token, String idcard_name, String sign, String timestamp) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.getFaceToken(userId, token, idcard_name, sign, timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<FaceToken>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // A token is delivered only when onNext saw code 0 with non-null data. On
                        // error this method is skipped, and the view gets onError instead.
                        if (mFaceToken != null) {
                            faceTokenView.onGetFaceTokenSuccess(mFaceToken);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        faceTokenView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<FaceToken> response) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset before each reply so that a token from an earlier call is not
                        // delivered again.
                        mFaceToken = null;
                        if (response.getCode() == 0) {
                            // 成功
                            mFaceToken = response.getData();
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


    public void onStop() {
        //统一stop时取消subscription
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }

    }


    /**
     * Builds the dialog once, and only when a context exists.
     */
    private void initProgressDialog() {
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    /**
     * Requires initProgressDialog to have run first, and skips showing the dialog if it is already
     * visible.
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
