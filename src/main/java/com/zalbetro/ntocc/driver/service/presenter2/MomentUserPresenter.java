/*
 * Fetches the moment profile for one user id and gives the resulting MomentUser to the view.
 * initData has to run before getMomentUser or onStop, because it creates the DataManager and the
 * CompositeSubscription. The request runs on the IO scheduler, and its reply is handled on the
 * main thread. onNext decides by result code and stores any data in momentUser, which onCompleted
 * then delivers. Code 1001 clears preferences and activities and opens the login screen. The
 * private helpers keep a separate KProgressHUD spinner from the shared dialog utility.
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
import com.zalbetro.ntocc.driver.service.bean2.MomentUser;
import com.zalbetro.ntocc.driver.service.contract2.MomentUserContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MomentUserPresenter extends BaseMvpPresenter<MomentUserContract.View>
        implements MomentUserContract.Presenter {


    private Context context;
    private DataManager manager;
    private MomentUserContract.View momentUserView;
    /**
     * Separate spinner, created only by initProgressDialog; it is null until that method runs with
     * a context.
     */
    private KProgressHUD dialog;
    private CompositeSubscription mCompositeSubscription;

    /**
     * Result buffer written by onNext and read by onCompleted. It is shared across calls, so it
     * always reflects the latest reply.
     */
    private MomentUser momentUser = null;

    public MomentUserPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        momentUserView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getMomentUser(String token, String userId) {
        // The shared dialog opens before the request and is cancelled in each of onNext, onError
        // and onCompleted.
        KProgressHUDDialogUtils.showProgressDialog(context);

        mCompositeSubscription.add(manager.getMomentUser(token, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<MomentUser>>() {
                    // Runs after onNext on success. The view receives the user only when
                    // momentUser is non-null, so code 0 with null data and every non-zero code end
                    // without a success callback.
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        if (momentUser != null) {
                            momentUserView.onGetMomentUserSuccess(momentUser);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // Errors reach the view as the exception's toString text, with no success
                        // call afterward.
                        momentUserView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<MomentUser> entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Cleared before the code check, so if code 1001 or another failure
                        // follows a good reply, the earlier user is not passed to the view again.
                        momentUser = null;

                        if (entity.getCode() == 0) {
                            momentUser = entity.getData();
                        } else if (entity.getCode() == 1001) {
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Guarded by two null checks: the spinner is built once, and only when a context exists.
     */
    private void initProgressDialog() {
        if (dialog == null) {
            if (context != null) {
                dialog = KProgressHUD.create(context)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            }
        }
    }

    /**
     * Calling this twice does not re-show a spinner that isShowing already reports as visible.
     */
    private void showProgressDialog() {
        if (dialog != null) {
            if (context != null) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    private void dismissProgressDialog() {
    }
}
