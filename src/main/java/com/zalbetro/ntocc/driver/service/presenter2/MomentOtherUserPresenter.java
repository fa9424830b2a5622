/*
 * Loads another user's moment profile for a given user id and paging flag, and passes the
 * resulting MomentUser to the view. initData must run before getMomentOtherUser or onStop, since
 * it creates the DataManager and the CompositeSubscription those methods call. onNext keeps the
 * returned data in the momentUser field, and onCompleted hands it to the view. Code 1001 leads to
 * the login screen, and other non-zero codes show the server message. The private KProgressHUD
 * helpers build and show a spinner of their own, separate from the KProgressHUDDialogUtils dialog
 * that the request uses.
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
import com.zalbetro.ntocc.driver.service.contract2.MomentOtherUserContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MomentOtherUserPresenter extends BaseMvpPresenter<MomentOtherUserContract.View>
        implements MomentOtherUserContract.Presenter {

    private Context context;
    private DataManager manager;
    private MomentOtherUserContract.View momentOtherUserView;
    /**
     * Spinner owned by this presenter, touched only by initProgressDialog and showProgressDialog.
     * It stays null until initProgressDialog runs with a non-null context.
     */
    private KProgressHUD dialog;
    private CompositeSubscription mCompositeSubscription;

    /**
     * Carries the result from onNext to onCompleted. Every call of getMomentOtherUser on this
     * presenter shares it.
     */
    private MomentUser momentUser = null;

    public MomentOtherUserPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        momentOtherUserView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getMomentOtherUser(String tokenId, String vUserId, Integer isPage) {
        KProgressHUDDialogUtils.showProgressDialog(context);

        mCompositeSubscription.add(manager.getMomentOtherUser(tokenId, vUserId, isPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<MomentUser>>() {
                    // The view hears of the user only here, after the stream ends, and only if
                    // onNext stored data. A non-zero code, or code 0 with null data, leaves
                    // momentUser null, so the view gets no success call.
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        if (momentUser != null) {
                            momentOtherUserView.onGetMomentOtherUserSuccess(momentUser);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // The exception text is passed to the view as is. onCompleted does not
                        // follow an error, so no success call is made.
                        momentOtherUserView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<MomentUser> entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset first so a failed reply never lets onCompleted deliver a user from
                        // an earlier call. For example, a first call with code 0 stores a user,
                        // then a second call with code 5 clears it, and onCompleted skips the
                        // view.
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
     * Builds the spinner at most once. With a null context it stays null, and showProgressDialog
     * then does nothing.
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
     * Shows the spinner only when it exists, the context is set and it is not already visible.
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
