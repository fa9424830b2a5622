/*
 * Loads one page of a user's fans list, filtered by a keyword, and gives it to the MVP view.
 * initData must run before getFansList or onStop, as it fetches the view and creates the
 * DataManager and CompositeSubscription. The request sends no token, only userId, keyword, page
 * and pageSize; it runs on the IO scheduler and is observed on the main thread. onNext keeps the
 * data of a code-0 reply in fansList, and onCompleted passes it to onGetFansListSuccess. Code 1001
 * leads to the login screen, and other codes to a toast.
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
import com.zalbetro.ntocc.driver.service.bean2.FansList;
import com.zalbetro.ntocc.driver.service.contract2.FansListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FansListPresenter extends BaseMvpPresenter<FansListContract.View> implements FansListContract.Presenter {
    private KProgressHUD dialog;
    private Context context;
    private FansListContract.View fansListView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Shared by onNext and onCompleted of the latest request; null means there is nothing to
     * deliver.
     */
    private FansList fansList = null;


    public FansListPresenter(Context context) {

        this.context = context;
    }

    @Override
    public void initData() {
        fansListView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getFansList(String userId, String keyword, Integer page, Integer pageSize) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.getFansList(userId, keyword, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<FansList>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Null when the reply had a non-zero code or no data, so on those paths
                        // the view hears nothing beyond the toast or the login redirect.
                        if (fansList != null) {
                            fansListView.onGetFansListSuccess(fansList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        fansListView.onError(e.toString());

                    }

                    @Override
                    public void onNext(BaseResultEntity<FansList> response) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset so that an older page cannot be delivered again when this reply
                        // carries no data.
                        fansList = null;
                        if (response.getCode() == 0) {
                            // 成功
                            fansList = response.getData();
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
     * Only unsubscribes when the composite holds something. Afterwards, in RxJava 1, any
     * subscription added to it is unsubscribed at once.
     */
    public void onStop() {
        //统一stop时取消subscription
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }

    }


    /**
     * Creates the spinning indeterminate dialog a single time, and only with a non-null context.
     */
    private void initProgressDialog() {
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    /**
     * Shows the dialog only after initProgressDialog has built it, and only when it is not already
     * showing.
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
