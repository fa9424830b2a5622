/*
 * Fetches a page of open topics through DataManager and passes the TopicList to the view. initData
 * must be called before getOpenTopicList or onStop, because it creates the DataManager and
 * CompositeSubscription. Work runs on the io scheduler and results arrive on the main thread.
 * onNext stores a successful payload in topicList, and onCompleted forwards it only if it is
 * non-null. Error codes become Toasts or the login redirect, and observable failures go to
 * view.onError.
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
import com.zalbetro.ntocc.driver.service.bean2.TopicList;
import com.zalbetro.ntocc.driver.service.contract2.OpenTopicListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OpenTopicListPresenter extends BaseMvpPresenter<OpenTopicListContract.View> implements OpenTopicListContract.Presenter {
    private DataManager manager;
    private OpenTopicListContract.View openTopicListView;
    private CompositeSubscription mCompositeSubscription;

    /**
     * Shared between onNext and onCompleted of the current request, and cleared by each onNext.
     */
    private TopicList topicList = null;

    private KProgressHUD dialog;
    private Context context;

    public OpenTopicListPresenter(Context context) {
        this.context = context;
    }

    public void initData() {
        openTopicListView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * The progress dialog is shown before subscribing. Every callback cancels it, so it closes on
     * success, on an error code and on a failure alike.
     */
    public void getOpenTopicList(String productId, String accessToken, Integer pageIndex, Integer pageSize, String productType, String temperatureType) {
        KProgressHUDDialogUtils.showProgressDialog(context);

        mCompositeSubscription.add(manager.getOpenTopicList(productId, accessToken, pageIndex, pageSize, productType, temperatureType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseResultEntity<TopicList>>() {
                @Override
                public void onCompleted() {
                    KProgressHUDDialogUtils.cancel();
                    if (topicList != null) {
                        openTopicListView.onGetOpenTopicListSuccess(topicList);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    KProgressHUDDialogUtils.cancel();
                    e.printStackTrace();
                    openTopicListView.onError(e.toString());
                }

                @Override
                public void onNext(BaseResultEntity<TopicList> topicListBaseResultEntity) {
                    KProgressHUDDialogUtils.cancel();
                    // Reset so that a rejected response cannot resend the previous page. For
                    // example, if a first call stored a list and a second call returns code 7, a
                    // Toast shows its message and onCompleted skips the view.
                    topicList = null;
                    if (topicListBaseResultEntity.getCode() == 0) {
                        topicList = topicListBaseResultEntity.getData();
                    } else if (topicListBaseResultEntity.getCode() == 1001) {
                        Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                        MySharedPreferences.clear();
                        AppManager.getInstance().removeAllActivity();
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        Toast.makeText(context, topicListBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            })
        );
    }

    /**
     * Skips the unsubscribe when nothing was ever added, so the container stays usable. After an
     * unsubscribe, requests need a fresh container from initData.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Creates the spinning KProgressHUD lazily and only once, and only when a context is present.
     */
    private void initProgressDialog() {
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }

    }

    /**
     * Shows the dialog only when it exists and is hidden.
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
