/*
 * Deletes a topic through DataManager and reports the result to the MVP view. initData must run
 * before delTopic or onStop, because it fetches the view and creates the DataManager and the
 * CompositeSubscription that both of them use. delTopic shows a progress spinner, runs the request
 * on the IO scheduler and handles the reply on the main thread. A code of 0 notifies the view, a
 * code of 1001 sends the user to the login screen, and any other code shows the server's message
 * in a toast; onStop cancels every request still held in the composite.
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
import com.zalbetro.ntocc.driver.service.contract2.DelTopicContract;
import com.zalbetro.ntocc.driver.ui.activity.LoginActivity;
import com.zalbetro.ntocc.driver.utils.KProgressHUDDialogUtils;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DelTopicPresenter extends BaseMvpPresenter<DelTopicContract.View> implements DelTopicContract.Presenter {
    private Context context;
    private DelTopicContract.View delTopicView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    public DelTopicPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {
        delTopicView = getMvpView();
        manager = new DataManager(context);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void delTopic(String userId, String token, String topicId) {
        KProgressHUDDialogUtils.showProgressDialog(context);
        // Callbacks arrive on the main thread because of observeOn, which lets them show toasts
        // and call the view. Adding the subscription to the composite is what lets onStop cancel
        // it.
        mCompositeSubscription.add(manager.delTopic(userId, token, topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        KProgressHUDDialogUtils.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressHUDDialogUtils.cancel();
                        e.printStackTrace();
                        delTopicView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseResultEntity response) {
                        KProgressHUDDialogUtils.cancel();
                        // A reply with code 1001 shows a toast, calls MySharedPreferences.clear
                        // and AppManager's removeAllActivity, then starts LoginActivity, so the
                        // view gets no callback on that path.
                        if (response.getCode() == 0) {
                            // 成功
                            delTopicView.onDelTopicSuccess();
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


    public void onStop() {
        //统一stop时取消subscription
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
