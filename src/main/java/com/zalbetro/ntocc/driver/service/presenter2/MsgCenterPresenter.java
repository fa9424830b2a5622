/*
 * Requests the message-centre summary for a token and user id and passes the MsgCenter result to
 * the view. initData must run first to set the view, the DataManager and the
 * CompositeSubscription. onNext stores the data only for code 0, and onCompleted forwards it. Code
 * 1001 sends the user to the login screen after clearing preferences and activities, and other
 * codes show the server message. Unlike the other presenters, the view's error callback here takes
 * no argument.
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
import com.zalbetro.ntocc.driver.service.bean2.MsgCenter;
import com.zalbetro.ntocc.driver.service.contract2.MsgCenterContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MsgCenterPresenter extends BaseMvpPresenter<MsgCenterContract.View>
        implements MsgCenterContract.Presenter {

    private Context context;
    private DataManager manager;
    private MsgCenterContract.View msgCenterView;
    private CompositeSubscription mCompositeSubscription;

    /**
     * Holds the latest reply between onNext and onCompleted. It is null when no successful data
     * has arrived.
     */
    private MsgCenter msgCenter = null;

    public MsgCenterPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        msgCenterView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getMsgCenter(String tokenId, String vUserId) {
        KProgressHUDDialogUtils.showProgressDialog(context);

        mCompositeSubscription.add(manager.getMsgCenter(tokenId, vUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<MsgCenter>>() {
                    // Delivery waits for completion so the dialog is cancelled and the code is
                    // checked first. A null msgCenter means no success callback.
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        if (msgCenter != null) {
                            msgCenterView.onGetMsgCenterSuccess(msgCenter);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // The view is only told that an error happened. The exception is printed
                        // to the stack trace but not passed on.
                        msgCenterView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<MsgCenter> entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset so a failing reply cannot reuse a summary kept from an earlier
                        // call.
                        msgCenter = null;

                        if (entity.getCode() == 0) {
                            msgCenter = entity.getData();
                        } else if (entity.getCode() == 1001) {
                            // Code 1001 toasts the is_no_login string, clears MySharedPreferences,
                            // closes all AppManager activities and starts LoginActivity.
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
     * Cancels any requests still held. After this, new requests added to the same composite are
     * cancelled immediately.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}
