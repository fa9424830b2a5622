/*
 * Loads the haihua list for a user and token and passes it to the view, while a spinner from
 * KProgressHUDDialogUtils covers the wait. The spinner is shown before subscribing and cancelled
 * in onNext, onCompleted and onError, so every way the request can end also takes the spinner
 * down. initData must run first to capture the view and create DataManager and the
 * CompositeSubscription. onStop cancels the spinner and unsubscribes. onCompleted calls the view
 * with haihuaList whether or not it is null, so the view receives null after any non-zero code.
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
import com.zalbetro.ntocc.driver.service.bean2.HaihuaList;
import com.zalbetro.ntocc.driver.service.contract2.HaihuaListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HaihuaListPresenter extends BaseMvpPresenter<HaihuaListContract.View> implements HaihuaListContract.Presenter {
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    private HaihuaListContract.View haihuaListView;
    /**
     * Written by onNext and read by onCompleted. It stays null after any reply whose code is not
     * 0.
     */
    private HaihuaList haihuaList = null;
    /**
     * This presenter's own dialog and its helpers are separate from the KProgressHUDDialogUtils
     * spinner that getHaihuaList shows.
     */
    private KProgressHUD dialog;

    private Context context;

    public HaihuaListPresenter(Context context) {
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
        // Returns without showing anything until initProgressDialog has created a dialog.
        if (dialog == null || context == null) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissProgressDialog() {
    }

    @Override
    public void initData() {
        haihuaListView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getHaihuaList(String mUserId, String mToken) {
        // Shown on the calling thread before the request starts, so it stays visible while the io
        // thread does the work.
        KProgressHUDDialogUtils.showProgressDialog(context);

        mCompositeSubscription.add(manager.getHaihuaList(mUserId, mToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<HaihuaList>>() {
                    @Override
                    public void onCompleted() {
                        // Cancelled here as well as in onNext, which covers a stream that
                        // completes without emitting anything.
                        KProgressHUDDialogUtils.cancel();
                        // For example, code 0 gives the view the list. Code 1001 or 3 gives it
                        // null after the login redirect or the Toast.
                        haihuaListView.onGetHaihuaListSuccess(haihuaList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onCompleted, so this is the only cancel
                        // on that path.
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        haihuaListView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<HaihuaList> result) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset so a non-zero reply cannot pass an older list to onCompleted.
                        haihuaList = null;
                        if (result.getCode() == 0) {
                            haihuaList = result.getData();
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

    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            // The spinner is cancelled only when a request was added to the composite. If none was
            // added, both steps are skipped.
            KProgressHUDDialogUtils.cancel();
            mCompositeSubscription.unsubscribe();
        }
    }

}
