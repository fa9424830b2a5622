/*
 * Requests a TopicList page through DataManager.getMyTopicList and hands the payload to the MVP
 * view. initData must run first, because it caches the view and creates both the DataManager and
 * the CompositeSubscription that each request is added to. The request runs on the IO scheduler
 * and reports on the main thread. There, onNext stores the payload in topicList only for code 0,
 * and onCompleted then passes it to the view. onStop cancels whatever requests the composite still
 * holds.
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
import com.zalbetro.ntocc.driver.service.contract2.MyTopicListContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyTopicListPresenter extends BaseMvpPresenter<MyTopicListContract.View> implements MyTopicListContract.Presenter {

    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private MyTopicListContract.View myTopicListView;
    private KProgressHUD dialog;
    private Context context;

    /**
     * Written by onNext and read by onCompleted of the same request. Every request from this
     * presenter shares this one field.
     */
    private TopicList topicList = null;

    public MyTopicListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {

        // The view is read once and cached here, and every callback below uses this reference.
        myTopicListView = getMvpView();
        manager = new DataManager(context);
        // Until initData has run, manager and mCompositeSubscription are null, so calling
        // getMyTopicList first throws NullPointerException.
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void getMyTopicList(String userId, String token, Integer pageNum, Integer topicId) {

        // The HUD is cancelled in onNext, onCompleted and onError. onError is terminal and is not
        // followed by onCompleted, so it must close the HUD itself.
        KProgressHUDDialogUtils.showProgressDialog(context);

        // subscribeOn(Schedulers.io()) keeps the network work off the main thread, and
        // observeOn(mainThread) brings the callbacks back so they can show toasts and touch the
        // view. Holding the subscription in the composite lets onStop cancel it.
        mCompositeSubscription.add(manager.getMyTopicList(userId, token, pageNum, topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<TopicList>>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                        // Only a payload stored under code 0 reaches the view; after code 1001 or
                        // any other code this check skips the callback.
                        if (topicList != null) {
                            myTopicListView.onGetMyTopicListSuccess(topicList);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        // The view receives Throwable.toString(), which is the exception class
                        // name followed by its message.
                        myTopicListView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity<TopicList> topicListBaseResultEntity) {
                        KProgressHUDDialogUtils.cancel();
                        // Cleared before the code is checked, so a response with a nonzero code
                        // leaves nothing for onCompleted to deliver.
                        topicList = null;
                        if (topicListBaseResultEntity.getCode() == 0) {
                            topicList = topicListBaseResultEntity.getData();
                        } else if (topicListBaseResultEntity.getCode() == 1001) {
                            // Code 1001 shows the is_no_login string, clears MySharedPreferences,
                            // removes every activity held by AppManager and opens LoginActivity.
                            Toast.makeText(context, R.string.is_no_login, Toast.LENGTH_LONG).show();
                            MySharedPreferences.clear();
                            AppManager.getInstance().removeAllActivity();
                            context.startActivity(new Intent(context,
                                    LoginActivity.class));
                        } else {
                            // Any other nonzero code shows the server's getMsg() text as a long
                            // toast, and the view gets no callback.
                            Toast.makeText(context, topicListBaseResultEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));

    }

    public void onStop() {
        // In RxJava 1, unsubscribe() is permanent: anything added to this composite later is
        // unsubscribed at once, so requests only work again after initData creates a new one. An
        // empty composite is left untouched.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void initProgressDialog() {
        // Builds the spinning, indeterminate HUD lazily, at most once, and only when a context is
        // present.
        if (dialog == null && context != null) {
            dialog = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
    }

    private void showProgressDialog() {
        // Shows the HUD only after initProgressDialog has created it, and skips show() when it is
        // already visible.
        if (dialog != null && context != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }


    private void dismissProgressDialog() {
    }

}
