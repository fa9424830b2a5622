/*
 * Fetches the unread list for a machine id and token and hands it to the view once the request
 * finishes. onNext keeps the reply in the unReadList field, and onCompleted delivers it, so the
 * view gets the list only on completion. Delivery happens only when the server returned code 0
 * with non-null data. initData must run before getUnreadList, and onStop cancels a pending
 * request.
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
import com.zalbetro.ntocc.driver.service.bean2.UnReadList;
import com.zalbetro.ntocc.driver.service.contract2.UnreadListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UnreadListPresenter extends BaseMvpPresenter<UnreadListContract.View> implements UnreadListContract.Presenter {

    private Context context;
    /**
     * Used only by the private dialog helpers below; getUnreadList shows the static
     * KProgressHUDDialogUtils dialog instead.
     */
    private KProgressHUD dialog;
    private DataManager manager;
    private UnreadListContract.View unreadListView;
    private CompositeSubscription mCompositeSubscription;

    /**
     * Carries the parsed reply from onNext to onCompleted. It outlives a single call, which is why
     * onNext resets it first.
     */
    private List<UnReadList> unReadList = null;

    public UnreadListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        unreadListView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    //未读消息
    @Override
    public void getUnreadList(String machineId, String token) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.getUnRead(machineId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<List<UnReadList>>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // A null here means the last reply was not code 0 or carried no data; for
                        // example, code 1001 leaves it null, and then the view hears nothing.
                        if (unReadList != null) {
                            unreadListView.onGetUnreadListSuccess(unReadList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // The view's onError takes no argument; the exception is only printed.
                        unreadListView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<List<UnReadList>> baseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset so that a list from an earlier successful call is not delivered
                        // again after a failed one.
                        unReadList = null;
                        if (baseResultEntity.getCode() == 0) {
                            // Stored rather than delivered; delivery waits for onCompleted.
                            unReadList = baseResultEntity.getData();
                        } else if (baseResultEntity.getCode() == 1001) {
                            // Code 1001 shows a toast, clears saved preferences, asks AppManager
                            // to remove all activities and opens LoginActivity.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Toast.makeText(context, baseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Unsubscribes only when something was added, because an unsubscribed composite cancels every
     * later add immediately.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void initProgressDialog() {
        // Builds the dialog at most once, and only when a context is present.
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    private void showProgressDialog() {
        // Does nothing unless initProgressDialog has already built the dialog; calling it while
        // the dialog is showing changes nothing.
        if (dialog == null || context == null) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissProgressDialog() {
    }

}
