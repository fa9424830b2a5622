/*
 * Fetches one page of the user's own moments through DataManager on an io thread and handles the
 * reply on the main thread, with a progress dialog shown meanwhile. initData must run after the
 * view is attached and before any request, since it captures the view and creates the DataManager
 * and CompositeSubscription that getMyMomentList uses. Code 0 stores the page, which onCompleted
 * then hands to the view; code 1001 logs the user out and opens the login screen; any other code
 * shows the server's message; a transport or parse failure reaches the view's onError as text.
 * onStop cancels whatever is still running.
 */
package com.zalbetro.ntocc.driver.service.presenter2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zalbetro.ntocc.driver.AppManager;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.base.BaseMvpPresenter;
import com.zalbetro.ntocc.driver.service.DataManager;
import com.zalbetro.ntocc.driver.service.bean.BaseResultEntity;
import com.zalbetro.ntocc.driver.service.bean2.MomentList;
import com.zalbetro.ntocc.driver.service.contract2.MyMomentListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads a page of the user's own moments. The page waits in momentList until onCompleted routes
 * it to the view.
 */
public class MyMomentListPresenter extends BaseMvpPresenter<MyMomentListContract.View> implements MyMomentListContract.Presenter {
    private Context context;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private MyMomentListContract.View myMomentListView;
    /**
     * Result of the latest onNext, shared by every request of this presenter; null means there is
     * no page to deliver.
     */
    private MomentList momentList = null;

    public MyMomentListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        // The view is read once here, so every later reply goes to the view attached at this call.
        myMomentListView = getMvpView();
        manager = new DataManager(context);
        // A fresh composite is needed after onStop, because an unsubscribed CompositeSubscription
        // unsubscribes anything added to it at once.
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getMyMomentList(String token, String userId, Integer page, Integer pageSize) {
        // Each of the three callbacks cancels this dialog, so it closes on success, on a server
        // error code and on failure.
        KProgressHUDDialogUtils.showProgressDialog(context);
        // Kept in the composite so onStop can cancel it; page and pageSize go to DataManager
        // unchanged.
        mCompositeSubscription.add(manager.getMyMomentList(token, userId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<MomentList>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Success is delivered only when onNext stored data.
                        if (momentList != null) {
                            myMomentListView.onGetMyMomentListSuccess(momentList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream without onCompleted, so the view gets only the
                        // error text.
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        myMomentListView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<MomentList> momentListBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset first so a failed reply never re-delivers the previous data.
                        momentList = null;
                        if (momentListBaseResultEntity.getCode() == 0) {
                            momentList = momentListBaseResultEntity.getData();
                        } else if (momentListBaseResultEntity.getCode() == 1001) {
                            // On code 1001 the saved preferences are cleared, every activity known
                            // to AppManager is closed and LoginActivity is started; momentList
                            // stays null, so onCompleted delivers nothing.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // For any other code only the server's msg is shown and the view is
                            // not told.
                            Toast.makeText(context, momentListBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Cancels pending requests. The composite stays unsubscribed afterwards, so initData must run
     * again before the next request.
     */
    public void onStop() {
        // When nothing is pending the composite is left as it is and stays usable.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
