/*
 * Loads either a page of messages for a channel or a single message's detail, and passes each
 * result to the view. initData must run before any request, since it sets the view, the
 * DataManager and the CompositeSubscription that both requests and onStop share. Each request
 * shows the shared progress dialog, runs on the IO scheduler and is handled on the main thread.
 * onNext keeps the data in msgList or msgDetail, and onCompleted delivers it. Code 1001 clears
 * stored state and opens the login screen, and other non-zero codes show the server message. The
 * private helpers manage a separate KProgressHUD spinner.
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
import com.zalbetro.ntocc.driver.service.bean2.MsgDetail;
import com.zalbetro.ntocc.driver.service.bean2.MsgList;
import com.zalbetro.ntocc.driver.service.contract2.MsgContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MsgPresenter extends BaseMvpPresenter<MsgContract.View>
        implements MsgContract.Presenter {

    private Context context;
    private DataManager manager;
    private MsgContract.View msgView;
    /**
     * Presenter-owned spinner, created lazily by initProgressDialog and shown by
     * showProgressDialog.
     */
    private KProgressHUD dialog;
    private CompositeSubscription mCompositeSubscription;

    /**
     * Latest message page, written by getMsgList's onNext and read by its onCompleted.
     */
    private MsgList msgList = null;
    /**
     * Latest message detail, kept apart from msgList, so a list reply and a detail reply do not
     * overwrite each other.
     */
    private MsgDetail msgDetail = null;

    public MsgPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        msgView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getMsgList(String token, final String tokenId, final int channel, Integer offset, int limit, int is_page) {
        KProgressHUDDialogUtils.showProgressDialog(context);

        mCompositeSubscription.add(manager.getMsg(token, tokenId, channel, offset, limit, is_page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<MsgList>>() {
                    // The view gets the list and its channel only here, and only when onNext
                    // stored a non-null page.
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        if (msgList != null) {
                            msgView.onGetMsgListSuccess(msgList, channel);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // Errors reach the view without the exception, which is only printed.
                        msgView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<MsgList> entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Cleared before the code check, so a failing reply never lets onCompleted
                        // resend a page from an earlier call. For example, a code-0 page followed
                        // by a code-1001 reply leaves msgList null.
                        msgList = null;

                        if (entity.getCode() == 0) {
                            msgList = entity.getData();
                        } else if (entity.getCode() == 1001) {
                            // Code 1001 toasts the is_no_login string, clears preferences, closes
                            // the tracked activities and opens LoginActivity.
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
     * Same flow as getMsgList, but for one message id. The detail goes through msgDetail, and no
     * channel is passed back.
     */
    @Override
    public void getMsgDetail(String token, String vUserId, String messageId) {
        KProgressHUDDialogUtils.showProgressDialog(context);

        mCompositeSubscription.add(manager.getMsgDetail(token, vUserId, messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<MsgDetail>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // The detail is delivered only after completion and only if onNext stored
                        // data for code 0.
                        if (msgDetail != null) {
                            msgView.onGetMsgDetailSuccess(msgDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        msgView.onError();
                    }

                    @Override
                    public void onNext(BaseResultEntity<MsgDetail> entity) {
                        KProgressHUDDialogUtils.cancel();
                        // Reset so a failed detail reply cannot show the detail of a previous
                        // message.
                        msgDetail = null;

                        if (entity.getCode() == 0) {
                            msgDetail = entity.getData();
                        } else if (entity.getCode() == 1001) {
                            // In this branch preferences are cleared, all tracked activities are
                            // closed and LoginActivity is started, with no toast.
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
     * Cancels both kinds of request if any are held. The composite then cancels anything added
     * later.
     */
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * The spinner is created at most once, and only with a non-null context.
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
     * Shows the spinner only if it was created, the context is set and it is not already visible.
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
