/*
 * Asks the server whether the user's circle messages are read and passes the IsCircleMsgRead
 * result to the view. A KProgressHUDDialogUtils spinner is shown during the request. initData must
 * be called before getIsCircleMsgRead to capture the view and create DataManager and the
 * CompositeSubscription, which onStop unsubscribes. onNext stores the payload in isRead only when
 * the code is 0. onCompleted cancels the spinner and forwards that value when it is non-null.
 * Failures reach the view through onError() without the exception.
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
import com.zalbetro.ntocc.driver.service.bean2.IsCircleMsgRead;
import com.zalbetro.ntocc.driver.service.contract2.IsCircleMsgReadContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class IsCircleMsgReadPresenter extends BaseMvpPresenter<IsCircleMsgReadContract.View> implements IsCircleMsgReadContract.Presenter {
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    private IsCircleMsgReadContract.View isCircleMsgReadView;
    /**
     * Shared by all requests on this presenter and reset on every reply. It holds data only after
     * a code 0 reply.
     */
    private IsCircleMsgRead isRead = null;

    private Context context;

    public IsCircleMsgReadPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        isCircleMsgReadView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getIsCircleMsgRead(String mUserId, String mToken) {
        // Shown before the request is subscribed. onNext, onCompleted and onError each cancel it.
        KProgressHUDDialogUtils.showProgressDialog(context);
        mCompositeSubscription.add(manager.getIsCircleMsgRead(mUserId, mToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<IsCircleMsgRead>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // For example, a code 0 reply with data leads to
                        // onGetIsCircleMsgReadSuccess. Code 1001 or any other code leaves isRead
                        // null, so the view hears nothing here.
                        if (isRead != null){
                            isCircleMsgReadView.onGetIsCircleMsgReadSuccess(isRead);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onCompleted, so the spinner is
                        // cancelled here for that path.
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // Only the fact of failure reaches the view; the stack trace goes to the
                        // log.
                        isCircleMsgReadView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<IsCircleMsgRead> result) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset first so a non-zero reply cannot carry an earlier result through
                        // to onCompleted.
                        isRead = null;
                        if (result.getCode() == 0) {
                            isRead = result.getData();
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
        // Skipped when no request was ever added. Otherwise the RxJava 1 composite stays
        // unsubscribed and cancels later additions until initData recreates it.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
