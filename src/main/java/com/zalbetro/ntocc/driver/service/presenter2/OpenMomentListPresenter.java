/*
 * Loads a page of open moments through DataManager and hands the MomentList to one of two view
 * callbacks. initData must run before getOpenMomentList or onStop, because it creates the
 * DataManager and CompositeSubscription they use. The request runs on the io scheduler, with
 * callbacks on the main thread. onNext keeps a successful payload in a field and onCompleted
 * delivers it. Non-zero response codes are shown as Toasts or trigger the login redirect, while
 * failures of the observable itself reach view.onError.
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
import com.zalbetro.ntocc.driver.service.bean2.MomentList;
import com.zalbetro.ntocc.driver.service.contract2.OpenMomentListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OpenMomentListPresenter extends BaseMvpPresenter<OpenMomentListContract.View> implements OpenMomentListContract.Presenter {
    private DataManager manager;
    private OpenMomentListContract.View openMomentListView;
    private CompositeSubscription mCompositeSubscription;

    /**
     * Holds the payload between onNext and onCompleted, and is reset at the start of every onNext.
     */
    private MomentList momentList = null;

    private KProgressHUD dialog;
    private Context context;

    public OpenMomentListPresenter(Context context) {
        this.context = context;
    }

    public void initData() {
        openMomentListView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * All ten arguments go to DataManager unchanged. momentTypes is also read later in onCompleted
     * to choose the view callback.
     */
    public void getOpenMomentList(String productId, String accessToken, Integer pageIndex, Integer pageSize, String productType, String temperatureType, String momentTypes, Integer orderByField, String orderBySort, String sign) {
        KProgressHUDDialogUtils.showProgressDialog(context);

        mCompositeSubscription.add(manager.getOpenMomentList(productId, accessToken, pageIndex, pageSize, productType, temperatureType, momentTypes, orderByField, orderBySort, sign)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseResultEntity<MomentList>>() {
                @Override
                public void onCompleted() {
                    KProgressHUDDialogUtils.cancel();
                    if (momentList != null) {
                        // The null check comes first, so a null momentTypes falls through to the
                        // plain list. "3" calls the video callback, while null or any other value
                        // such as "1" calls onGetOpenMomentListSuccess.
                        if (momentTypes != null && momentTypes.equals("3")) {
                            openMomentListView.onGetOpenMomentVideoListSuccess(momentList);
                        } else {
                           openMomentListView.onGetOpenMomentListSuccess(momentList);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    KProgressHUDDialogUtils.cancel();
                    e.printStackTrace();
                    openMomentListView.onError(e.toString());
                }

                @Override
                public void onNext(BaseResultEntity<MomentList> momentListBaseResultEntity) {
                    KProgressHUDDialogUtils.cancel();
                    momentList = null;
                    if (momentListBaseResultEntity.getCode() == 0) {
                        momentList = momentListBaseResultEntity.getData();
                    } else if (momentListBaseResultEntity.getCode() == 1001) {
                        Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                        MySharedPreferences.clear();
                        AppManager.getInstance().removeAllActivity();
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        Toast.makeText(context, momentListBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            })
        );
    }

    /**
     * Unsubscribes only when something was added. Once a CompositeSubscription is unsubscribed it
     * cancels anything added afterwards, so initData must run again before new requests.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Builds the spinning KProgressHUD at most once, and skips building it when a dialog already
     * exists or context is null.
     */
    private void initProgressDialog() {
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }

    }

    /**
     * Shows the dialog only if it was built and is not already visible, so repeated calls do not
     * show it twice.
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
