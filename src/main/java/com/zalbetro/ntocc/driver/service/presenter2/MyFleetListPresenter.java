/*
 * Fetches a page of the user's fleet list for a token, user id, offset and limit, and passes the
 * MyFleetList to the view. initData must run first, since getMyFleetList and onStop depend on the
 * DataManager and the CompositeSubscription it creates. The request runs on the IO scheduler, and
 * its reply is handled on the main thread. onNext keeps data from a code-0 reply in myFleetList,
 * and onCompleted gives it to the view. Code 1001 routes to the login screen, and other codes show
 * the server message. A separate KProgressHUD spinner is managed by the private helpers.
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
import com.zalbetro.ntocc.driver.service.bean2.MyFleetList;
import com.zalbetro.ntocc.driver.service.contract2.MyFleetListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyFleetListPresenter extends BaseMvpPresenter<MyFleetListContract.View>
        implements MyFleetListContract.Presenter {

    private Context context;
    private DataManager manager;
    private MyFleetListContract.View myFleetListView;
    /**
     * Spinner held by this presenter, set only by initProgressDialog and shown only by
     * showProgressDialog.
     */
    private KProgressHUD dialog;
    private CompositeSubscription mCompositeSubscription;

    /**
     * Passes the reply from onNext to onCompleted. It is shared by successive getMyFleetList calls
     * and is null after any failed one.
     */
    private MyFleetList myFleetList = null;

    public MyFleetListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        myFleetListView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * offset and limit go to the manager unchanged, so paging is decided by the caller and the
     * server.
     */
    @Override
    public void getMyFleetList(String tokenId, String vUserId, int offset, int limit) {
        KProgressHUDDialogUtils.showProgressDialog(context);

        mCompositeSubscription.add(manager.getMyFleetList(tokenId, vUserId, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<MyFleetList>>() {
                    // Runs once the stream ends without error. The view sees the list only when
                    // onNext stored non-null data for code 0.
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        if (myFleetList != null) {
                            myFleetListView.onGetMyFleetListSuccess(myFleetList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // The exception text goes to the view, and no success call follows.
                        myFleetListView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<MyFleetList> entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset first, so a non-zero reply after an earlier good page does not
                        // resend that page. For example, page one with code 0 is stored, then a
                        // later reply with code 3 clears it and onCompleted skips the view.
                        myFleetList = null;

                        if (entity.getCode() == 0) {
                            myFleetList = entity.getData();
                        } else if (entity.getCode() == 1001) {
                            // Code 1001 toasts the is_no_login string, clears preferences, closes
                            // every tracked activity and opens LoginActivity.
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

    /**
     * Cancels outstanding requests. A later request needs initData again, or its subscription is
     * cancelled when added.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Creates the spinner once, and only when a context is available.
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
     * Shows the spinner only when it exists and is not already visible.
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
